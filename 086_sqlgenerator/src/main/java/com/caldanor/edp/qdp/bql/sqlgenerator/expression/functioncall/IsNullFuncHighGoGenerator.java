package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.IsNullFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo is built on PostgreSQL and writes this function as PostgreSQL does.
 */
public class IsNullFuncHighGoGenerator extends IsNullFuncPGGenerator {
    public IsNullFuncHighGoGenerator(IsNullFunction isNullFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(isNullFunction, generatorFactory);
    }
}
