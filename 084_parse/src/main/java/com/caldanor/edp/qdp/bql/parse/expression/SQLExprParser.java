/*
 * Converts one Druid SQL expression node into the matching BQL DOM node. It picks a branch by the
 * node's exact runtime class and recurses on child nodes through new parsers that all share one
 * ParseContext. Literals are built here directly, while properties, identifiers, aggregates,
 * method calls, casts and query expressions go to their own parsers, and operator kinds are mapped
 * by separate type parsers. For EXISTS and IN subqueries the shared context gets a new subquery
 * context that is current only while the nested select is parsed. A node of an unlisted class, or
 * a binary operator of no handled kind, raises BqlException.
 */
package com.caldanor.edp.qdp.bql.parse.expression;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.expr.SQLAggregateExpr;
import com.alibaba.druid.sql.ast.expr.SQLBetweenExpr;
import com.alibaba.druid.sql.ast.expr.SQLBinaryOpExpr;
import com.alibaba.druid.sql.ast.expr.SQLBinaryOperator;
import com.alibaba.druid.sql.ast.expr.SQLCaseExpr;
import com.alibaba.druid.sql.ast.expr.SQLCastExpr;
import com.alibaba.druid.sql.ast.expr.SQLCharExpr;
import com.alibaba.druid.sql.ast.expr.SQLExistsExpr;
import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.alibaba.druid.sql.ast.expr.SQLInListExpr;
import com.alibaba.druid.sql.ast.expr.SQLInSubQueryExpr;
import com.alibaba.druid.sql.ast.expr.SQLIntegerExpr;
import com.alibaba.druid.sql.ast.expr.SQLMethodInvokeExpr;
import com.alibaba.druid.sql.ast.expr.SQLNotExpr;
import com.alibaba.druid.sql.ast.expr.SQLNullExpr;
import com.alibaba.druid.sql.ast.expr.SQLNumberExpr;
import com.alibaba.druid.sql.ast.expr.SQLPropertyExpr;
import com.alibaba.druid.sql.ast.expr.SQLQueryExpr;
import com.alibaba.druid.sql.ast.expr.SQLUnaryExpr;
import com.alibaba.druid.sql.ast.expr.SQLUnaryOperator;
import com.alibaba.druid.sql.ast.expr.SQLVariantRefExpr;
import com.alibaba.druid.sql.ast.statement.SQLSelect;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanBinaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanBinaryExpressionType;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanComparisonExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanComparisonType;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanIsNullExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanNotExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanParenthesisExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanTernaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanTernaryExpressionType;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.ExistsPredicate;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.InPredicate;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.LikePredicate;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SearchedCaseExpression;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SearchedWhenClause;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SimpleCaseExpression;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SimpleWhenClause;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CastCall;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FunctionCall;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.BinaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.BinaryExpressionType;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ParenthesisExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UnaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UnaryExpressionType;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.IntegerLiteral;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.NullLiteral;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.NumericLiteral;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.StringLiteral;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.VariableReference;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.BaseContext;
import com.caldanor.edp.qdp.bql.parse.context.ContextCondition;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.query.SQLSelectParser;

import java.util.List;

/*
 * 解析SQLExpr类型
 */
public class SQLExprParser {
    /**
     * Druid node to convert. It is read by parse, except that the NOT branch may set the
     * parenthesized flag on its child node.
     */
    private SQLExpr sqlExpr;
    /**
     * Shared across the whole recursive parse: every child parser gets this same instance.
     * Variable names and subquery contexts registered anywhere in the tree therefore build up in
     * one place, and the current context it holds decides where a nested select is parsed.
     */
    private ParseContext context;
    /**
     * Set only through the three-argument constructor. It is forwarded only by the arithmetic,
     * bitwise, unary, property, aggregate and method-call branches, so children made with the
     * two-argument constructor start with false. Its effect lies in the delegate parsers that
     * receive it.
     */
    private boolean is_in_SetClause_NewValueExp = false;

