/*
 * Package-private text accumulator that JSON values append to during BuildJson. Every Append
 * returns the same builder for chaining, and ToJson returns all text appended so far.
 */
package com.caldanor.edp.aif.common.jsonkit;

class KitJsonBuilder {

    private StringBuilder sb = new StringBuilder();

    public KitJsonBuilder Append(boolean value) {
        sb.append(value);
        return this;
    }

    public KitJsonBuilder Append(char value) {
        sb.append(value);
        return this;
    }

    public KitJsonBuilder Append(String value) {
        sb.append(value);
        return this;
    }

    /**
     * Appends characters from start up to, but not including, end.
     */
    public KitJsonBuilder Append(String value, int start, int end) {
        sb.append(value, start, end);
        return this;
    }

    public KitJsonBuilder Append(Number value) {
        sb.append(value);
        return this;
    }

    public String ToJson() {
        return sb.toString();
    }
}
