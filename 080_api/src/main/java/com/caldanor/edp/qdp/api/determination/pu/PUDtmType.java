/*
 * Pairs process-unit determination kinds with integer codes: getValue gives 0 or 1, and get maps a
 * code back to its constant.
 */
package com.caldanor.edp.qdp.api.determination.pu;

public enum PUDtmType {
    FilterCondition(0),
    ChooseProperty(1);

    private int intValue;

    private PUDtmType(int value)
    {
        intValue = value;
    }

    public int getValue()
    {
        return intValue;
    }

    public static PUDtmType get(int value)
    {
        PUDtmType rst = PUDtmType.FilterCondition;
        switch (value){
            case 0:
                rst = PUDtmType.FilterCondition;
                break;
            case 1:
                rst = PUDtmType.ChooseProperty;
                break;
            // An unknown code falls back instead of failing, so both get(7) and get(-1) return
            // FilterCondition.
            default:
                rst = PUDtmType.FilterCondition;
                break;
        }
        return rst;
    }
}
