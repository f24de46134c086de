package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LastPartFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo is built on PostgreSQL and writes this function as PostgreSQL does.
 */
public class LastPartFuncHighGoGenerator extends LastPartFuncPGGenerator {
    public LastPartFuncHighGoGenerator(LastPartFunction lastPartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(lastPartFunction, generatorFactory);
    }
}
