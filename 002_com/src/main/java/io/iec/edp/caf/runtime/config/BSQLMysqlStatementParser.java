/*
 * Druid MySQL statement parser that BSQLParserUtils returns when the database type is "mysql".
 */
package io.iec.edp.caf.runtime.config;

import com.alibaba.druid.sql.dialect.mysql.parser.MySqlStatementParser;

public class BSQLMysqlStatementParser extends MySqlStatementParser {

    public BSQLMysqlStatementParser(String sql, String dbType) {
        super(sql);
    }
}
