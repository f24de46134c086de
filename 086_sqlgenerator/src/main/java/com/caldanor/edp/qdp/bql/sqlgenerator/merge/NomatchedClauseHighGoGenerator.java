package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.NomatchedClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo's MERGE INTO takes the Oracle form of this clause.
 */
public class NomatchedClauseHighGoGenerator extends NomatchedClauseOracleGenerator {
    public NomatchedClauseHighGoGenerator(NomatchedClause clause, AbstractNodeGeneratorFactory generatorFactory) {
        super(clause, generatorFactory);
    }
}
