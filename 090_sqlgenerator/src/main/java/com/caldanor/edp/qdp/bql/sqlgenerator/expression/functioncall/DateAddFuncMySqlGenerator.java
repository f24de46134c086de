/*
 * Turns a BQL date-add call into MySQL DATE_ADD(date, INTERVAL number unit). The BQL parameters
 * arrive in the order unit, number, date, and the generator writes them in a different order. For
 * example, parameters (DAY, 1, d) become DATE_ADD(d, INTERVAL 1 DAY). Each argument is rendered by
 * the generator that the shared factory returns for it, so nested expressions are rendered in
 * MySQL form too.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateAddFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.List;

public class DateAddFuncMySqlGenerator extends DateAddFunctionGenerator {
    private DateAddFunction dateAddFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    public DateAddFuncMySqlGenerator(DateAddFunction dateAddFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dateAddFunction, generatorFactory);
        this.dateAddFunction = dateAddFunction;
        this.generatorFactory = generatorFactory;
    }

    /**
    * 在输入语法节点下生成SQL语句
    * @param context SQL转换过程中需要的一些消息内容的组织结构。如：
    修订列表<br />
            select,update语句中where,groupBy,having,orderBy,on的条件是非定义象创建上下文环境相同，为防止冲突，使用独立的上下文环境；
    该项用于控制是否为独立的上下文环境。<br />
             select嵌套情况下，需要确保最里面的select列上下文能够穿
    * @param sqlBuilder 输出的Sql语句在此追加
    */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = dateAddFunction.getParameters();
        // There must be exactly three parameters. Any other count throws before text is appended,
        // so a partial DATE_ADD is never written.
        if (pars.size() != 3) {
            throw new BqlException(ErrorCode.DATE_ADD_PARS_IS_3.getCode(), null);
        }
        // Index 0 is the unit, index 1 is the amount and index 2 is the date expression.
        ScalarExpression formatPar = pars.get(0);
        ScalarExpression numberPar = pars.get(1);
        ScalarExpression expPar = pars.get(2);


//        DATE_ADD(d,INTERVAL 1 DAY)
        sqlBuilder.appendSql("DATE_ADD(");
        // The date expression is written first, even though it is the last BQL parameter.
        AbstractNodeGenerator expParGenerator = expPar.getNodeGenerator(generatorFactory);
        expParGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        // The trailing space separates INTERVAL from the amount that follows it.
        sqlBuilder.appendSql("INTERVAL ");
        AbstractNodeGenerator numberParGenerator = numberPar.getNodeGenerator(generatorFactory);
        numberParGenerator.generateSql(context, sqlBuilder);
        // The space separates the amount from the unit. Only that space is added here, so the
        // unit's generator must produce a keyword MySQL accepts, such as DAY.
        sqlBuilder.appendSpace();
        AbstractNodeGenerator formatParGenerator = formatPar.getNodeGenerator(generatorFactory);
        formatParGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(")");






    }
}
