package io.iec.edp.caf.runtime.config;

import com.alibaba.druid.sql.dialect.sqlserver.parser.SQLServerStatementParser;

public class BSQLServerStatementParser extends SQLServerStatementParser {

    /**
     * Always parses with SQL Server rules; dbType is not used here.
     */
    public BSQLServerStatementParser(String sql, String dbType) {
        super(sql);
    }
}
