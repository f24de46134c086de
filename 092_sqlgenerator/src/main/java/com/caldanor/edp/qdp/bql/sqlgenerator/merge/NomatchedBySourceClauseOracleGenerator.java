/*
 * Refuses to build an Oracle generator for a MERGE "not matched by source" clause. The constructor
 * lets the superclass finish, then always throws a BqlException with the unsupported-merge error
 * code and "Oracle" as its argument.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.NomatchedBySourceClause;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class NomatchedBySourceClauseOracleGenerator extends NomatchedBySourceClauseGenerator {
    public NomatchedBySourceClauseOracleGenerator(NomatchedBySourceClause noMatchedStatement,AbstractNodeGeneratorFactory generatorFactory) {
        super(noMatchedStatement,generatorFactory);
        // Runs after super, so the superclass constructor still executes, but no instance is ever
        // returned.
        throw new BqlException(ErrorCode.UNSUPPORT_MERGE_STATEMENT_ERROR.getCode(), new String[]{"Oracle"});
    }

}
