package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LenFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo is built on PostgreSQL and writes this function as PostgreSQL does.
 */
public class LenFuncHighGoGenerator extends LenFuncPGGenerator {
    public LenFuncHighGoGenerator(LenFunction lenFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(lenFunction, generatorFactory);
    }
}
