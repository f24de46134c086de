/*
 * Refuses, for HighGo, the MERGE INTO branch that acts on target rows the source does not match.
 * Building this generator always fails, so a statement holding that clause stops before any SQL
 * for it is written.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.NomatchedBySourceClause;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * HighGo's MERGE INTO, like Oracle's, has no WHEN NOT MATCHED BY SOURCE branch: refused.
 */
public class NomatchedBySourceClauseHighGoGenerator extends NomatchedBySourceClauseGenerator {
    public NomatchedBySourceClauseHighGoGenerator(NomatchedBySourceClause clause, AbstractNodeGeneratorFactory generatorFactory) {
        super(clause, generatorFactory);
        // Java needs the super call first. The throw follows it, so no instance is ever returned;
        // the error carries "HighGo" as its argument.
        throw new BqlException(ErrorCode.UNSUPPORT_MERGE_STATEMENT_ERROR.getCode(), new String[]{"HighGo"});
    }
}
