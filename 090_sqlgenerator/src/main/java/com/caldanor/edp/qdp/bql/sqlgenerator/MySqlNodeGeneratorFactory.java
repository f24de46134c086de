/*
 * Supplies the MySQL-specific generators for the BQL syntax nodes whose SQL differs by dialect, by
 * overriding the matching getters of AbstractNodeGeneratorFactory. Each getter wraps the node it
 * receives in a new generator and passes this factory along. The generators shown here use that
 * factory to get generators for their child expressions, so nested arguments are also rendered in
 * MySQL form. Asking this factory for a string splicer always fails.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateAddFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DatePartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FirstPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.IsNullFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LastPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LenFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToCharFunction;
import com.caldanor.edp.qdp.bql.dom.update.UpdateStatement;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeRefMySqlGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeReferenceGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DateAddFuncMySqlGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DateAddFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DatePartFuncMySqlGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DatePartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFuncMySqlGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFuncMySqlGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.GetDateFuncMySqlGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.GetDateFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.IsNullFuncMySqlGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.IsNullFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFuncMySqlGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LenFuncMySqlGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LenFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.NewIDFuncMySqlGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.NewIDFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ToCharFuncMySqlGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ToCharFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.update.UpdateStatementGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.update.UpdateStatementMySqlGenerator;

/**
 * Every override returns a new generator on each call, so nothing is cached or shared between
 * nodes.
 */
public class MySqlNodeGeneratorFactory extends AbstractNodeGeneratorFactory
{
    @Override
    public SqlDataTypeReferenceGenerator getSqlDataTypeReferenceGenerator(SqlDataTypeReference sqlDataTypeRef)
    {
        // The type keyword comes from SqlDataTypeOptionMySqlHelper, so an Int option is written as
        // SIGNED and a VarChar option as CHAR.
        return new SqlDataTypeRefMySqlGenerator(sqlDataTypeRef, this);
    }

    @Override
    public IsNullFunctionGenerator getIsNullFunctionGenerator(IsNullFunction isNullFunction)
    {
        // The generator writes IFNULL( ... ) around the function's parameters.
        return new IsNullFuncMySqlGenerator(isNullFunction, this);
    }

    @Override
    public LenFunctionGenerator getLenFunctionGenerator(LenFunction lenFunction)
    {
        return new LenFuncMySqlGenerator(lenFunction, this);
    }

    @Override
    public NewIDFunctionGenerator getNewIDFunctionGenerator(NewIDFunction newIDFunc)
    {
        return new NewIDFuncMySqlGenerator(newIDFunc, this);
    }

    @Override
    public ToCharFunctionGenerator getToCharFunctionGenerator(ToCharFunction toCharFunction)
    {
        return new ToCharFuncMySqlGenerator(toCharFunction, this);
    }

    @Override
    public DatePartFunctionGenerator getDatePartFunctionGenerator(DatePartFunction datePartFunction)
    {
        // The generator rewrites a date-part call as EXTRACT(part FROM date).
        return new DatePartFuncMySqlGenerator(datePartFunction, this);
    }

    @Override
    public DateAddFunctionGenerator getDateAddFunctionGenerator(DateAddFunction dateAddFunction)
    {
        // The generator moves the BQL arguments (unit, number, date) into DATE_ADD(date, INTERVAL
        // number unit).
        return new DateAddFuncMySqlGenerator(dateAddFunction, this);
    }

    @Override
    public DayDiffFunctionGenerator getDayDiffFunctionGenerator(DayDiffFunction dayDiffFunction)
    {
        // The generator swaps the two arguments, because MySQL DATEDIFF subtracts its second
        // argument from its first.
        return new DayDiffFuncMySqlGenerator(dayDiffFunction, this);
    }

    @Override
    public GetDateFunctionGenerator getGetDateFunctionGenerator(GetDateFunction getDateFunction)
    {
        // The generator ignores any arguments and writes SYSDATE().
        return new GetDateFuncMySqlGenerator(getDateFunction, this);
    }

    @Override
    public FirstPartFunctionGenerator getFirstPartFunctionGenerator(FirstPartFunction firstPartFunction)
    {
        // The generator writes SUBSTRING_INDEX with a fixed count of 1, so only the text before
        // the first delimiter is kept.
        return new FirstPartFuncMySqlGenerator(firstPartFunction, this);
    }

    @Override
    public LastPartFunctionGenerator getLastPartFunctionGenerator(LastPartFunction lastPartFunction)
    {
        return new LastPartFuncMySqlGenerator(lastPartFunction, this);
    }

    @Override
    public UpdateStatementGenerator getUpdateStatementGenerator(UpdateStatement updateStatement) {
        return new UpdateStatementMySqlGenerator(updateStatement, this);
    }

    @Override
    public String getStringSplicer() {
        // This factory has no splicer to return, so the call always throws a BqlException with
        // NEED_USE_CONCAT and no message arguments. Any generator that asks for a splicer through
        // this factory stops at this point.
        throw new BqlException(ErrorCode.NEED_USE_CONCAT.getCode(),null);
    }
}
