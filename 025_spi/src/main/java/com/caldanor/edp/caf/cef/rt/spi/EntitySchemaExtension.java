/*
 * Declares a contract that returns an entity's full structure or its summary for an entity id,
 * plus an entity-type string.
 */
package com.caldanor.edp.caf.cef.rt.spi;

import com.caldanor.edp.caf.cef.rt.api.CommonStructureInfo;
import com.caldanor.edp.caf.cef.schema.structure.CommonStructure;

public interface EntitySchemaExtension {
    CommonStructure getEntity(String entityId);
    CommonStructureInfo getEntitySummary(String entityId);
    String getEntityType();
}
