package com.caldanor.edp.cef.repository.sqlgenerator;

/**
 * Oracle dialect (also used for DM).
 */
public class OraSqlGenerator extends BaseSqlGenerator {
}
