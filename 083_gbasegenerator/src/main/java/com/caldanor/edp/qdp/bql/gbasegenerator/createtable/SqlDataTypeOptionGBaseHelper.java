/*
 * Translates a column's data type option into the GBase type keyword used in generated DDL. A
 * lookup table, filled in the constructor of each instance, supplies the keywords, and options
 * missing from the table raise an error instead of producing text.
 */
package com.caldanor.edp.qdp.bql.gbasegenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeOption;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class SqlDataTypeOptionGBaseHelper {
    private HashMap<SqlDataTypeOption, String> _dic;
    public SqlDataTypeOptionGBaseHelper(){
        this._dic = new HashMap<>();
        this._dic.put(SqlDataTypeOption.Char,"CHAR");
        this._dic.put(SqlDataTypeOption.Date,"DATE");
        // DateTime and Date both map to DATE, so the two options render the same keyword.
        this._dic.put(SqlDataTypeOption.DateTime,"DATE");
        this._dic.put(SqlDataTypeOption.Decimal,"DECIMAL");
        this._dic.put(SqlDataTypeOption.Float,"FLOAT");
        this._dic.put(SqlDataTypeOption.Image,"BLOB");
        this._dic.put(SqlDataTypeOption.Int,"INT");
        // None yields an empty keyword rather than an error.
        this._dic.put(SqlDataTypeOption.None,"");
        this._dic.put(SqlDataTypeOption.Text,"TEXT");
        this._dic.put(SqlDataTypeOption.Timestamp,"TIMESTAMP");
        this._dic.put(SqlDataTypeOption.VarChar,"VARCHAR");
    }

    public String generateSpecificType(SqlDataTypeOption type){
        if(this._dic.containsKey(type))
            return  this._dic.get(type);
        throw  new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(),
            new String[]{"SqlDataTypeOption",type.toString()});
    }

}
