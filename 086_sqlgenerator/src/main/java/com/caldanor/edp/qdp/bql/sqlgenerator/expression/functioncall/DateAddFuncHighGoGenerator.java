package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateAddFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo is built on PostgreSQL and writes this function as PostgreSQL does.
 */
public class DateAddFuncHighGoGenerator extends DateAddFuncPGGenerator {
    public DateAddFuncHighGoGenerator(DateAddFunction dateAddFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dateAddFunction, generatorFactory);
    }
}
