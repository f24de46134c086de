package io.iec.edp.caf.runtime.config;

import com.alibaba.druid.sql.ast.SQLStatement;
import com.alibaba.druid.sql.parser.ParserException;
import com.alibaba.druid.sql.parser.SQLStatementParser;
import com.alibaba.druid.sql.parser.Token;

import java.util.ArrayList;
import java.util.List;

public class BSQLUtils {

    /**
     * Parses every statement of the text with the parser BSQLParserUtils gives for dbType; text left
     * after the last statement is a syntax error.
     */
    public static List<SQLStatement> parseStatements(String sql, String dbType) {
        SQLStatementParser parser = BSQLParserUtils.createSQLStatementParser(sql, dbType);
        List<SQLStatement> statements = new ArrayList<>();
        parser.parseStatementList(statements, -1, null);
        if (parser.getLexer().token() != Token.EOF) {
            throw new ParserException("syntax error : " + sql);
        }
        return statements;
    }
}
