/*
 * Root of the node tree; each node reports its type name and chooses its own generator from a
 * factory.
 */
package com.caldanor.edp.qdp.bql.base;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public abstract class AbstractNode implements ISerializer
{
    /**
     * Each concrete node shown here calls the factory method named for its own class, passing
     * itself.
     */
    public abstract AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory);
}
