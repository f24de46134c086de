package com.caldanor.edp.qdp.bql.gbasegenerator;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.gbasegenerator.createtable.SqlDataTypeRefGBaseGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeReferenceGenerator;

/**
 * Supplies the GBase generators: column types are written with GBase names; every other node
 * uses the base factory's generator.
 */
public class GBaseNodeGeneratorFactory extends AbstractNodeGeneratorFactory {
    @Override
    public SqlDataTypeReferenceGenerator getSqlDataTypeReferenceGenerator(SqlDataTypeReference sqlDataTypeRef) {
        return new SqlDataTypeRefGBaseGenerator(sqlDataTypeRef, this);
    }
}
