package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo is built on PostgreSQL and writes this function as PostgreSQL does.
 */
public class GetDateFuncHighGoGenerator extends GetDateFuncPGGenerator {
    public GetDateFuncHighGoGenerator(GetDateFunction getDateFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(getDateFunction, generatorFactory);
    }
}
