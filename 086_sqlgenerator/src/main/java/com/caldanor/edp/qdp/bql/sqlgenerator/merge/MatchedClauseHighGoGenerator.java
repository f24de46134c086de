package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.MatchedClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo's MERGE INTO takes the Oracle form of this clause.
 */
public class MatchedClauseHighGoGenerator extends MatchedClauseOracleGenerator {
    public MatchedClauseHighGoGenerator(MatchedClause clause, AbstractNodeGeneratorFactory generatorFactory) {
        super(clause, generatorFactory);
    }
}
