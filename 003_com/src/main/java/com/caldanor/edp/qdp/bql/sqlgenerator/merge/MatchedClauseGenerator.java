/*
 * Generates the WHEN MATCHED branch of a MERGE statement by reusing the shared action-clause
 * rendering, with MATCHED as the text after WHEN.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.MatchedClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class MatchedClauseGenerator extends MergeActionClauseGenerator {

    public MatchedClauseGenerator(MatchedClause matchedClause, AbstractNodeGeneratorFactory _generatorFactory){
        super(matchedClause,_generatorFactory);
        this.setActiontype("MATCHED");
    }


}
