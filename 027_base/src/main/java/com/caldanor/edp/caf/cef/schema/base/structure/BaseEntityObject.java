/*
 * Adds to an aggregate a list of operations and a two-level map of entity relations, both mutable
 * and null until set. The operations list is the kind of list that
 * CommonStructureRefHandler.handleOperationRefer resolves references in.
 */
package com.caldanor.edp.caf.cef.schema.base.structure;

import com.caldanor.edp.caf.cef.schema.element.Operation;
import com.caldanor.edp.caf.cef.schema.structure.EntityObject;
import com.caldanor.edp.caf.cef.schema.structure.EntityRelation;

import java.util.List;
import java.util.Map;

/**
 * Entity object: an aggregate with operations and relations between its entity types.
 */
public abstract class BaseEntityObject extends BaseAggregate implements EntityObject {
    private List<Operation> operations;
    /**
     * Two string keys lead to a list of EntityRelation objects; the map is stored and returned as
     * given.
     */
    private Map<String, Map<String, List<EntityRelation>>> entityRelations;

    public List<Operation> getOperations() {
        return operations;
    }

    public void setOperations(List<Operation> operations) {
        this.operations = operations;
    }

    public Map<String, Map<String, List<EntityRelation>>> getEntityRelations() {
        return entityRelations;
    }

    public void setEntityRelations(Map<String, Map<String, List<EntityRelation>>> entityRelations) {
        this.entityRelations = entityRelations;
    }
}
