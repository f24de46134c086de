/*
 * Writes a column type for Oracle table creation. It reads the reference's type option and looks
 * up its Oracle name in a fixed table, refusing options the table lacks. It appends that name,
 * then lets the base generator append the parameters after it.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeOption;
import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.EnumMap;
import java.util.Map;

/**
 * Writes a column type with its Oracle name, then the parameters as the base generator does.
 */
public class SqlDataTypeRefOracleGenerator extends SqlDataTypeReferenceGenerator {
    /**
     * Filled once in the static block and only read afterwards. An option missing from this map is
     * refused in generateSql, so adding an enum value without an entry here makes it fail with an
     * error.
     */
    private static final Map<SqlDataTypeOption, String> ORACLE_TYPES = new EnumMap<>(SqlDataTypeOption.class);

    static {
        ORACLE_TYPES.put(SqlDataTypeOption.None, "");
        ORACLE_TYPES.put(SqlDataTypeOption.Char, "CHAR");
        ORACLE_TYPES.put(SqlDataTypeOption.VarChar, "VARCHAR2");
        ORACLE_TYPES.put(SqlDataTypeOption.NChar, "NCHAR");
        ORACLE_TYPES.put(SqlDataTypeOption.NVarChar, "NVARCHAR2");
        ORACLE_TYPES.put(SqlDataTypeOption.Int, "INTEGER");
        ORACLE_TYPES.put(SqlDataTypeOption.Decimal, "NUMBER");
        ORACLE_TYPES.put(SqlDataTypeOption.Date, "DATE");
        // Date and DateTime both map to DATE, so the two options give the same Oracle column type.
        ORACLE_TYPES.put(SqlDataTypeOption.DateTime, "DATE");
        ORACLE_TYPES.put(SqlDataTypeOption.Timestamp, "TIMESTAMP");
        ORACLE_TYPES.put(SqlDataTypeOption.Text, "CLOB");
        ORACLE_TYPES.put(SqlDataTypeOption.NText, "NCLOB");
        ORACLE_TYPES.put(SqlDataTypeOption.Image, "BLOB");
    }

    private SqlDataTypeReference _sqlDataTypeRef;

    public SqlDataTypeRefOracleGenerator(SqlDataTypeReference sqlDataTypeRef, AbstractNodeGeneratorFactory generatorFactory) {
        super(sqlDataTypeRef, generatorFactory);
        _sqlDataTypeRef = sqlDataTypeRef;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        SqlDataTypeOption type = _sqlDataTypeRef.getSqlDataTypeOption();
        // Checked with containsKey before anything is appended. An unmapped option fails with
        // UNSUPPORT_ENUM_VALUE naming the enum and the value, and leaves the builder untouched.
        if (!ORACLE_TYPES.containsKey(type)) {
            throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(), new String[]{"SqlDataTypeOption", String.valueOf(type)});
        }
        // The Oracle name must come before the base output, because the base writes the parameters
        // after it. For example, VarChar yields VARCHAR2 followed by whatever the base appends.
        sqlBuilder.appendSql(ORACLE_TYPES.get(type));
        super.generateSql(context, sqlBuilder);
    }
}
