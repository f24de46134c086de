/*
 * Supplies the PostgreSQL variant of the SQL generator by turning parsed BQL nodes into generator
 * objects that write PostgreSQL syntax, and gives the text concatenation operator through
 * getStringSplicer. Each getter builds a new generator and passes this factory to it. Generators
 * later render their parameter expressions through getNodeGenerator(factory), so nested nodes also
 * go through this factory and stay on the PostgreSQL path. Node kinds whose getters are not
 * overridden here get whatever AbstractNodeGeneratorFactory returns.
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
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeRefPGGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeReferenceGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DateAddFuncPGGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DateAddFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DatePartFuncPGGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DatePartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFuncPGGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayFuncPGGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFuncPGGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.GetDateFuncPGGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.GetDateFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.IsNullFuncPGGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.IsNullFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFuncPGGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LenFuncPGGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LenFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.MonthFuncPGGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.MonthFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.NewIDFuncPGGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.NewIDFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.YearFuncPGGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.YearFunctionGenerator;

/**
 * Thirteen getters are overridden, and each is a single constructor call. Supporting another node
 * kind for PostgreSQL means overriding its getter the same way and passing this, so that the new
 * generator's nested expressions resolve here too.
 */
public class PGNodeGeneratorFactory extends AbstractNodeGeneratorFactory {

    /**
     * The returned generator writes COALESCE around the function's parameters. Passing this,
     * rather than some other factory, keeps the wrapped parameters rendered for PostgreSQL as
     * well.
     */
    @Override
    public IsNullFunctionGenerator getIsNullFunctionGenerator(IsNullFunction isNullFunction) {
        return new IsNullFuncPGGenerator(isNullFunction, this);
    }

    @Override
    public LenFunctionGenerator getLenFunctionGenerator(LenFunction lenFunction) {
        return new LenFuncPGGenerator(lenFunction, this);
    }

    @Override
    public NewIDFunctionGenerator getNewIDFunctionGenerator(NewIDFunction newIDFunc) {
        return new NewIDFuncPGGenerator(newIDFunc, this);
    }

    /**
     * The returned generator maps the data type option through SqlDataTypeOptionPGHelper. An
     * option missing from that map is therefore rejected with a BqlException only when SQL is
     * generated, not when this getter runs.
     */
    @Override
    public SqlDataTypeReferenceGenerator getSqlDataTypeReferenceGenerator(SqlDataTypeReference sqlDataTypeRef) {
        return new SqlDataTypeRefPGGenerator(sqlDataTypeRef, this);
    }

    /**
     * Nothing is cached: every call constructs a new generator, so two calls for the same node
     * return two distinct objects, each bound to that node.
     */
    @Override
    public YearFunctionGenerator getYearFunctionGenerator(YearFunction yearFunction) {
        return new YearFuncPGGenerator(yearFunction, this);
    }

    @Override
    public MonthFunctionGenerator getMonthFunctionGenerator(MonthFunction monthFunction) {
        return new MonthFuncPGGenerator(monthFunction, this);
    }

    /**
     * The returned generator writes EXTRACT(DAY FROM ...) around the function's parameters.
     */
    @Override
    public DayFunctionGenerator getDayFunctionGenerator(DayFunction dayFunction) {
        return new DayFuncPGGenerator(dayFunction, this);
    }

    /**
     * Parameter counts are not checked here. The date-add, date-part, day-diff and first-part
     * generators each validate their parameter list inside generateSql, so a malformed call is
     * accepted by this getter and only fails later.
     */
    @Override
    public DateAddFunctionGenerator getDateAddFunctionGenerator(DateAddFunction dateAddFunction) {
        return new DateAddFuncPGGenerator(dateAddFunction, this);
    }

    @Override
    public DatePartFunctionGenerator getDatePartFunctionGenerator(DatePartFunction datePartFunction) {
        return new DatePartFuncPGGenerator(datePartFunction, this);
    }

    /**
     * The returned generator subtracts DATE(start) from DATE(end), so the result counts days from
     * the first parameter to the second.
     */
    @Override
    public DayDiffFunctionGenerator getDayDiffFunctionGenerator(DayDiffFunction dayDiffFunction) {
        return new DayDiffFuncPGGenerator(dayDiffFunction, this);
    }

    /**
     * The returned generator writes NOW() and reads none of the function's parameters.
     */
    @Override
    public GetDateFunctionGenerator getGetDateFunctionGenerator(GetDateFunction getDateFunction) {
        return new GetDateFuncPGGenerator(getDateFunction, this);
    }

    /**
     * The returned generator maps the call onto SPLIT_PART with field 1.
     */
    @Override
    public FirstPartFunctionGenerator getFirstPartFunctionGenerator(FirstPartFunction firstPartFunction) {
        return new FirstPartFuncPGGenerator(firstPartFunction, this);
    }

    @Override
    public LastPartFunctionGenerator getLastPartFunctionGenerator(LastPartFunction lastPartFunction) {
        return new LastPartFuncPGGenerator(lastPartFunction, this);
    }

    /**
     * || is PostgreSQL's text concatenation operator, so two operands a and b joined with this
     * splicer come out as a || b.
     */
    @Override
    public String getStringSplicer() {
        return "||";
    }
}
