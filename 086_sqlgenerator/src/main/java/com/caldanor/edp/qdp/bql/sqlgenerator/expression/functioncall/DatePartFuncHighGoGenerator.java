package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DatePartFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo is built on PostgreSQL and writes this function as PostgreSQL does.
 */
public class DatePartFuncHighGoGenerator extends DatePartFuncPGGenerator {
    public DatePartFuncHighGoGenerator(DatePartFunction datePartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(datePartFunction, generatorFactory);
    }
}
