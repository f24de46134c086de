/*
 * Emits a schema object reference as the entity source ID taken from the node, appended verbatim
 * with no schema prefix, quoting or spacing added.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.from;

import com.caldanor.edp.qdp.bql.dom.from.SchemaObjectName;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class SchemaObjectNameGenerator extends AbstractNodeGenerator {

	private SchemaObjectName _scheaObjName;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public SchemaObjectNameGenerator(SchemaObjectName schemaObjectName, AbstractNodeGeneratorFactory generatorFactory) {
		_scheaObjName = schemaObjectName;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		// The ID goes into the builder as is, so any space or separator before it must come from
		// the enclosing generator.
		sqlBuilder.appendSql(_scheaObjName.getEntitySourceID());
	}

}
