/*
 * Builds a Druid statement parser for a database type string. The two-argument form picks a
 * feature set and calls the three-argument form, which chooses the parser class. Only "mysql" and
 * "sqlserver" yield a parser; any other type, including "odps" and null, ends in a
 * RuntimeException.
 */
package io.iec.edp.caf.runtime.config;

import com.alibaba.druid.sql.parser.SQLParserFeature;
import com.alibaba.druid.sql.parser.SQLParserUtils;
import com.alibaba.druid.sql.parser.SQLStatementParser;

public class BSQLParserUtils extends SQLParserUtils {
    public static SQLStatementParser createSQLStatementParser(String sql, String dbType) {
        SQLParserFeature[] features;
        // Only "odps" and "mysql" get KeepComments; every other type, null included, gets an empty
        // feature array.
        if(!"odps".equals(dbType) && !"mysql".equals(dbType)) {
            features = new SQLParserFeature[0];
        } else {
            features = new SQLParserFeature[]{SQLParserFeature.KeepComments};
        }

        return createSQLStatementParser(sql, dbType, features);
    }

    public static SQLStatementParser createSQLStatementParser(String sql, String dbType, SQLParserFeature... features) {
        if ("mysql".equals(dbType)) return new BSQLMysqlStatementParser(sql, dbType);
        // The type is matched by exact, case-sensitive equality, so "MySQL" or "SQLServer" also
        // fail here.
        if ("sqlserver".equals(dbType)) return new BSQLServerStatementParser(sql,dbType);
        else throw new RuntimeException("暂不支持的数据库类型");
    }
}
