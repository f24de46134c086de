package com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CastCall;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class CastCallGenerator extends AbstractNodeGenerator {
    private CastCall _castCall;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public CastCallGenerator(CastCall castCall, AbstractNodeGeneratorFactory generatorFactory) {
        _castCall = castCall;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The literal pieces and the nested output share one builder, so the appends must happen
        // in this order. Casting a column amount yields "CAST(amount AS ", then the data type's
        // text, then ")".
        sqlBuilder.appendSql("CAST(");
        AbstractNodeGenerator parameterGenerator = _castCall.getParameter().getNodeGenerator(_generatorFactory);
        parameterGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(" AS ");

        AbstractNodeGenerator datatypeGenerator = _castCall.getDataType().getNodeGenerator(_generatorFactory);
        datatypeGenerator.generateSql(context, sqlBuilder);

        sqlBuilder.appendSql(")");
    }
}
