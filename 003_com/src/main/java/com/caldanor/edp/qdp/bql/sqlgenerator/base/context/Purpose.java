/*
 * Mode held by SqlGeneratorContext, which starts as GenerateSql.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.context;

public enum Purpose {
    GenerateSql,
    Travese
}
