/*
 * Generates the WHEN NOT MATCHED BY SOURCE branch of a MERGE statement; all rendering is inherited
 * from MergeActionClauseGenerator, and only the text after WHEN differs.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.NomatchedBySourceClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class NomatchedBySourceClauseGenerator extends MergeActionClauseGenerator {
    public NomatchedBySourceClauseGenerator(NomatchedBySourceClause nomatchedClause,
                                            AbstractNodeGeneratorFactory generatorFactory) {
        super(nomatchedClause,generatorFactory);
        this.setActiontype("NOT MATCHED BY SOURCE");

    }
}
