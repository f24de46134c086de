package com.caldanor.edp.cef.spi.jsonser.base;

/**
 * String helpers of the JSON (de)serializers; property names are written in camel case.
 */
public class StringUtils {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Lower-cases the leading capitals: "Code" becomes "code", "ID" "id", "URLValue" "urlValue".
     */
    public static String toCamelCase(String value) {
        if (isNullOrEmpty(value) || !Character.isUpperCase(value.charAt(0))) {
            return value;
        }
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            boolean hasNext = i + 1 < chars.length;
            if (i > 0 && hasNext && !Character.isUpperCase(chars[i + 1])) {
                break;
            }
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }
}
