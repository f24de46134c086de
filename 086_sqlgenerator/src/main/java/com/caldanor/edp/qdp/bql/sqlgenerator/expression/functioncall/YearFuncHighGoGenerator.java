package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.YearFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo is built on PostgreSQL and writes this function as PostgreSQL does.
 */
public class YearFuncHighGoGenerator extends YearFuncPGGenerator {
    public YearFuncHighGoGenerator(YearFunction yearFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(yearFunction, generatorFactory);
    }
}
