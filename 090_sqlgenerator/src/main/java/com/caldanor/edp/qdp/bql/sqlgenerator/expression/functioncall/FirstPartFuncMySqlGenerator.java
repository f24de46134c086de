/*
 * Turns a BQL first-part call with parameters (string, delimiter) into MySQL
 * SUBSTRING_INDEX(string, delimiter, 1). This returns the text before the first occurrence of the
 * delimiter. For example, ('A-B-C', '-') gives 'A'. If the delimiter does not occur, MySQL returns
 * the whole string. Both arguments are rendered through the generators that the shared factory
 * returns.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FirstPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.List;

public class FirstPartFuncMySqlGenerator extends FirstPartFunctionGenerator {
    private FirstPartFunction firstPartFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    public FirstPartFuncMySqlGenerator(FirstPartFunction firstPartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(firstPartFunction, generatorFactory);
        this.firstPartFunction = firstPartFunction;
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
        List<ScalarExpression> pars = firstPartFunction.getParameters();
        // There must be exactly two parameters. Any other count throws with FIRST_PART_PARS_IS_2
        // before output starts.
        if (pars.size() != 2) {
            throw new BqlException(ErrorCode.FIRST_PART_PARS_IS_2.getCode(), null);
        }
        ScalarExpression parString = pars.get(0);
        ScalarExpression parSubString = pars.get(1);

        // Both argument generators are resolved before any text is appended.
        AbstractNodeGenerator parStringGenerator = parString.getNodeGenerator(generatorFactory);
        AbstractNodeGenerator parSubStringGenerator = parSubString.getNodeGenerator(generatorFactory);
//        select substring_index(scode,'-',1) …… 获取前段
//        select substring_index(scode,'-',-1) …… 获取后段
        sqlBuilder.appendSql("SUBSTRING_INDEX(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        parSubStringGenerator.generateSql(context, sqlBuilder);
        // The count is fixed at 1, which selects the segment before the first delimiter. A
        // negative count would count from the end instead, as the example above shows.
        sqlBuilder.appendSql(", 1)");
    }
}
