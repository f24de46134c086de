/*
 * Maps parsed statement and expression nodes to SQL generators by overriding the factory methods
 * of AbstractNodeGeneratorFactory. Each override builds a new generator from the node it is given
 * and a reference to this factory, so the returned generator holds both its node and the factory
 * that produced it. The overrides cover string and date function calls, a ceiling function, scalar
 * select expressions, column data type references, the clauses of a merge statement, and insert
 * and update statements. Any factory method not overridden here is inherited unchanged from the
 * base class. The class keeps no fields, so calls share no state and may come in any order.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CeilingFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ConcatFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateAddFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DatePartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FirstPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.IsNullFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LastPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LeftFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LenFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MonthFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RightFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.SubStringFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.YearFunction;
import com.caldanor.edp.qdp.bql.dom.insert.InsertStatement;
import com.caldanor.edp.qdp.bql.dom.insert.ValuesInsertSource;
import com.caldanor.edp.qdp.bql.dom.merge.MatchedClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoUpdateClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedBySourceClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedByTargetClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedClause;
import com.caldanor.edp.qdp.bql.dom.query.SelectScalarExpression;
import com.caldanor.edp.qdp.bql.dom.update.UpdateStatement;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeRefOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeReferenceGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.CeilingFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.CeilingFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ConcatFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ConcatFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DateAddFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DateAddFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DatePartFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DatePartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.GetDateFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.GetDateFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.IsNullFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.IsNullFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LeftFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LeftFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LenFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LenFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.MonthFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.MonthFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.NewIDFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.NewIDFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.RightFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.RightFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.SubStringFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.SubStringFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.YearFuncOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.YearFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.insert.InsertStatementGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.insert.InsertStatementOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.insert.ValuesInsertSourceGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.insert.ValuesInsertSourceOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MatchedClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MatchedClauseOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MergeintoUpdateClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.MergeintoUpdateClauseOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedBySourceClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedBySourceClauseOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedByTargetClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedByTargetClauseOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedClauseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.merge.NomatchedClauseOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.query.SelectScalarExpOracleGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.query.SelectScalarExpressionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.update.UpdateStatementGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.update.UpdateStatementOracleGenerator;

/**
 * A node kind without an override here gets whatever generator the base class returns. To give
 * another node kind an Oracle-named generator, add an override in the same shape: construct the
 * generator with the node and this factory, and declare the base generator type as the return type
 * so callers need no change.
 */
public class OracleNodeGeneratorFactory extends AbstractNodeGeneratorFactory {
    /**
     * Nothing is cached, so two calls with the same concat node return two distinct generator
     * objects. The operator text returned by getStringSplicer is a separate member; whether
     * ConcatFuncOracleGenerator reads it is decided inside that class.
     */
    @Override
    public ConcatFunctionGenerator getConcatFunctionGenerator(ConcatFunction concatFunction) {
        return new ConcatFuncOracleGenerator(concatFunction,this);
    }
    /**
     * The isnull node is passed to its generator unchanged. Any null handling for the node
     * argument belongs to the generator's constructor, not to this factory.
     */
    @Override
    public IsNullFunctionGenerator getIsNullFunctionGenerator(IsNullFunction isNullFunction) {
        return new IsNullFuncOracleGenerator(isNullFunction,this);
    }
    /**
     * The new-ID node is handed over as is, together with this factory, in the same way as every
     * other override in the class.
     */
    @Override
    public NewIDFunctionGenerator getNewIDFunctionGenerator(NewIDFunction newIDFunc) {
        return new NewIDFuncOracleGenerator(newIDFunc,this);
    }
    /**
     * Left and right share one pattern: each string-slicing node gets its own Oracle-named
     * generator, built per call.
     */
    @Override
    public LeftFunctionGenerator getLeftFunctionGenerator(LeftFunction leftFunction)
    {
        return new LeftFuncOracleGenerator(leftFunction,this);
    }
    @Override
    public RightFunctionGenerator getRightFunctionGenerator(RightFunction rightFunction)
    {
        return new RightFuncOracleGenerator(rightFunction,this);
    }
    /**
     * The length node goes to its own generator, separate from the left, right and substring
     * generators.
     */
    @Override
    public LenFunctionGenerator getLenFunctionGenerator(LenFunction lenFunction) {
        return new LenFuncOracleGenerator(lenFunction,this);
    }
    /**
     * The data type reference and its generator come from the createtable packages, so column
     * types named in table definitions are built through this override.
     */
    @Override
    public SqlDataTypeReferenceGenerator getSqlDataTypeReferenceGenerator(SqlDataTypeReference sqlDataTypeRef)
    {
        return new SqlDataTypeRefOracleGenerator(sqlDataTypeRef,this);
    }
    /**
     * Substring gets a generator distinct from left and right, even though all three take part of
     * a string.
     */
    @Override
    public SubStringFunctionGenerator getSubStringFunctionGenerator(SubStringFunction subStringFunc) {
        return new SubStringFuncOracleGenerator(subStringFunc,this);
    }
    /**
     * Day, month and year each map to their own generator class, built fresh per call from the
     * node passed in.
     */
    @Override
    public DayFunctionGenerator getDayFunctionGenerator(DayFunction dayFunction) {
        return new DayFuncOracleGenerator(dayFunction,this);
    }
    @Override
    public MonthFunctionGenerator getMonthFunctionGenerator(MonthFunction monthFunction) {
        return new MonthFuncOracleGenerator(monthFunction,this);
    }
    @Override
    public YearFunctionGenerator getYearFunctionGenerator(YearFunction yearFunction) {
        return new YearFuncOracleGenerator(yearFunction,this);
    }
    /**
     * Date part, day difference and date addition each get a separate generator, so a change to
     * one date function's output does not touch the others.
     */
    @Override
    public DatePartFunctionGenerator getDatePartFunctionGenerator(DatePartFunction datePartFunction) {
        return new DatePartFuncOracleGenerator(datePartFunction,this);
    }
    @Override
    public DayDiffFunctionGenerator getDayDiffFunctionGenerator(DayDiffFunction dayDiffFunction) {
        return new DayDiffFuncOracleGenerator(dayDiffFunction,this);
    }
    @Override
    public DateAddFunctionGenerator getDateAddFunctionGenerator(DateAddFunction dateAddFunction) {
        return new DateAddFuncOracleGenerator(dateAddFunction,this);
    }
    /**
     * The current-date node is built like the rest: a new generator holding the node and this
     * factory.
     */
    @Override
    public GetDateFunctionGenerator getGetDateFunctionGenerator(GetDateFunction getDateFunction) {
        return new GetDateFuncOracleGenerator(getDateFunction,this);
    }
    /**
     * First part and last part are paired node kinds; each maps to its own Oracle-named generator.
     */
    @Override
    public FirstPartFunctionGenerator getFirstPartFunctionGenerator(FirstPartFunction firstPartFunction) {
        return new FirstPartFuncOracleGenerator(firstPartFunction,this);
    }
    @Override
    public LastPartFunctionGenerator getLastPartFunctionGenerator(LastPartFunction lastPartFunction) {
        return new LastPartFuncOracleGenerator(lastPartFunction,this);
    }
    /**
     * The ceiling node is the only numeric function given an override in this class; other numeric
     * nodes, if any, use what the base class supplies.
     */
    @Override
    public CeilingFunctionGenerator getCeilingFunctionGenerator(CeilingFunction ceilingFunction){
        return new CeilingFuncOracleGenerator(ceilingFunction,this);
    }

