/*
 * Joins the prefix, code and suffix with String.format into one exception code string.
 */
package com.caldanor.edp.stream.common.exception;

public class StringExtensionsUtil {
    /*
    生成异常编码
     */
    public static String generateExceptionCode(String prefix, String code, String suffix) {
        return String.format("%s%s%s", prefix, code, suffix);
    }

}
