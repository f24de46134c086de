/*
 * Serializes one string as a quoted JSON literal. ToJson runs BuildJson into a fresh builder when
 * the string stands alone; a larger document passes its own builder to BuildJson instead.
 */
package com.caldanor.edp.aif.common.jsonkit;

/**
 * A JSON string. The builder appends text as given, so quotes, backslashes and control characters
 * are escaped here.
 */
public final class KitJsonString extends KitJsonValue {

    private String value;

    public KitJsonString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String ToJson() {
        KitJsonBuilder builder = new KitJsonBuilder();
        BuildJson(builder);
        return builder.ToJson();
    }

    @Override
    protected void BuildJson(KitJsonBuilder builder) {
        // A null value becomes the unquoted literal null, not an empty string.
        if (value == null) {
            builder.Append("null");
            return;
        }

        builder.Append('"');
        // start marks the first character not yet copied, so each run of plain characters is
        // appended as one slice.
        int start = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '"' && c != '\\' && c >= 0x20) {
                continue;
            }
            // First copies the plain run before the special character, then the backslash that
            // opens its escape.
            builder.Append(value, start, i).Append('\\');
            switch (c) {
                case '"': builder.Append('"'); break;
                case '\\': builder.Append('\\'); break;
                case '\n': builder.Append('n'); break;
                case '\r': builder.Append('r'); break;
                case '\t': builder.Append('t'); break;
                case '\b': builder.Append('b'); break;
                case '\f': builder.Append('f'); break;
                // Any other control character below 0x20 becomes a four-digit hex escape; char
                // 0x01, for example, gives a backslash followed by u0001.
                default: builder.Append(String.format("u%04x", (int) c));
            }
            start = i + 1;
        }
        // Copies the tail after the last escape, or the whole string if nothing needed escaping.
        builder.Append(value, start, value.length()).Append('"');
    }
}
