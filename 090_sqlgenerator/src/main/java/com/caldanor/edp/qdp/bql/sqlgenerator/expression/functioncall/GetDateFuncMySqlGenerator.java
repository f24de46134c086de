/*
 * Renders the BQL get-date call as MySQL SYSDATE(), which returns the current date and time. The
 * call writes no arguments and ignores the context. In MySQL, SYSDATE() reads the clock when the
 * function is evaluated, not when the statement starts, so two uses in one statement can return
 * different values.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class GetDateFuncMySqlGenerator extends GetDateFunctionGenerator {
    private GetDateFunction _getDateFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;
    public GetDateFuncMySqlGenerator(GetDateFunction getDateFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(getDateFunction,generatorFactory);
        _getDateFunction=getDateFunction;
        _generatorFactory=generatorFactory;
    }

    /**
     * 在输入语法节点下生成SQL语句
     *
     * @param context    SQL转换过程中需要的一些消息内容的组织结构。如：
     *修订列表<br />
     *      select,update语句中where,groupBy,having,orderBy,on的条件是非定义象创建上下文环境相同，为防止冲突，使用独立的上下文环境；
     *该项用于控制是否为独立的上下文环境。<br />
     *         select嵌套情况下，需要确保最里面的select列上下文能够穿
     * @param sqlBuilder 输出的Sql语句在此追加
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The node's parameters are not read, so any arguments given in BQL are dropped from the
        // output.
        sqlBuilder.appendSql("SYSDATE()");

    }
}
