/*
 * Appends a table reference's alias, preceded by a space, when the alias is a plain identifier
 * with a non-empty value, and otherwise writes nothing. The derived-table generator calls this
 * after writing its subquery.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.from;

import com.caldanor.edp.qdp.bql.dom.from.TableReferenceWithAlias;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class TableReferenceWithAliasGenerator extends AbstractNodeGenerator {

    private TableReferenceWithAlias _tableRefWithAlias;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public TableReferenceWithAliasGenerator(TableReferenceWithAlias tableRefWithAlias, AbstractNodeGeneratorFactory generatorFactory) {
        _tableRefWithAlias = tableRefWithAlias;
        _generatorFactory = generatorFactory;
    }
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The exact-class test rejects subclasses of Identifier, so their aliases are skipped
        // along with null and empty ones. For example, alias t1 adds a space and then whatever the
        // identifier's own generator writes for t1.
        if (_tableRefWithAlias.getAlias() != null && _tableRefWithAlias.getAlias().getClass() == Identifier.class && !_tableRefWithAlias.getAlias().getValue().equals("")) {
            sqlBuilder.appendSpace();
            AbstractNodeGenerator tableAliasGenerator = _tableRefWithAlias.getAlias().getNodeGenerator(_generatorFactory);
            tableAliasGenerator.generateSql(context, sqlBuilder);
        }
    }
}