    /**
     * Leaves the set-clause flag at false.
     */
    public SQLExprParser(SQLExpr sqlExpr, ParseContext context) {
        this.sqlExpr = sqlExpr;
        this.context = context;
    }

    /**
     * Chains to the two-argument constructor first, then overrides the flag.
     */
    public SQLExprParser(SQLExpr sqlExpr, ParseContext context, boolean is_in_SetClause_NewValueExp) {
        this(sqlExpr, context);
        this.is_in_SetClause_NewValueExp = is_in_SetClause_NewValueExp;
    }

    /**
     * Converts the stored node in one pass and returns the DOM node, which callers cast to
     * ScalarExpression or BooleanExpression as they expect. Branches compare getClass() with ==,
     * so only exact class matches are taken: an instance of a subclass of any listed Druid type
     * reaches the final else and throws. Each child gets its own new parser, so recursion depth
     * follows expression depth.
     */
    public AbstractNode parse() {
        if (this.sqlExpr.getClass() == SQLBinaryOpExpr.class) {
            SQLBinaryOpExpr sqlBinaryOpExpr = (SQLBinaryOpExpr) this.sqlExpr;
            SQLBinaryOperator operator = sqlBinaryOpExpr.getOperator();
            // Parentheses are recorded as a flag on the Druid node, not as a node of their own, so
            // each operator branch below rebuilds them as a wrapper around the node it creates.
            boolean isBracket = sqlBinaryOpExpr.isParenthesized();
            SQLExpr leftExpr = sqlBinaryOpExpr.getLeft();
            SQLExpr rightExpr = sqlBinaryOpExpr.getRight();
            // Checked before isLogical and isRelational. Arithmetic and the three bitwise
            // operators all become a scalar BinaryExpression. Nested BinaryExpression nodes mirror
            // the Druid tree exactly, so whatever grouping Druid produced is kept.
            if (operator.isArithmetic() || operator == SQLBinaryOperator.BitwiseAnd ||
                    operator == SQLBinaryOperator.BitwiseOr || operator == SQLBinaryOperator.BitwiseXor) {
                BinaryExpression binaryExp = new BinaryExpression();
                SQLExprParser leftExprParser = new SQLExprParser(leftExpr, this.context, this.is_in_SetClause_NewValueExp);
                // Operands must come back as ScalarExpression; a boolean operand such as a
                // comparison fails this cast with ClassCastException.
                ScalarExpression leftScalarExp = (ScalarExpression) leftExprParser.parse();
                binaryExp.setFirstExpression(leftScalarExp);
                SQLExprParser rightExprParser = new SQLExprParser(rightExpr, this.context, this.is_in_SetClause_NewValueExp);
                ScalarExpression rightScalarExp = (ScalarExpression) rightExprParser.parse();
                binaryExp.setSecondExpression(rightScalarExp);
                // The operator-to-type mapping lives in BinaryExpressionTypeParser and runs after
                // both operands are parsed, so an error in an operand surfaces before an error in
                // the operator.
                BinaryExpressionTypeParser binaryExpressionTypeParser = new BinaryExpressionTypeParser(operator, this.context);
                BinaryExpressionType binaryExpressionType = binaryExpressionTypeParser.parse();
                binaryExp.setBinaryExpressionType(binaryExpressionType);
                // For (a + b) this returns a ParenthesisExpression holding the BinaryExpression;
                // without parentheses the BinaryExpression is returned bare.
                if (isBracket) {
                    ParenthesisExpression parenthesisExp = new ParenthesisExpression();
                    parenthesisExp.setExpression(binaryExp);
                    return parenthesisExp;
                } else {
                    return binaryExp;
                }
            } else if (operator.isLogical()) {
                BooleanBinaryExpression boolBinaryExp = new BooleanBinaryExpression();
                SQLExprParser leftExprParser = new SQLExprParser(leftExpr, this.context);
                BooleanExpression leftBooleanExp = (BooleanExpression) leftExprParser.parse();
                boolBinaryExp.setFirstExpression(leftBooleanExp);
                SQLExprParser rightExprParser = new SQLExprParser(rightExpr, this.context);
                BooleanExpression rightBooleanExp = (BooleanExpression) rightExprParser.parse();
                boolBinaryExp.setSecondExpression(rightBooleanExp);
                // Maps the operator to a BooleanBinaryExpressionType once both operands are built.
                BooleanBinaryExpressionTypeParser boolBinaryExpTypeParser = new BooleanBinaryExpressionTypeParser(operator, this.context);
                BooleanBinaryExpressionType boolBinaryExpType = boolBinaryExpTypeParser.parse();
                boolBinaryExp.setBinaryExpressionType(boolBinaryExpType);
                if (isBracket) {
                    BooleanParenthesisExpression boolParenthesisExp = new BooleanParenthesisExpression();
                    boolParenthesisExp.setExpression(boolBinaryExp);
                    return boolParenthesisExp;
                } else {
                    return boolBinaryExp;
                }
            } else if (operator.isRelational()) {
                BooleanExpression booleanExp = null;
                if (operator == SQLBinaryOperator.Is || operator == SQLBinaryOperator.IsNot) {
                    //只允许右边为null
                    if (rightExpr.getClass() != SQLNullExpr.class) {
                        // Any right side whose exact class is not SQLNullExpr raises
                        // UNRECOGNIZED_EXP_TYPE with that node's class name. The right side is
                        // never parsed, since NULL is implied by the node type.
                        throw new BqlException(ErrorCode.UNRECOGNIZED_EXP_TYPE.getCode(),
                                new String[] { rightExpr.getClass().getName() });
                    }
                    // x IS NOT NULL becomes one BooleanIsNullExpression with its not flag set, not
                    // a NOT wrapper around IS NULL.
                    BooleanIsNullExpression boolIsNullExp = new BooleanIsNullExpression();
                    booleanExp = boolIsNullExp;
                    SQLExprParser leftExprParser = new SQLExprParser(leftExpr, this.context);
                    ScalarExpression leftScalarExp = (ScalarExpression) leftExprParser.parse();
                    boolIsNullExp.setExpression(leftScalarExp);
                    if (operator == SQLBinaryOperator.IsNot) {
                        boolIsNullExp.setNot(true);
                    }
                } else if (operator == SQLBinaryOperator.Like || operator == SQLBinaryOperator.NotLike) {
                    //暂不考虑escape
                    LikePredicate qoLikePredicate = new LikePredicate();
                    // NOT LIKE is carried as a flag on the same LikePredicate. Both sides parse as
                    // scalars, so the pattern may be any scalar expression, not only a string
                    // literal.
                    booleanExp = qoLikePredicate;
                    SQLExprParser leftExprParser = new SQLExprParser(leftExpr, this.context);
                    ScalarExpression leftScalarExp = (ScalarExpression) leftExprParser.parse();
                    qoLikePredicate.setFirstExpression(leftScalarExp);
                    SQLExprParser rightExprParser = new SQLExprParser(rightExpr, this.context);
                    ScalarExpression rightScalarExp = (ScalarExpression) rightExprParser.parse();
                    qoLikePredicate.setSecondExpression(rightScalarExp);
                    if (operator == SQLBinaryOperator.NotLike) {
                        qoLikePredicate.setNotDefined(true);
                    }
                } else {
                    //普通的比较表达式，如 <,>,=等
                    BooleanComparisonExpression boolComparisonExp = new BooleanComparisonExpression();
                    booleanExp = boolComparisonExp;
                    SQLExprParser leftExprParser = new SQLExprParser(leftExpr, this.context);
                    ScalarExpression leftScalarExp = (ScalarExpression) leftExprParser.parse();
                    boolComparisonExp.setFirstExpression(leftScalarExp);
                    SQLExprParser rightExprParser = new SQLExprParser(rightExpr, this.context);
                    ScalarExpression rightScalarExp = (ScalarExpression) rightExprParser.parse();
                    boolComparisonExp.setSecondExpression(rightScalarExp);
                    // The concrete comparison kind, such as equals or less-than, comes from
                    // BooleanComparisonTypeParser, called after both operands are parsed.
                    BooleanComparisonTypeParser boolComparisonTypeParser = new BooleanComparisonTypeParser(operator, this.context);
                    BooleanComparisonType boolComparisonType = boolComparisonTypeParser.parse();
                    boolComparisonExp.setComparisonType(boolComparisonType);
                }
                // For (a = 1) this returns a BooleanParenthesisExpression around the comparison;
                // the same wrapping applies to IS NULL and LIKE results.
                if (isBracket) {
                    BooleanParenthesisExpression boolParenthesisExp = new BooleanParenthesisExpression();
                    boolParenthesisExp.setExpression(booleanExp);
                    return boolParenthesisExp;
                } else {
                    return booleanExp;
                }
            } else {
                // Reached for binary operators that are not arithmetic, not bitwise and/or/xor,
                // not logical and not relational; the error message carries the operator's
                // toString.
                throw new BqlException(ErrorCode.UNRECOGNIZED_BINARY_OPERATOR.getCode(),
                        new String[] { operator.toString() });
            }
        }
        else if (this.sqlExpr.getClass() == SQLPropertyExpr.class) {
            SQLPropertyExpr propertyExpr = (SQLPropertyExpr) this.sqlExpr;
            // Qualified names go to SQLPropertyExprParser together with the set-clause flag.
            SQLPropertyExprParser sqlPropertyExprParser = new SQLPropertyExprParser(propertyExpr, this.context, this.is_in_SetClause_NewValueExp);
            return sqlPropertyExprParser.parse();
        }
        else if (this.sqlExpr.getClass() == SQLIdentifierExpr.class) {
            SQLIdentifierExpr identifierExpr = (SQLIdentifierExpr) this.sqlExpr;
            // Unqualified names go to SQLIdentifierExprParser, which gets the context but not the
            // set-clause flag.
            SQLIdentifierExprParser sqlIdentifierExprParser = new SQLIdentifierExprParser(identifierExpr, this.context);
            return sqlIdentifierExprParser.parse();
        }
        else if (this.sqlExpr.getClass() == SQLCharExpr.class) {
            SQLCharExpr charExpr = (SQLCharExpr) this.sqlExpr;
            // The text is stored exactly as Druid returns it; no unescaping or trimming happens
            // here.
            String text = charExpr.getText();
            StringLiteral stringLiteral = new StringLiteral();
            stringLiteral.setValue(text);
            return stringLiteral;
        }
        else if (this.sqlExpr.getClass() == SQLIntegerExpr.class) {
            SQLIntegerExpr integerExpr = (SQLIntegerExpr) this.sqlExpr;
            Number number = integerExpr.getNumber();
            IntegerLiteral integerLiteral = new IntegerLiteral();
            // Integer values are kept as decimal text, so a node holding 42 stores "42".
            integerLiteral.setValue(number.toString());
            return integerLiteral;
        }
        else if (this.sqlExpr.getClass() == SQLNumberExpr.class) {
            SQLNumberExpr numberExpr = (SQLNumberExpr) this.sqlExpr;
            Number number = numberExpr.getNumber();
            NumericLiteral numericLiteral = new NumericLiteral();
            // Non-integer numbers keep whatever Number.toString gives for the Druid value, so a
            // value printing as 3.5 stores "3.5".
            numericLiteral.setValue(number.toString());
            return numericLiteral;
        }
        else if (this.sqlExpr.getClass() == SQLNullExpr.class) {
            SQLNullExpr sqlNullExpr = (SQLNullExpr) this.sqlExpr;
            // NULL carries no data, so a fresh NullLiteral is returned.
            return new NullLiteral();
        }
        else if (this.sqlExpr.getClass() == SQLExistsExpr.class) {
            SQLExistsExpr existsExpr = (SQLExistsExpr) this.sqlExpr;
            // NOT EXISTS becomes a BooleanNotExpression wrapping the predicate, not a flag on it,
            // unlike IN, LIKE and IS NULL.
            boolean isNot = existsExpr.isNot();
            SQLSelect subQuery = existsExpr.getSubQuery();
            ExistsPredicate qoExistsPredicate = new ExistsPredicate();
            // The current context is saved first. It is needed both as the parent link for the new
            // context and to be restored once the subquery is done.
            BaseContext preContext = this.context.getCurrentContext();
            BaseContext subQueryContext = new BaseContext(ContextCondition.Subquery);
            // The new context is registered under its GUID and made current before SQLSelectParser
            // runs, so the nested parser, which shares this.context, sees the subquery context as
            // current. The parent ID links it back to the enclosing context.
            this.context.getSubQueryContextDic().put(subQueryContext.getGUID(), subQueryContext);
            this.context.setCurrentContext(subQueryContext);
            subQueryContext.setParentContextID(preContext.getGUID());
            SQLSelectParser subQueryParser = new SQLSelectParser(subQuery, this.context);
            // The parsed select is wrapped in a ScalarSubquery before being attached to the
            // predicate.
            QueryExpression qoQueryExpression = subQueryParser.parse();
            ScalarSubquery qoScalarSubquery = new ScalarSubquery();
            qoScalarSubquery.setQueryExpression(qoQueryExpression);
            qoExistsPredicate.setSubquery(qoScalarSubquery);
            // Restores the enclosing context so that expressions parsed after this one see the
            // outer context as current again.
            this.context.setCurrentContext(preContext);
            if (isNot) {
                BooleanNotExpression qoBooleanNotExp = new BooleanNotExpression();
                qoBooleanNotExp.setExpression(qoExistsPredicate);
                return qoBooleanNotExp;
            } else {
                return qoExistsPredicate;
            }
        }
        else if (this.sqlExpr.getClass() == SQLInListExpr.class) {
            SQLInListExpr inListExpr = (SQLInListExpr) this.sqlExpr;
            InPredicate qoInPredicate = new InPredicate();
            // This local shadows the sqlExpr field; below, the name refers to the tested
            // expression on the left of IN.
            SQLExpr sqlExpr = inListExpr.getExpr();
            SQLExprParser sqlExprParser = new SQLExprParser(sqlExpr, this.context);
            ScalarExpression qoExpression = (ScalarExpression) sqlExprParser.parse();
            qoInPredicate.setExpression(qoExpression);
            List<SQLExpr> valueList = inListExpr.getTargetList();
            // A null target list leaves the values list empty. Values keep the order of the Druid
            // list, and duplicates are kept.
            if (valueList != null) {
                for (SQLExpr valueExpr : valueList) {
                    SQLExprParser valueExprParser = new SQLExprParser(valueExpr, this.context);
                    ScalarExpression qoValueExp = (ScalarExpression) valueExprParser.parse();
                    qoInPredicate.getValues().add(qoValueExp);
                }
            }
            boolean isNot = inListExpr.isNot();
            if (isNot) {
                // NOT IN sets a flag on the same InPredicate instead of wrapping it.
                qoInPredicate.setNotDefined(true);
            }
            return qoInPredicate;
        }
        else if (this.sqlExpr.getClass() == SQLInSubQueryExpr.class) {
            SQLInSubQueryExpr inSubQueryExpr = (SQLInSubQueryExpr) this.sqlExpr;
            InPredicate qoInPredicate = new InPredicate();
            SQLExpr sqlExpr = inSubQueryExpr.getExpr();
            SQLExprParser sqlExprParser = new SQLExprParser(sqlExpr, this.context);
            // The left expression is parsed in the outer context, before the subquery context is
            // pushed.
            ScalarExpression qoExpression = (ScalarExpression) sqlExprParser.parse();
            qoInPredicate.setExpression(qoExpression);
            BaseContext preContext = this.context.getCurrentContext();
            // Same context handling as EXISTS: push a new subquery context linked to the current
            // one, parse the select, then restore. The predicate gets a subquery here instead of a
            // values list.
            BaseContext subQueryContext = new BaseContext(ContextCondition.Subquery);
            this.context.getSubQueryContextDic().put(subQueryContext.getGUID(), subQueryContext);
            this.context.setCurrentContext(subQueryContext);
            subQueryContext.setParentContextID(preContext.getGUID());
            SQLSelect subQuery = inSubQueryExpr.getSubQuery();
            SQLSelectParser subQueryParser = new SQLSelectParser(subQuery, this.context);
            QueryExpression qoQueryExpression = subQueryParser.parse();
            ScalarSubquery qoScalarSubquery = new ScalarSubquery();
            qoScalarSubquery.setQueryExpression(qoQueryExpression);
            qoInPredicate.setSubquery(qoScalarSubquery);
            this.context.setCurrentContext(preContext);
            boolean isNot = inSubQueryExpr.isNot();
            if (isNot) {
                qoInPredicate.setNotDefined(true);
            }
            return qoInPredicate;
        }
        else if (this.sqlExpr.getClass() == SQLBetweenExpr.class) {
            SQLBetweenExpr betweenExpr = (SQLBetweenExpr) this.sqlExpr;
            // BETWEEN maps to a ternary expression in a fixed order: tested expression first,
            // lower bound second, upper bound third. For example, x NOT BETWEEN 1 AND 5 gives
            // first x, second 1, third 5, with type NotBetween.
            BooleanTernaryExpression qoBooleanTernaryExp = new BooleanTernaryExpression();
            SQLExpr testExpr = betweenExpr.getTestExpr();
            SQLExprParser testExprParser = new SQLExprParser(testExpr, this.context);
            ScalarExpression qoFirstScalarExp = (ScalarExpression) testExprParser.parse();
            qoBooleanTernaryExp.setFirstExpression(qoFirstScalarExp);
            SQLExpr beginExpr = betweenExpr.getBeginExpr();
            SQLExprParser beginExprParser = new SQLExprParser(beginExpr, this.context);
            ScalarExpression qoSecondScalarExp = (ScalarExpression) beginExprParser.parse();
            qoBooleanTernaryExp.setSecondExpression(qoSecondScalarExp);
            SQLExpr endExpr = betweenExpr.getEndExpr();
            SQLExprParser endExprParser = new SQLExprParser(endExpr, this.context);
            ScalarExpression qoThirdScalarExp = (ScalarExpression) endExprParser.parse();
            qoBooleanTernaryExp.setThirdExpression(qoThirdScalarExp);
            if (betweenExpr.isNot()) {
                qoBooleanTernaryExp.setTernaryExpressionType(BooleanTernaryExpressionType.NotBetween);
            } else {
                qoBooleanTernaryExp.setTernaryExpressionType(BooleanTernaryExpressionType.Between);
            }
            return qoBooleanTernaryExp;
        }
        else if (this.sqlExpr.getClass() == SQLVariantRefExpr.class) {
            SQLVariantRefExpr variantRefExpr = (SQLVariantRefExpr) this.sqlExpr;
            String variableName = variantRefExpr.getName();
            // The contains check stops a name from being added a second time, so an expression
            // that uses the same variable twice records it only on the first visit.
            if (!this.context.getVariableNames().contains(variableName)) {
                this.context.getVariableNames().add(variableName);
            }
            VariableReference variableRef = new VariableReference();
            variableRef.setName(variableName);
            return variableRef;
        }
        else if (this.sqlExpr.getClass() == SQLUnaryExpr.class) {
            SQLUnaryExpr unaryExpr = (SQLUnaryExpr) this.sqlExpr;
            SQLExpr expr = unaryExpr.getExpr();
            // The operand is parsed with the set-clause flag forwarded and must come back scalar;
            // the operator kind comes from UnaryExpressionTypeParser.
            SQLExprParser exprParser = new SQLExprParser(expr, this.context, this.is_in_SetClause_NewValueExp);
            ScalarExpression qoScalarExp = (ScalarExpression) exprParser.parse();
            SQLUnaryOperator unaryOperator = unaryExpr.getOperator();
            UnaryExpressionTypeParser unaryExpressionTypeParser = new UnaryExpressionTypeParser(unaryOperator, this.context);
            UnaryExpressionType unaryExpressionType = unaryExpressionTypeParser.parse();
            UnaryExpression qoUnaryExp = new UnaryExpression();
            qoUnaryExp.setExpression(qoScalarExp);
            qoUnaryExp.setUnaryExpressionType(unaryExpressionType);
            return qoUnaryExp;
        }
        else if (this.sqlExpr.getClass() == SQLCaseExpr.class) {
            SQLCaseExpr caseExpr = (SQLCaseExpr) this.sqlExpr;
            SQLExpr valueExpr = caseExpr.getValueExpr();
            List<SQLCaseExpr.Item> items = caseExpr.getItems();
            SQLExpr elseExpr = caseExpr.getElseExpr();
            // A value after CASE selects the simple form, where each WHEN is a scalar compared
            // with that value. With no value, the searched form is used and each WHEN must parse
            // as a BooleanExpression. For example, CASE x WHEN 1 THEN 'a' END is simple with when
            // 1, while CASE WHEN x > 1 THEN 'a' END is searched with when x > 1.
            if (valueExpr != null) {
                SimpleCaseExpression qoSimpleCaseExp = new SimpleCaseExpression();
                SQLExprParser valueExprParser = new SQLExprParser(valueExpr, this.context);
                ScalarExpression qoInputExp = (ScalarExpression) valueExprParser.parse();
                qoSimpleCaseExp.setInputExpression(qoInputExp);
                // Null or empty items leave no when clauses; clauses keep Druid's order.
                if (items != null && items.size() > 0) {
                    for (SQLCaseExpr.Item item : items) {
                        SQLExpr itemConditionExpr = item.getConditionExpr();
                        SQLExpr itemValueExpr = item.getValueExpr();
                        SimpleWhenClause qoSimpleWhenClause = new SimpleWhenClause();
                        SQLExprParser itemConditionExprParser = new SQLExprParser(itemConditionExpr, context);
                        ScalarExpression qoWhenExp = (ScalarExpression) itemConditionExprParser.parse();
                        qoSimpleWhenClause.setWhenExpression(qoWhenExp);
                        SQLExprParser itemValueExprParser = new SQLExprParser(itemValueExpr, this.context);
                        ScalarExpression qoThenExp = (ScalarExpression) itemValueExprParser.parse();
                        qoSimpleWhenClause.setThenExpression(qoThenExp);
                        qoSimpleCaseExp.getWhenClauses().add(qoSimpleWhenClause);
                    }
                }
                // ELSE is optional; when it is absent, no else expression is set.
                if (elseExpr != null) {
                    SQLExprParser elseExprParser = new SQLExprParser(elseExpr, this.context);
                    ScalarExpression qoElseExp = (ScalarExpression) elseExprParser.parse();
                    qoSimpleCaseExp.setElseExpression(qoElseExp);
                }
                return qoSimpleCaseExp;
            } else {
                SearchedCaseExpression qoSearchedCaseExp = new SearchedCaseExpression();
                // Same item and else handling as the simple form, but each WHEN is cast to
                // BooleanExpression, so a scalar condition fails with ClassCastException.
                if (items != null && items.size() > 0) {
                    for (SQLCaseExpr.Item item : items) {
                        SQLExpr itemConditionExpr = item.getConditionExpr();
                        SQLExpr itemValueExpr = item.getValueExpr();
                        SearchedWhenClause qoSearchedWhenClause = new SearchedWhenClause();
                        SQLExprParser itemConditionExprParser = new SQLExprParser(itemConditionExpr, context);
                        BooleanExpression qoWhenExp = (BooleanExpression) itemConditionExprParser.parse();
                        qoSearchedWhenClause.setWhenExpression(qoWhenExp);
                        SQLExprParser itemValueExprParser = new SQLExprParser(itemValueExpr, this.context);
                        ScalarExpression qoThenExp = (ScalarExpression) itemValueExprParser.parse();
                        qoSearchedWhenClause.setThenExpression(qoThenExp);
                        qoSearchedCaseExp.getWhenClauses().add(qoSearchedWhenClause);
                    }
                }
                if (elseExpr != null) {
                    SQLExprParser elseExprParser = new SQLExprParser(elseExpr, this.context);
                    ScalarExpression qoElseExp = (ScalarExpression) elseExprParser.parse();
                    qoSearchedCaseExp.setElseExpression(qoElseExp);
                }
                return qoSearchedCaseExp;
            }
        }
        else if (this.sqlExpr.getClass() == SQLAggregateExpr.class) {
            SQLAggregateExpr aggregateExpr = (SQLAggregateExpr) this.sqlExpr;
            // Aggregates and function calls are delegated together with the set-clause flag; the
            // cast and query branches below do not pass it.
            SQLAggregateExprParser aggregateExprParser = new SQLAggregateExprParser(aggregateExpr, this.context, this.is_in_SetClause_NewValueExp);
            return aggregateExprParser.parse();
        }
        else if(this.sqlExpr.getClass() == SQLMethodInvokeExpr.class){
            SQLMethodInvokeExpr methodInvokeExpr = (SQLMethodInvokeExpr) this.sqlExpr;
            SQLMethodInvokeExprParser methodInvokeExprParser = new SQLMethodInvokeExprParser(methodInvokeExpr, this.context, this.is_in_SetClause_NewValueExp);
            return methodInvokeExprParser.parse();
        }
        else if(this.sqlExpr.getClass() == SQLCastExpr.class){
            SQLCastExpr castExpr = (SQLCastExpr) this.sqlExpr;
            SQLCastExprParser parser = new SQLCastExprParser(castExpr,this.context);
            return parser.parse();
        }
        else if(this.sqlExpr.getClass() == SQLQueryExpr.class){
            SQLQueryExpr sqlQueryExpr = (SQLQueryExpr) this.sqlExpr;
            // A SELECT used as a value is handled by SQLQueryExprParser. Unlike the EXISTS and IN
            // branches, no subquery context is pushed here.
            SQLQueryExprParser parser = new SQLQueryExprParser(sqlQueryExpr,this.context);
            return parser.parse();
        }
        else if(this.sqlExpr.getClass() == SQLNotExpr.class){
            SQLNotExpr sqlNotExpr = (SQLNotExpr) this.sqlExpr;
            SQLExpr innerExpr = sqlNotExpr.getExpr();
            // Marking an unparenthesised binary operand as parenthesised makes the recursive call
            // wrap it in a parenthesis node, so NOT a = b keeps NOT applied to the whole
            // comparison. This writes to the input Druid node, so anything else holding that tree
            // sees the change.
            if(innerExpr.getClass() == SQLBinaryOpExpr.class && !((SQLBinaryOpExpr) innerExpr).isParenthesized()){
                //NOT后面是未加括号的二元表达式时，手动加上括号
                ((SQLBinaryOpExpr) innerExpr).setParenthesized(true);
            }
            SQLExprParser parser = new SQLExprParser(innerExpr,this.context);
            // The operand must be boolean; NOT applied to a scalar fails this cast.
            BooleanExpression qoExpression = (BooleanExpression) parser.parse();
            BooleanNotExpression qoBooleanNotExp = new BooleanNotExpression();
            qoBooleanNotExp.setExpression(qoExpression);
            return qoBooleanNotExp;
        }
        else {
            // Any node class not matched above ends here, with its class name in the error.
            throw new BqlException(ErrorCode.UNRECOGNIZED_SQLEXPR_TYPE.getCode(),
                new String[] { this.sqlExpr.getClass().getName() });
        }
    }

}
