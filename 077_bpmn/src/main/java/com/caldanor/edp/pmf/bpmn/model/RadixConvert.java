/*
 * Converts a whole, non-negative BigDecimal into a base-34 string, using the characters of keys as
 * digits.
 */
package com.caldanor.edp.pmf.bpmn.model;

import java.math.BigDecimal;

/** 
 进制转换

*/
public class RadixConvert {
    private static int radix = 34;
    private static String keys = "0123456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    /** 
     10进制 转 Base34
     
     @param value 待转换的10进制数
     @return 34进制字符串
    */
    public static String Decimal2String(BigDecimal value) {
        StringBuilder result = new StringBuilder();
        do {
            BigDecimal radixDecimal = BigDecimal.valueOf(radix);
            // The remainder picks the next lowest digit, which is prepended. For 35, remainder 1
            // gives "1", then (35-1)/34 = 1 gives "11". Because the loop is a do-while, zero
            // yields "0".
            BigDecimal index = value.divideAndRemainder(radixDecimal)[1];// 余数
            result.insert(0, keys.charAt(index.intValue()));
            value = value.subtract(index).divide(radixDecimal);
        } while (value.compareTo(BigDecimal.valueOf(0)) > 0);

        return result.toString();
    }

}
