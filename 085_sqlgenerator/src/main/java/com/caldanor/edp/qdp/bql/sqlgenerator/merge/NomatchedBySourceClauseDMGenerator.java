/*
 * Rejects the NOT MATCHED BY SOURCE branch of a MERGE statement. After the parent constructor
 * runs, this constructor always throws a BqlException with the unsupported-merge error code and
 * "DM" as its argument, so no instance is ever returned.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.NomatchedBySourceClause;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class NomatchedBySourceClauseDMGenerator extends NomatchedBySourceClauseGenerator {
  public NomatchedBySourceClauseDMGenerator(NomatchedBySourceClause noMatchedStatement, AbstractNodeGeneratorFactory generatorFactory) {
    super(noMatchedStatement, generatorFactory);
    throw new BqlException(ErrorCode.UNSUPPORT_MERGE_STATEMENT_ERROR.getCode(), new String[]{"DM"});
  }

}
