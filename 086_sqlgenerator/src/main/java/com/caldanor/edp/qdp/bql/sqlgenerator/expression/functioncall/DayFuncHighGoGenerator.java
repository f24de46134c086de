package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo is built on PostgreSQL and writes this function as PostgreSQL does.
 */
public class DayFuncHighGoGenerator extends DayFuncPGGenerator {
    public DayFuncHighGoGenerator(DayFunction dayFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dayFunction, generatorFactory);
    }
}
