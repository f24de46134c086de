/*
 * Holds a Druid SQL statement passed to the constructor and a string set that starts empty; no
 * method reads either.
 */
package com.caldanor.edp.qdp.bql.execute;

import com.alibaba.druid.sql.ast.SQLStatement;

import java.util.HashSet;

public class BQLTableSourceParser {

    public BQLTableSourceParser(SQLStatement sqlStatement) {
        _sqlStatement = sqlStatement;
    }


    private SQLStatement _sqlStatement;
    private HashSet<String> _suPathList = new HashSet<String>();

}
