/*
 * Base for node SQL generators: each subclass writes its node's SQL into the SqlBuilder, using the
 * given context.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public abstract class AbstractNodeGenerator {
	public abstract void generateSql(SqlGeneratorContext sqlGeneratorContext, SqlBuilder sqlBuilder);
}
