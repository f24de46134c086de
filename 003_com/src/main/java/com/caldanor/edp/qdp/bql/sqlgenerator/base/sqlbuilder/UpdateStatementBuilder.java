/*
 * Collects an UPDATE statement in separate child builders for the target, the SET list, FROM, the
 * select part and WHERE, then joins them in toSql. Generators write through the appendSql,
 * appendCommaAndSpace and appendSpace overrides. These forward to whichever child was last chosen
 * with setCurrentBuilder, so callers switch the current builder before generating each clause.
 * Until a child has been chosen, those methods throw BqlException.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder;

import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;

/**
 * sql生成过程中目标sql update语句生成器的构建类
 */
public class UpdateStatementBuilder extends SqlBuilder {

    /**
     * 目标表生成器
     */
    protected  SqlBuilder targetBuilder = new SqlBuilder();
    public SqlBuilder getTargetBuilder(){
        return targetBuilder;
    }

    /**
     * 赋值语句生成器
     */
    protected SqlBuilder setBuilder = new SqlBuilder();
    public SqlBuilder getSetBuilder(){return  setBuilder;}


    /**
     * From部分生成器
     *
     * */
    protected SqlBuilder fromBuilder = new SqlBuilder();
    public SqlBuilder getFromBuilder(){return fromBuilder;}

    /**
     * where条件部分生成器
     *
     * */
    protected SqlBuilder whereBuilder=new SqlBuilder();
    public SqlBuilder getWhereBuilder(){return whereBuilder;}

    /**
     * select部分生成器
     *
     * */
    protected SqlBuilder selectBuilder=new SqlBuilder();
    public SqlBuilder getSelectBuilder(){return selectBuilder;}

    /**
     * 当前
     */
    private SqlBuilder current;

    /**
     * Chooses the child that receives later append calls; pass one of the getters' builders so the
     * text lands in a clause that toSql reads.
     */
    public void setCurrentBuilder(SqlBuilder sqlBuilder) {
        this.current = sqlBuilder;
    }

    public SqlBuilder getCurrentBuilder() {
        return this.current;
    }

    @Override
    public void appendSql(String sqlFragment) {

        // Appending before a current builder is set is rejected rather than written into this
        // builder's own buffer, which toSql never reads.
        if (this.current == null) {
            throw new BqlException(ErrorCode.CURRENT_SQLBUILDER_IS_NULL.getCode(), null);
        }
        this.current.appendSql(sqlFragment);
    }

    @Override
    public void appendCommaAndSpace() {
        if (this.current == null) {
            throw new BqlException(ErrorCode.CURRENT_SQLBUILDER_IS_NULL.getCode(), null);
        }
        this.current.appendCommaAndSpace();
    }

    @Override
    public void appendSpace() {
        if (this.current == null)
            throw new BqlException(ErrorCode.CURRENT_SQLBUILDER_IS_NULL.getCode(), null);
        this.current.appendSpace();
    }

    /**
     * 构建sql语句(重写父类方法)
     *
     * @param context 节点上下文属性
     * @return 返回该节点生成的sql
     */
    @Override
    public String toSql(SqlGeneratorContext context) {
        // The target and SET parts are always emitted; the other three appear only when their text
        // is non-empty. For example, target t, set a = 1, empty from and select, and where id = 2
        // give UPDATE t SET a = 1 WHERE id = 2.
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append("UPDATE " + this.targetBuilder.toSql(context) + " SET " + this.setBuilder.toSql(context));
        if (this.fromBuilder.toSql(context).length() > 0) {
            resultBuilder.append(" FROM " + this.fromBuilder.toSql(context));
        }
        // Unlike FROM and WHERE, the select text is added with no keyword or separating space, so
        // any spacing must come from its own text.
        if(this.selectBuilder.toSql(context).length()>0){
            resultBuilder.append(this.selectBuilder.toSql(context));
        }
        if(this.whereBuilder.toSql(context).length()>0){
            resultBuilder.append(" WHERE " + this.whereBuilder.toSql(context));
        }
        return resultBuilder.toString();
    }
}
