package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MonthFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo is built on PostgreSQL and writes this function as PostgreSQL does.
 */
public class MonthFuncHighGoGenerator extends MonthFuncPGGenerator {
    public MonthFuncHighGoGenerator(MonthFunction monthFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(monthFunction, generatorFactory);
    }
}
