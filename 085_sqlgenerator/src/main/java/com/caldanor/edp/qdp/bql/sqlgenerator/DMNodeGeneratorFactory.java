/*
 * Supplies DM-specific generators for a fixed set of syntax nodes: the data type reference, the
 * first-part, last-part and day-difference functions, and five merge clause kinds. Every other
 * node keeps the generator the base factory gives it. Each override wraps the given node in a new
 * generator and passes this factory along with it. A generator that resolves its child nodes
 * through that factory, as the first-part and last-part generators do, therefore renders them in
 * the same dialect. The factory holds no state, so one instance can serve any number of nodes.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FirstPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LastPartFunction;
import com.caldanor.edp.qdp.bql.dom.merge.MatchedClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoUpdateClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedBySourceClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedByTargetClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeRefDMGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeReferenceGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFuncDMGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFuncDMGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFuncDMGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MatchedClauseDMGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MatchedClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MergeintoUpdateClauseDMGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MergeintoUpdateClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedBySourceClauseDMGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedBySourceClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedByTargetClauseDMGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedByTargetClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedClauseDMGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedClauseGenerator;

public class DMNodeGeneratorFactory extends AbstractNodeGeneratorFactory {
    /**
     * Data type references go to the DM generator, which writes the keyword for the type option
     * and then lets the base rendering continue.
     */
    @Override
    public SqlDataTypeReferenceGenerator getSqlDataTypeReferenceGenerator(SqlDataTypeReference sqlDataTypeRef) {
        return new SqlDataTypeRefDMGenerator(sqlDataTypeRef, this);
    }

    /**
     * First part becomes a SUBSTR/INSTR expression that keeps the text before the first occurrence
     * of the separator.
     */
    @Override
    public FirstPartFunctionGenerator getFirstPartFunctionGenerator(FirstPartFunction firstPartFunction) {
        return new FirstPartFuncDMGenerator(firstPartFunction, this);
    }

    /**
     * Last part becomes a SUBSTR expression whose start comes from a backward INSTR search,
     * keeping the text after the last occurrence.
     */
    @Override
    public LastPartFunctionGenerator getLastPartFunctionGenerator(LastPartFunction lastPartFunction) {
        return new LastPartFuncDMGenerator(lastPartFunction, this);
    }

    /**
     * Day differences render as DATEDIFF(day, ...), and exactly two parameters are required.
     */
    @Override
    public DayDiffFunctionGenerator getDayDiffFunctionGenerator(DayDiffFunction dayDiffFunction) {
        return new DayDiffFuncDMGenerator(dayDiffFunction, this);
    }

    /**
     * This and the four merge clause overrides below also receive this factory, so expressions
     * inside a merge clause can be resolved through the same dialect.
     */
    @Override
    public MatchedClauseGenerator getMatchedClauseGenerator(MatchedClause matchedClause) {
        return new MatchedClauseDMGenerator(matchedClause,this);
    }

    @Override
    public NomatchedClauseGenerator getNomatchedClauseGenerator(NomatchedClause nomatchedClause) {
        return new NomatchedClauseDMGenerator(nomatchedClause,this);
    }

    @Override
    public NomatchedByTargetClauseGenerator getNomatchedByTargetClauseGenerator(NomatchedByTargetClause nomatchedByTargetClause) {
        return new NomatchedByTargetClauseDMGenerator(nomatchedByTargetClause,this);
    }

    @Override
    public NomatchedBySourceClauseGenerator getNomatchedBySourceClauseGenerator(NomatchedBySourceClause nomatchedBySourceClause) {
        return new NomatchedBySourceClauseDMGenerator(nomatchedBySourceClause, this);
    }

    @Override
    public MergeintoUpdateClauseGenerator getMergeintoUpdateClauseGenerator(MergeintoUpdateClause mergeintoUpdateClause) {
        return new MergeintoUpdateClauseDMGenerator(mergeintoUpdateClause, this);
    }

    /**
     * Strings are spliced with the SQL concatenation operator || instead of a function call.
     */
    @Override
    public String getStringSplicer() {
        return "||";
    }
}
