/*
 * Renders a new-ID call as PostgreSQL's UUID_GENERATE_V4. generateSql writes the function name and
 * opening parenthesis, then lets the inherited generateFunctionParameters write whatever
 * parameters the node carries, then closes the parenthesis.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class NewIDFuncPGGenerator extends NewIDFunctionGenerator {
    private NewIDFunction _newIDFunc;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public NewIDFuncPGGenerator(NewIDFunction newIDFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(newIDFunction, generatorFactory);
        this._newIDFunc = newIDFunction;
        this._generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // UUID_GENERATE_V4 comes from PostgreSQL's uuid-ossp extension, so the generated SQL runs
        // only where that extension is installed in the target database.
        sqlBuilder.appendSql("UUID_GENERATE_V4(");
        super.generateFunctionParameters(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }

}
