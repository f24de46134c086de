/*
 * Lists the stages at which a query-object validation can run. It uses the same seven names and
 * int codes as the determination timing enum, but as a separate type, so a value of one cannot be
 * passed where the other is expected.
 */
package com.caldanor.edp.qdp.api.action;

/**
 * Validation执行时机
 */
public enum QOValidationExecuteTiming{
    /**
     * 枚举值 0x00000001
     */
    BeforeQuery(0x00000001),
    /**
     * 枚举值 0x00000010
     */
    AfterQuery(0x00000010),
    /**
     * 枚举值 0x00000100
     */
    BeforeDataRender(0x00000100),
    /**
     * 枚举值 0x00001000
     */
    AfterDataRender(0x00001000),
    /**
     * 枚举值 0x00010000
     */
    BeforeDataReturn(0x00010000),
    /**
     * 枚举值 0x00100000
     */
    BeforeColumQuery(0x00100000),
    /**
     * 枚举值 0x01000000
     */
    AfterColumQuery(0x01000000);
    private int value;
    private QOValidationExecuteTiming(int v)
    {
        this.value = v;

    }
    /**
     * Round-trips through get. For example, BeforeDataReturn.getValue() gives 0x00010000, and
     * get(0x00010000) returns BeforeDataReturn.
     */
    public int getValue()
    {
        return this.value;
    }
    /**
     * Looks the code up by exact match. Unknown input, such as 0x00000003 or a negative number,
     * returns BeforeQuery rather than null or an exception.
     */
    public static QOValidationExecuteTiming get(int v)
    {
        switch (v)
        {
            case 0x00000100:
                return BeforeDataRender;
            case 0x00001000:
                return AfterDataRender;
            case 0x00010000:
                return BeforeDataReturn;
            case 0x00000010:
                return AfterQuery;
            case 0x00000001:
                return BeforeQuery;
            case 0x00100000:
                return BeforeColumQuery;
            case 0x01000000:
                return AfterColumQuery;
            default:
             return BeforeQuery;
        }

    }
}
