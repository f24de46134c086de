package com.caldanor.edp.qdp.bql.gbasegenerator;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Adds nothing, so GBase generation uses the base factory's behavior unchanged.
 */
public class GBaseNodeGeneratorFactory extends AbstractNodeGeneratorFactory {
}
