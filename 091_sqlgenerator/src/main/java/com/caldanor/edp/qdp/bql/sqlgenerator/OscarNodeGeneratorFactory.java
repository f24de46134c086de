/*
 * Overrides the base node-generator factory so that concatenation, day-of-month, day difference,
 * current date, first part, last part and column data-type nodes are written as this dialect's
 * SQL, and supplies "||" as the string-joining operator. Each getter wraps the given DOM node in a
 * new generator and passes this factory along. When that generator writes its child expressions,
 * it asks the same factory for their generators, so nested expressions stay in one dialect. Any
 * getter not overridden here is inherited unchanged from the base factory.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ConcatFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FirstPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LastPartFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeRefOscarGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeReferenceGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ConcatFuncOscarGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ConcatFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFuncOscarGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayFuncOscarGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFuncOscarGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.GetDateFuncOscarGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.GetDateFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFuncOscarGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFunctionGenerator;

public class OscarNodeGeneratorFactory extends AbstractNodeGeneratorFactory {

	/**
	 * A new generator is built on each call, so no generator instance is reused across nodes.
	 */
	@Override
	public ConcatFunctionGenerator getConcatFunctionGenerator(ConcatFunction concatFunction) {
		return new ConcatFuncOscarGenerator(concatFunction, this);
	}

	@Override
	public DayFunctionGenerator getDayFunctionGenerator(DayFunction dayFunction) {
		return new DayFuncOscarGenerator(dayFunction, this);
	}

	/**
	 * Data-type references are written through the helper that maps each type option to a column
	 * type name.
	 */
	@Override
	public SqlDataTypeReferenceGenerator getSqlDataTypeReferenceGenerator(SqlDataTypeReference sqlDataTypeRef) {
		return new SqlDataTypeRefOscarGenerator(sqlDataTypeRef, this);
	}

	@Override
	public GetDateFunctionGenerator getGetDateFunctionGenerator(GetDateFunction getDateFunction) {
		return new GetDateFuncOscarGenerator(getDateFunction, this);
	}

	@Override
	public FirstPartFunctionGenerator getFirstPartFunctionGenerator(FirstPartFunction firstPartFunction) {
		return new FirstPartFuncOscarGenerator(firstPartFunction, this);
	}

	@Override
	public LastPartFunctionGenerator getLastPartFunctionGenerator(LastPartFunction lastPartFunction) {
		return new LastPartFuncOscarGenerator(lastPartFunction, this);
	}
	/**
	 * The returned generator rejects any call whose parameter count is not exactly two.
	 */
	@Override
	public DayDiffFunctionGenerator getDayDiffFunctionGenerator(DayDiffFunction dayDiffFunction) {
		return new DayDiffFuncOscarGenerator(dayDiffFunction, this);
	}

	/**
	 * Operator used to join strings. The concatenation generator writes its own " || " literal, so
	 * changing this value alone does not change that generator's output.
	 */
	@Override
	public String getStringSplicer() {
		return "||";
	}


}
