package com.caldanor.edp.cef.repository.sqlgenerator;

/**
 * PostgreSQL dialect (also used for HighGo).
 */
public class PgSqlGenerator extends BaseSqlGenerator {
}
