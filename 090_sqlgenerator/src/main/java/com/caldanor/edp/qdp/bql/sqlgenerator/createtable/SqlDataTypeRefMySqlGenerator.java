/*
 * Writes a SQL data type reference by first appending the MySQL keyword for the node's type option
 * and then calling the base generator. The option is converted to a keyword through a new
 * SqlDataTypeOptionMySqlHelper on each call. If the option has no mapping, generation throws
 * before anything is appended.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class SqlDataTypeRefMySqlGenerator extends SqlDataTypeReferenceGenerator {
    private SqlDataTypeReference _sqlDataTypeRef;
    private AbstractNodeGeneratorFactory _generatorFactory;
    public SqlDataTypeRefMySqlGenerator(SqlDataTypeReference sqlDataTypeRef, AbstractNodeGeneratorFactory generatorFactory) {
        super(sqlDataTypeRef,generatorFactory);
        _sqlDataTypeRef=sqlDataTypeRef;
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
        // A new helper is built for each call, which rebuilds its map every time. If the helper
        // throws, the builder is left unchanged.
        String s = new SqlDataTypeOptionMySqlHelper().generateSpecificType(_sqlDataTypeRef.getSqlDataTypeOption());
        sqlBuilder.appendSql(s);
        // The base generator runs after the keyword is appended, so anything it writes follows the
        // keyword.
        super.generateSql(context,sqlBuilder);
    }


}
