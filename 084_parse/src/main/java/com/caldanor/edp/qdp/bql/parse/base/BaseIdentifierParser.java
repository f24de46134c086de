/*
 * Splits a table identifier from a query into an object code and an optional fetch rule, and
 * returns both as an ObjectCodeWithRule; in a select statement, a table that carries a rule must
 * also have an alias.
 */
package com.caldanor.edp.qdp.bql.parse.base;

import com.caldanor.edp.qdp.bql.dom.from.Rule;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.context.StatementType;

public class BaseIdentifierParser {
    /**
     * 从 baseIdentifier 中分析出对象标签和取数规则
     */
    public static ObjectCodeWithRule parse(String baseIdentifier, String alias, ParseContext context) {
        //单据编号,规则类型,规则名称
        String objectCode = "";
        Rule tableRule = null;
        // An identifier containing "#" must have exactly three parts: object code, rule type and
        // rule name. For example, "Order#type#name" gives the code "Order" with that rule, while
        // "Order#type" throws UNRECOGNIZED_IDENTIFIER.
        if (baseIdentifier.contains("#")) {
            String[] parts = baseIdentifier.split("#");
            if (parts.length != 3) {
                throw new BqlException(ErrorCode.UNRECOGNIZED_IDENTIFIER.getCode(), new String[]{baseIdentifier});
            }
            objectCode = parts[0];
            tableRule = new Rule();
            tableRule.setRuleType(parts[1]);
            tableRule.setRuleName(parts[2]);
            if (alias == null && context.getStatementType() == StatementType.SelectStatement) {
                throw new BqlException(ErrorCode.TABLE_HAS_RULE_NEED_ALIAS.getCode(), new String[]{baseIdentifier});
            }
        } else {
            objectCode = baseIdentifier;
        }
        return new ObjectCodeWithRule(objectCode, tableRule);
    }
}
