package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.MergeintoUpdateClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo's MERGE INTO takes the Oracle form of this clause.
 */
public class MergeintoUpdateClauseHighGoGenerator extends MergeintoUpdateClauseOracleGenerator {
    public MergeintoUpdateClauseHighGoGenerator(MergeintoUpdateClause clause, AbstractNodeGeneratorFactory generatorFactory) {
        super(clause, generatorFactory);
    }
}
