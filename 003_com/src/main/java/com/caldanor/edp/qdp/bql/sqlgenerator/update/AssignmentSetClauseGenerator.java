/*
 * Writes one SET assignment from up to four parts: an optional variable, an optional column, the
 * operator and an optional new value. With variable @v, column c, kind Equals and value 1 the
 * output is "@v = c = 1". With only column c, kind AddEquals and value 1 it is "c += 1". With
 * neither variable nor column, only the new value is written and no operator appears.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.update;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.VariableReference;
import com.caldanor.edp.qdp.bql.dom.update.AssignmentSetClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class AssignmentSetClauseGenerator extends AbstractNodeGenerator {
    private AssignmentSetClause _setClause;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public AssignmentSetClauseGenerator(AssignmentSetClause setClause, AbstractNodeGeneratorFactory generatorFactory) {
        _setClause = setClause;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        if (_setClause.getVariable() != null) {
            VariableReference variable = _setClause.getVariable();
            AbstractNodeGenerator variableGenerator = variable.getNodeGenerator(_generatorFactory);
            variableGenerator.generateSql(context, sqlBuilder);
        }

        // The separator between variable and column is always a plain " = ", whatever the
        // assignment kind, and appears only when both are present.
        if (_setClause.getColumn() != null && _setClause.getVariable() != null) {
            sqlBuilder.appendSql(" = ");
        }

        if (_setClause.getColumn() != null) {
            ScalarExpression setClause_Column = _setClause.getColumn();
            AbstractNodeGenerator columnGenerator = setClause_Column.getNodeGenerator(_generatorFactory);
            columnGenerator.generateSql(context, sqlBuilder);
        }

        // The operator is skipped when there is no left-hand side at all.
        if (_setClause.getColumn() != null || _setClause.getVariable() != null) {
            // A fresh helper is built on each call; a kind missing from its table throws
            // BqlException here.
            String assignmentKindString = new AssignmentKindHelper().generateSpecificType(_setClause.getAssignmentKind());
            // Padding with spaces gives, for example, " += " between the target and the value.
            sqlBuilder.appendSql(String.format(" %s ", assignmentKindString));
        }

        if (_setClause.getNewValue() != null) {
            ScalarExpression newValue = _setClause.getNewValue();
            AbstractNodeGenerator newValueGenerator = newValue.getNodeGenerator(_generatorFactory);
            newValueGenerator.generateSql(context, sqlBuilder);
        }
    }
}
