/*
 * Rewrites a BQL date-part call, shaped like DATEPART(part, date), as MySQL EXTRACT(part FROM
 * date). The first parameter is the part name and the second is the date expression. Both are
 * rendered through the generators the shared factory returns, so the part name appears exactly as
 * its own generator writes it. For example, parameters (YEAR, d) become EXTRACT(YEAR FROM d).
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DatePartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.List;

public class DatePartFuncMySqlGenerator extends DatePartFunctionGenerator {
    private DatePartFunction _datePartFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;
    public DatePartFuncMySqlGenerator(DatePartFunction datePartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(datePartFunction,generatorFactory);
        _datePartFunction=datePartFunction;
        _generatorFactory=generatorFactory;
    }

    /**
     * 在输入语法节点下生成SQL语句
     *
     * @param context    SQL转换过程中需要的一些消息内容的组织结构。如：
     * 修订列表<br />
     *      select,update语句中where,groupBy,having,orderBy,on的条件是非定义象创建上下文环境相同，为防止冲突，使用独立的上下文环境；
     *该项用于控制是否为独立的上下文环境。<br />
     *         select嵌套情况下，需要确保最里面的select列上下文能够穿
     * @param sqlBuilder 输出的Sql语句在此追加
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = _datePartFunction.getParameters();
        // There must be exactly two parameters. Any other count throws with DATE_PART_PARS_IS_2
        // before anything is appended.
        if(pars.size()!=2){
            throw new BqlException(ErrorCode.DATE_PART_PARS_IS_2.getCode(),null);
        }
        ScalarExpression par0 = pars.get(0);
        ScalarExpression par1 = pars.get(1);
//        DATEPART ( datepart , date )
//        EXTRACT(YEAR FROM date)
        sqlBuilder.appendSql("EXTRACT(");
        // The part name is written straight after EXTRACT( with no space, so it must render as a
        // bare unit keyword.
        AbstractNodeGenerator par0Generator = par0.getNodeGenerator(_generatorFactory);
        par0Generator.generateSql(context,sqlBuilder);
        // The spaces around FROM keep the two rendered arguments apart from the keyword.
        sqlBuilder.appendSql(" FROM ");
        AbstractNodeGenerator par1Generator = par1.getNodeGenerator(_generatorFactory);
        par1Generator.generateSql(context,sqlBuilder);

        sqlBuilder.appendSql(")");
    }


}
