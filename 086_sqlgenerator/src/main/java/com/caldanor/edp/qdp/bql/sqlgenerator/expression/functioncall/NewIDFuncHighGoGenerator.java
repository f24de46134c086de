package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo is built on PostgreSQL and writes this function as PostgreSQL does.
 */
public class NewIDFuncHighGoGenerator extends NewIDFuncPGGenerator {
    public NewIDFuncHighGoGenerator(NewIDFunction newIDFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(newIDFunction, generatorFactory);
    }
}
