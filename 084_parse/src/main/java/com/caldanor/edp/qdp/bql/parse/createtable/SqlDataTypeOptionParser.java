/*
 * Maps a SQL type name, ignoring case, to one of eight SqlDataTypeOption values, and throws
 * BqlException with UNRECOGNIZED_DATA_TYPE for any other name.
 */
package com.caldanor.edp.qdp.bql.parse.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeOption;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;

import java.util.Locale;

public class SqlDataTypeOptionParser {
    private String dataType;

    public SqlDataTypeOptionParser(String dataType, ParseContext context) {
        this.dataType = dataType;
    }

    public SqlDataTypeOption parse() {
        SqlDataTypeOption dataTypeOption = null;

        // Upper-casing with Locale.ROOT keeps the match independent of the default locale. Under a
        // Turkish locale, "int" would otherwise become "İNT" and miss the case. For example,
        // "varchar" becomes "VARCHAR" and maps to VarChar.
        switch (this.dataType.toUpperCase(Locale.ROOT)) {
            case "INT":
                dataTypeOption = SqlDataTypeOption.Int;
                break;
            case "DECIMAL":
                dataTypeOption = SqlDataTypeOption.Decimal;
                break;
            case "NUMERIC":
                dataTypeOption = SqlDataTypeOption.Numeric;
                break;
            case "DATETIME":
                dataTypeOption = SqlDataTypeOption.DateTime;
                break;
            case "VARCHAR":
                dataTypeOption = SqlDataTypeOption.VarChar;
                break;
            case "CHAR":
                dataTypeOption = SqlDataTypeOption.Char;
                break;
            case "DATE":
                dataTypeOption = SqlDataTypeOption.Date;
                break;
            case "TIME":
                dataTypeOption = SqlDataTypeOption.Time;
                break;
            // Names outside the eight cases, such as "BIGINT" or "INTEGER", land here, and the
            // original spelling is passed as the error argument.
            default:
                throw new BqlException(ErrorCode.UNRECOGNIZED_DATA_TYPE.getCode(), new String[]{this.dataType});
        }

        return dataTypeOption;
    }
}