    /**
     * Scalar expressions in a select list come from the query package, unlike the function-call
     * nodes above.
     */
    @Override
    public SelectScalarExpressionGenerator getSelectScalarExpressionGenerator(SelectScalarExpression selectScalarExp) {
        return new SelectScalarExpOracleGenerator(selectScalarExp,this);
    }

    /**
     * Five merge clause kinds are overridden: matched, not matched, not matched by target, not
     * matched by source, and the merge update clause. Each gets its own generator, so a merge
     * statement whose clauses are built through this factory has all five of these kinds produced
     * by Oracle-named generators.
     */
    @Override
    public MatchedClauseGenerator getMatchedClauseGenerator(MatchedClause clause) {
        return new MatchedClauseOracleGenerator(clause,this);
    }
    @Override
    public NomatchedClauseGenerator getNomatchedClauseGenerator(NomatchedClause clause) {
        return new NomatchedClauseOracleGenerator(clause,this);
    }
    /**
     * Not matched by target and not matched by source are separate node classes with separate
     * generators, and are kept apart from the plain not-matched clause above.
     */
    @Override
    public NomatchedByTargetClauseGenerator getNomatchedByTargetClauseGenerator(NomatchedByTargetClause clause)  {
        return new NomatchedByTargetClauseOracleGenerator(clause,this);
    }
    @Override
    public NomatchedBySourceClauseGenerator getNomatchedBySourceClauseGenerator(NomatchedBySourceClause clause) {
        return new NomatchedBySourceClauseOracleGenerator(clause,this);
    }
    /**
     * The update clause inside a merge has its own generator, distinct from the one returned for a
     * standalone update statement further down.
     */
    @Override
    public MergeintoUpdateClauseGenerator getMergeintoUpdateClauseGenerator(MergeintoUpdateClause clause){
        return new MergeintoUpdateClauseOracleGenerator(clause,this);
    }
    /**
     * Insert statements and their VALUES source each have an override, so both parts of an insert
     * built through this factory come from Oracle-named generators.
     */
    @Override
    public InsertStatementGenerator getInsertStatementGenerator(InsertStatement insertStatement){
        return new InsertStatementOracleGenerator(insertStatement,this);
    }
    /**
     * The VALUES source is a separate node from the insert statement, so it is requested through
     * its own factory method rather than being built by the insert generator directly in this
     * class.
     */
    @Override
    public ValuesInsertSourceGenerator getValuesInsertSourceGenerator(ValuesInsertSource insertSource){
        return new ValuesInsertSourceOracleGenerator(insertSource,this);
    }
    /**
     * Standalone update statements map here; the merge update clause uses
     * getMergeintoUpdateClauseGenerator instead.
     */
    @Override
    public UpdateStatementGenerator getUpdateStatementGenerator(UpdateStatement updateStatement){
        return new UpdateStatementOracleGenerator(updateStatement,this);
    }

    /**
     * Returns the constant "||", the standard SQL string concatenation operator, so joining
     * columns a and b yields the text a || b. The same literal is returned on every call.
     */
    @Override
    public String getStringSplicer() {
        return "||";
    }
}
