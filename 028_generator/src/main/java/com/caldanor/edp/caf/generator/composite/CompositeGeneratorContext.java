/*
 * Context for composite generators; it adds nothing to the base generator context.
 */
package com.caldanor.edp.caf.generator.composite;

import com.caldanor.edp.caf.generator.BaseGeneratorContext;

public class CompositeGeneratorContext extends BaseGeneratorContext {
}
