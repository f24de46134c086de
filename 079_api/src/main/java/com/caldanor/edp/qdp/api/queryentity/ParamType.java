/*
 * Lists parameter data types with codes 0 to 9 in declaration order; get turns a code back into a
 * constant.
 */
package com.caldanor.edp.qdp.api.queryentity;

public enum ParamType {
    /**
     * 字符串
     */
    String(0),

    /**
     * 布尔值
     */
    Boolean(1),

    /**
     * 整数
     */
    Integer(2),

    /**
     * 精确小数
     */
    Decimal(3),

    /**
     * 不精确小数
     */
    Double(4),

    /**
     * 日期时间
     */
    DateTime(5),

    /**
     * 日期
     */
    Date(6),

    /**
     * 二进制
     */
    Binary(7),

    /**
     * CDT
     */
    Cdt(8),

    /**
     * Text
     */
    Text(9);

    private int index;

    ParamType(int value) {
        index = value;
    }

    /**
     * This is private, so the code cannot be read from outside this enum.
     */
    private int getValue() {
        return index;
    }


    /**
     * Inside this enum, bare names such as String, Boolean, Integer, Double and Date in expression
     * positions refer to the constants, not the JDK types, so code added here such as
     * String.valueOf(x) would name the constant; qualify it as java.lang.String instead.
     */
    public static ParamType get(int value) {
        ParamType result;
        switch (value) {
            case 0:
                result = String;
                break;
            case 1:
                result = Boolean;
                break;
            case 2:
                result = Integer;
                break;
            case 3:
                result = Decimal;
                break;
            case 4:
                result = Double;
                break;
            case 5:
                result = DateTime;
                break;
            case 6:
                result = Date;
                break;
            case 7:
                result = Binary;
                break;
            case 8:
                result = Cdt;
                break;
            case 9:
                result = Text;
                break;
            // Codes outside 0 to 9 fall back to String.
            default:
                result = String;
                break;
        }


        return result;
    }
}
