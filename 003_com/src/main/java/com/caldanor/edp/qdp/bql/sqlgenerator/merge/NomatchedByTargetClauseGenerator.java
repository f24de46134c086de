/*
 * Generates the WHEN NOT MATCHED BY TARGET branch of a MERGE statement; rendering is inherited
 * from MergeActionClauseGenerator, which writes this action type right after WHEN.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.NomatchedByTargetClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class NomatchedByTargetClauseGenerator extends MergeActionClauseGenerator {
    public NomatchedByTargetClauseGenerator(NomatchedByTargetClause nomatchedClause,
                                            AbstractNodeGeneratorFactory generatorFactory) {
        super(nomatchedClause,generatorFactory);

        this.setActiontype("NOT MATCHED BY TARGET");

    }
}
