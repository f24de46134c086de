/*
 * Generates the branch for a plain not-matched clause, written out as WHEN NOT MATCHED BY TARGET
 * through the rendering inherited from MergeActionClauseGenerator.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.NomatchedClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class NomatchedClauseGenerator extends MergeActionClauseGenerator {

    public NomatchedClauseGenerator(NomatchedClause nomatchedClause,
                                                    AbstractNodeGeneratorFactory generatorFactory) {
        super(nomatchedClause,generatorFactory);
        this.setActiontype("NOT MATCHED BY TARGET");

    }
}
