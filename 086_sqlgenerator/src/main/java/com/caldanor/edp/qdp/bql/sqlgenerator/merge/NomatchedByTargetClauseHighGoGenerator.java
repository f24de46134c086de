package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.NomatchedByTargetClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo's MERGE INTO takes the Oracle form of this clause.
 */
public class NomatchedByTargetClauseHighGoGenerator extends NomatchedByTargetClauseOracleGenerator {
    public NomatchedByTargetClauseHighGoGenerator(NomatchedByTargetClause clause, AbstractNodeGeneratorFactory generatorFactory) {
        super(clause, generatorFactory);
    }
}
