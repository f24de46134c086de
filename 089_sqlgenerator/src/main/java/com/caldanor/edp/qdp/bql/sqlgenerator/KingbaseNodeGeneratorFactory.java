package com.caldanor.edp.qdp.bql.sqlgenerator;

/**
 * Supplies the generators for Kingbase, which is built on PostgreSQL and takes PostgreSQL's SQL.
 */
public class KingbaseNodeGeneratorFactory extends PGNodeGeneratorFactory {
}
