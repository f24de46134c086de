/*
 * Parses one query string into a single Druid statement through BSQLUtils, using the SQL Server
 * dialect for the public entry point.
 */
package com.caldanor.edp.caf.db.dbaccess;

import com.alibaba.druid.sql.ast.SQLStatement;

import io.iec.edp.caf.commons.dataaccess.DbType;
import io.iec.edp.caf.runtime.config.BSQLUtils;

import java.util.List;

public class DruidParser {

    public static SQLStatement parse(String bqlString) {
        return parse(bqlString, DbType.SQLServer);
    }

    private static SQLStatement parse(String bqlString, DbType dbType) {
        List<SQLStatement> statements = null;
        statements = BSQLUtils.parseStatements(bqlString, "sqlserver");
        switch (dbType) {

            // Only MySQL selects the mysql dialect; every other type is parsed as sqlserver.
            case MySQL:
                statements = BSQLUtils.parseStatements(bqlString, "mysql");
                break;
            default:
                statements = BSQLUtils.parseStatements(bqlString, "sqlserver");
                break;
        }

        // More than one statement is rejected here; an empty list makes get(0) throw
        // IndexOutOfBoundsException instead.
        if (statements.size() > 1) {
            throw new RuntimeException("Only one statement supported.");
        }
        return statements.get(0);
    }
}
