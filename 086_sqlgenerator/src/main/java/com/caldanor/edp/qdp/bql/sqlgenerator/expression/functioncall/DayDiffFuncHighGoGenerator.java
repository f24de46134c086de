package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo is built on PostgreSQL and writes this function as PostgreSQL does.
 */
public class DayDiffFuncHighGoGenerator extends DayDiffFuncPGGenerator {
    public DayDiffFuncHighGoGenerator(DayDiffFunction dayDiffFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dayDiffFunction, generatorFactory);
    }
}
