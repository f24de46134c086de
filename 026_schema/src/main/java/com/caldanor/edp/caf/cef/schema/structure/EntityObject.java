/*
 * An aggregate that also carries operations and lists of entity relations nested under two levels
 * of string keys.
 */
package com.caldanor.edp.caf.cef.schema.structure;

import com.caldanor.edp.caf.cef.schema.element.Operation;

import java.util.List;
import java.util.Map;

public interface EntityObject extends Aggregate {
	List<Operation> getOperations();
	Map<String,Map<String,List<EntityRelation>>> getEntityRelations();
}
