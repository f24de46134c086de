/*
 * Supplies the DB2 dialect's node generators: each getter wraps the given syntax node in a new
 * DB2-specific generator and passes this factory along. When that generator renders its parameters
 * through getNodeGenerator(factory), the nested expressions are therefore rendered by DB2
 * generators too. Node kinds without an override here fall back to the methods inherited from
 * AbstractNodeGeneratorFactory. Nothing is cached: every call returns a fresh generator object
 * holding the node, so generators are not shared between nodes.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ConcatFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateAddFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DatePartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FirstPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.IsNullFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LastPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LeftFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LenFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RightFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.SubStringFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeRefDB2Generator;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeReferenceGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ConcatFuncDB2Generator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ConcatFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DateAddFuncDB2Generator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DateAddFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DatePartFuncDB2Generator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DatePartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFuncDB2Generator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFuncDB2Generator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.GetDateFuncDB2Generator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.GetDateFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.IsNullFuncDB2Generator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.IsNullFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFuncDB2Generator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LeftFuncDB2Generator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LeftFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LenFuncDB2Generator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LenFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.NewIDFuncDB2Generator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.NewIDFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.RightFuncDB2Generator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.RightFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.SubStringFuncDB2Generator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.SubStringFunctionGenerator;

/**
 * Each generator receives this same instance rather than a separate one, which keeps one dialect
 * throughout a statement; a DB2 function nested inside another DB2 function is resolved through
 * the same factory.
 */
public class DB2NodeGeneratorFactory extends AbstractNodeGeneratorFactory {
	/**
	 * Column and cast types are mapped to DB2 names, for example DateTime becomes TIMESTAMP and
	 * Text becomes CLOB. An option without a mapping makes the generator throw when it renders,
	 * not when it is created here.
	 */
	public SqlDataTypeReferenceGenerator getSqlDataTypeReferenceGenerator(SqlDataTypeReference sqlDataTypeRef) {
		return new SqlDataTypeRefDB2Generator(sqlDataTypeRef, this);
	}

	/**
	 * The getters for IsNull, Len, NewID, Left, Right, SubString, GetDate and LastPart follow the
	 * same pattern. The SQL each one emits is decided by its DB2 generator class.
	 */
	public IsNullFunctionGenerator getIsNullFunctionGenerator(IsNullFunction isNullFunction) {
		return new IsNullFuncDB2Generator(isNullFunction, this);
	}

	public LenFunctionGenerator getLenFunctionGenerator(LenFunction lenFunction) {
		return new LenFuncDB2Generator(lenFunction, this);
	}

	public NewIDFunctionGenerator getNewIDFunctionGenerator(NewIDFunction newIDFunc) {
		return new NewIDFuncDB2Generator(newIDFunc, this);
	}

	public LeftFunctionGenerator getLeftFunctionGenerator(LeftFunction leftFunction) {
		return new LeftFuncDB2Generator(leftFunction, this);
	}

	public RightFunctionGenerator getRightFunctionGenerator(RightFunction rightFunction) {
		return new RightFuncDB2Generator(rightFunction, this);
	}

	public SubStringFunctionGenerator getSubStringFunctionGenerator(SubStringFunction subStringFunc) {
		return new SubStringFuncDB2Generator(subStringFunc, this);
	}

	/**
	 * Concatenation with more than two arguments is written as a chain joined by ||. Two or fewer
	 * arguments go to the inherited concat rendering.
	 */
	public ConcatFunctionGenerator getConcatFunctionGenerator(ConcatFunction concatFunction) {
		return new ConcatFuncDB2Generator(concatFunction, this);
	}

	/**
	 * DATEPART becomes EXTRACT(unit FROM value) and requires exactly two parameters.
	 */
	public DatePartFunctionGenerator getDatePartFunctionGenerator(DatePartFunction datePartFunction) {
		return new DatePartFuncDB2Generator(datePartFunction, this);
	}

	public GetDateFunctionGenerator getGetDateFunctionGenerator(GetDateFunction getDateFunction) {
		return new GetDateFuncDB2Generator(getDateFunction, this);
	}

	/**
	 * DATEADD requires three parameters and a unit identifier among DAY, WEEK, MONTH, QUARTER and
	 * YEAR. Day and week units become date arithmetic in days; the others become ADD_MONTHS calls.
	 */
	public DateAddFunctionGenerator getDateAddFunctionGenerator(DateAddFunction dateAddFunction) {
		return new DateAddFuncDB2Generator(dateAddFunction, this);
	}

	/**
	 * Day difference is written as TIMESTAMPDIFF over the character form of end minus start.
	 */
	public DayDiffFunctionGenerator getDayDiffFunctionGenerator(DayDiffFunction dayDiffFunction) {
		return new DayDiffFuncDB2Generator(dayDiffFunction, this);
	}

	/**
	 * Cuts out the part of a string before a separator with SUBSTR4, falling back to the whole
	 * string when the separator is absent.
	 */
	public FirstPartFunctionGenerator getFirstPartFunctionGenerator(FirstPartFunction firstPartFunction) {
		return new FirstPartFuncDB2Generator(firstPartFunction, this);
	}

	public LastPartFunctionGenerator getLastPartFunctionGenerator(LastPartFunction lastPartFunction) {
		return new LastPartFuncDB2Generator(lastPartFunction, this);
	}

	/**
	 * Operator text this dialect uses to join strings. DB2 writes concatenation as the ||
	 * operator, which is also the separator ConcatFuncDB2Generator writes literally for its
	 * chains.
	 */
	public String getStringSplicer() {
		return "||";
	}


}
