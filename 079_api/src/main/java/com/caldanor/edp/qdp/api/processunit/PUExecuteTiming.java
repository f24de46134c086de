/*
 * Names three points relative to a query: before it, while SQL is assembled, and after it. Each
 * carries an integer code (1, 16, 256) that getValue returns and get maps back.
 */
package com.caldanor.edp.qdp.api.processunit;

public enum PUExecuteTiming {
    /**
     * 查询之前
     */
    BeforeQuery(1),

    /**
     * 组装SQL时
     */
    Querying(16),

    /**
     * 查询之后
     */
    AfterQuery(256);


    private int index;

    PUExecuteTiming(int value) {
        index = value;
    }

    public int getValue() {
        return index;
    }

    public static PUExecuteTiming get(int value) {
        PUExecuteTiming result;
        switch (value) {
            case 1:
                result = BeforeQuery;
                break;
            case 16:
                result = Querying;
                break;
            case 256:
                result = AfterQuery;
                break;
            // Unknown codes such as 0 or 2 fall back to BeforeQuery, so get never returns null.
            default:
                result = BeforeQuery;
                break;
        }

        return result;
    }
}
