/*
 * Replaces the language placeholder in SQL text with a suffix chosen from the current request
 * language in CAFContext. Null or empty input throws SQL_IS_NULL, and a language outside the
 * listed cases throws UNSUPPORT_LANGUAGE even when the text has no placeholder.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder;

import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import io.iec.edp.caf.boot.context.CAFContext;

public class MultiLangUtil {
    public static String format(String sql) {
        if (sql == null || sql.equals("")) {
            throw new BqlException(ErrorCode.SQL_IS_NULL.getCode(), null);
        }
        switch (CAFContext.current.getLanguage()) {
            case "zh-CHS":
                // replaceAll treats its pattern as a regex, but the placeholder has no special
                // characters, so it matches literally: "name@Language@" under "en" becomes
                // "name_en".
                return sql.replaceAll("@Language@", "_CHS");
            case "en":
                return sql.replaceAll("@Language@", "_en");
            case "es":
                return sql.replaceAll("@Language@", "_es");
            case "cht":
                return sql.replaceAll("@Language@", "_cht");
            case "pt":
                return sql.replaceAll("@Language@", "_pt");
            case "zh-CHT":
                return sql.replaceAll("@Language@", "_CHT");
            default:
                throw new BqlException(ErrorCode.UNSUPPORT_LANGUAGE.getCode(), new String[]{CAFContext.current.getLanguage()});
        }
    }
}
