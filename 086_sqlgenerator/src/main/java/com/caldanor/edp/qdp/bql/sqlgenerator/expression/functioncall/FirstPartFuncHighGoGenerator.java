package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FirstPartFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo is built on PostgreSQL and writes this function as PostgreSQL does.
 */
public class FirstPartFuncHighGoGenerator extends FirstPartFuncPGGenerator {
    public FirstPartFuncHighGoGenerator(FirstPartFunction firstPartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(firstPartFunction, generatorFactory);
    }
}
