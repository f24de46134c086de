/*
 * Writes the VALUES part of an Oracle insert from a ValuesInsertSource, using one generator per
 * RowValue from the factory. One overload emits every row as a comma-separated list after " VALUES
 * "; the other emits a single row chosen by index, for the multi-row insert that calls it once per
 * row.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.insert;

import com.caldanor.edp.qdp.bql.dom.insert.RowValue;
import com.caldanor.edp.qdp.bql.dom.insert.ValuesInsertSource;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class ValuesInsertSourceOracleGenerator extends ValuesInsertSourceGenerator {
    private ValuesInsertSource _insertSource;
    private AbstractNodeGeneratorFactory _generatorFactory;
    public ValuesInsertSourceOracleGenerator(ValuesInsertSource insertSource,AbstractNodeGeneratorFactory generatorFactory) {
        super(insertSource,generatorFactory);
        _insertSource = insertSource;
        _generatorFactory = generatorFactory;
    }


    /**
     * Writes " VALUES " and then each row's text. With rows r0, r1, r2 the output is " VALUES r0,
     * r1, r2"; with no rows only " VALUES " is written.
     */
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder){
        sqlBuilder.appendSql(" VALUES ");
        for (int i = 0; i < _insertSource.getRowValues().size(); i++) {
            RowValue rowValue = _insertSource.getRowValues().get(i);
            AbstractNodeGenerator rowValueGenerator = rowValue.getNodeGenerator(_generatorFactory);
            rowValueGenerator.generateSql(context,sqlBuilder);
            //最后没有逗号
            if (_insertSource.getRowValues().size() > 1 && i != _insertSource.getRowValues().size() - 1)
                sqlBuilder.appendCommaAndSpace();
        }
    }

    /**
     * Writes one row as " VALUES <row> ". The trailing space separates it from the next row's
     * option text. An index outside the row list throws IndexOutOfBoundsException from get.
     */
    public void generateSql(SqlGeneratorContext context,SqlBuilder sqlBuilder,int rowValueIndex){
        sqlBuilder.appendSql(" VALUES ");
        RowValue rowValue = _insertSource.getRowValues().get(rowValueIndex);
        AbstractNodeGenerator rowValueGenerator = rowValue.getNodeGenerator(_generatorFactory);
        rowValueGenerator.generateSql(context,sqlBuilder);
        sqlBuilder.appendSpace();
    }
}
