/*
 * Writes the parameter list of a parameterized data type as literals in parentheses, separated by
 * a comma and a space, then calls the base data type generator, which adds nothing. Each literal
 * is rendered by the generator its node supplies through the factory.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.ParameterizedDataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.Literal;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * 带参数数据类型生成器
 *
 *{@link  ParameterizedDataTypeReference}
 *
*/
public class ParameterizedDataTypeReferenceGenerator extends DataTypeReferenceGenerator {
    private ParameterizedDataTypeReference  _parameterizedDataTypeRef;
    private AbstractNodeGeneratorFactory _generatorFactory;
    public ParameterizedDataTypeReferenceGenerator(ParameterizedDataTypeReference parameterizedDataTypeRef , AbstractNodeGeneratorFactory generatorFactory){
        super(parameterizedDataTypeRef , generatorFactory);
        _parameterizedDataTypeRef =parameterizedDataTypeRef;
        _generatorFactory=generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // A null or empty parameter list writes nothing at all, not even empty parentheses.
        if(_parameterizedDataTypeRef.getParameters() != null && _parameterizedDataTypeRef.getParameters().size() > 0){
            sqlBuilder.appendSql("(");
            for(int i = 0 ; i < _parameterizedDataTypeRef.getParameters().size() ; i ++){
                //字面量表达式
                Literal literal = _parameterizedDataTypeRef.getParameters().get(i);
                AbstractNodeGenerator literalGenerator = literal.getNodeGenerator(_generatorFactory);
                literalGenerator.generateSql(context , sqlBuilder);
                // A separator is added after every literal except the last. Two literals written
                // as 10 and 2 give "(10, 2)", while a single literal 10 gives "(10)".
                if(_parameterizedDataTypeRef.getParameters().size() > 1 && i != _parameterizedDataTypeRef.getParameters().size() - 1){
                    sqlBuilder.appendCommaAndSpace();
                }
            }
            sqlBuilder.appendSql(")");
        }
        // Runs after the closing parenthesis, so any text the base class adds would follow the
        // list.
        super.generateSql(context , sqlBuilder);
    }
}
