/*
 * Supplies HighGo-specific SQL generators for syntax-tree nodes: function calls such as IsNull,
 * Len, NewID and the date functions, data type references, and the clauses of MERGE statements.
 * Each getter wraps the given node in a new HighGo generator and passes this factory as its second
 * argument, so the generator holds a reference back to the factory that made it. Nothing is
 * cached: every call builds a fresh instance. The class also supplies the operator used to join
 * strings in generated SQL.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateAddFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DatePartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FirstPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.IsNullFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LastPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LenFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MonthFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.YearFunction;
import com.caldanor.edp.qdp.bql.dom.merge.MatchedClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoUpdateClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedBySourceClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedByTargetClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeRefHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeReferenceGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DateAddFuncHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DateAddFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DatePartFuncHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DatePartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFuncHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayFuncHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFuncHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.GetDateFuncHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.GetDateFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.IsNullFuncHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.IsNullFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFuncHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LenFuncHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LenFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.MonthFuncHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.MonthFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.NewIDFuncHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.NewIDFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.YearFuncHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.YearFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MatchedClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MatchedClauseHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MergeintoUpdateClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MergeintoUpdateClauseHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedBySourceClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedBySourceClauseHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedByTargetClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedByTargetClauseHighGoGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedClauseHighGoGenerator;

/**
 * Each method returns the base generator type declared for its node. The object it returns is a
 * HighGo subclass of that type, so callers typed against the base generators need no change.
 */
public class HighGoNodeGeneratorFactory extends AbstractNodeGeneratorFactory {
    /**
     * The node is passed through unchanged and `this` goes in as the factory argument. Every
     * getter below follows this same wrap-and-pass pattern.
     */
    public IsNullFunctionGenerator getIsNullFunctionGenerator(IsNullFunction isNullFunction) {
        return new IsNullFuncHighGoGenerator(isNullFunction, this);
    }

    /**
     * Each call returns a new NewIDFuncHighGoGenerator. Two NewIDFunction nodes, or the same node
     * asked for twice, get separate generator objects.
     */
    public NewIDFunctionGenerator getNewIDFunctionGenerator(NewIDFunction newIDFunc) {
        return new NewIDFuncHighGoGenerator(newIDFunc, this);
    }

    public LenFunctionGenerator getLenFunctionGenerator(LenFunction lenFunction) {
        return new LenFuncHighGoGenerator(lenFunction, this);
    }

    /**
     * The returned generator writes the HighGo type keyword looked up by
     * SqlDataTypeOptionHighGoHelper, then lets the base SqlDataTypeReferenceGenerator append its
     * own part.
     */
    public SqlDataTypeReferenceGenerator getSqlDataTypeReferenceGenerator(SqlDataTypeReference sqlDataTypeRef) {
        return new SqlDataTypeRefHighGoGenerator(sqlDataTypeRef, this);
    }

    /**
     * The day, month and year getters each map their node type to a separate HighGo generator
     * class.
     */
    public DayFunctionGenerator getDayFunctionGenerator(DayFunction dayFunction) {
        return new DayFuncHighGoGenerator(dayFunction, this);
    }

    public MonthFunctionGenerator getMonthFunctionGenerator(MonthFunction monthFunction) {
        return new MonthFuncHighGoGenerator(monthFunction, this);
    }

    public YearFunctionGenerator getYearFunctionGenerator(YearFunction yearFunction) {
        return new YearFuncHighGoGenerator(yearFunction, this);
    }

    /**
     * DatePart, DateAdd and DayDiff nodes go to HighGo-specific generators just like the simpler
     * functions. The factory does no checking of the node or its arguments.
     */
    public DatePartFunctionGenerator getDatePartFunctionGenerator(DatePartFunction datePartFunction) {
        return new DatePartFuncHighGoGenerator(datePartFunction, this);
    }

    public DateAddFunctionGenerator getDateAddFunctionGenerator(DateAddFunction dateAddFunction) {
        return new DateAddFuncHighGoGenerator(dateAddFunction, this);
    }

    public DayDiffFunctionGenerator getDayDiffFunctionGenerator(DayDiffFunction dayDiffFunction) {
        return new DayDiffFuncHighGoGenerator(dayDiffFunction, this);
    }

    /**
     * Only the node and this factory are handed over. The current-time expression that ends up in
     * the SQL is decided entirely by GetDateFuncHighGoGenerator.
     */
    public GetDateFunctionGenerator getGetDateFunctionGenerator(GetDateFunction getDateFunction) {
        return new GetDateFuncHighGoGenerator(getDateFunction, this);
    }

    /**
     * FirstPart and LastPart use the same pattern. A null node is passed straight through, since
     * nothing here inspects it.
     */
    public FirstPartFunctionGenerator getFirstPartFunctionGenerator(FirstPartFunction firstPartFunction) {
        return new FirstPartFuncHighGoGenerator(firstPartFunction, this);
    }

    public LastPartFunctionGenerator getLastPartFunctionGenerator(LastPartFunction lastPartFunction) {
        return new LastPartFuncHighGoGenerator(lastPartFunction, this);
    }

    /**
     * The five MERGE clause getters each return a HighGo subclass of the matching merge clause
     * generator, again with this factory as the second argument. The five clauses are matched, not
     * matched, not matched by target, not matched by source, and the update clause.
     */
    public MatchedClauseGenerator getMatchedClauseGenerator(MatchedClause clause) {
        return new MatchedClauseHighGoGenerator(clause, this);
    }

    public NomatchedClauseGenerator getNomatchedClauseGenerator(NomatchedClause clause) {
        return new NomatchedClauseHighGoGenerator(clause, this);
    }

    public NomatchedByTargetClauseGenerator getNomatchedByTargetClauseGenerator(NomatchedByTargetClause clause) {
        return new NomatchedByTargetClauseHighGoGenerator(clause, this);
    }

    public NomatchedBySourceClauseGenerator getNomatchedBySourceClauseGenerator(NomatchedBySourceClause clause) {
        return new NomatchedBySourceClauseHighGoGenerator(clause, this);
    }

    public MergeintoUpdateClauseGenerator getMergeintoUpdateClauseGenerator(MergeintoUpdateClause clause) {
        return new MergeintoUpdateClauseHighGoGenerator(clause, this);
    }

    /**
     * Returns the SQL standard string concatenation operator. A generator that joins operands a
     * and b with this value produces a || b.
     */
    public String getStringSplicer() {
        return "||";
    }
}
