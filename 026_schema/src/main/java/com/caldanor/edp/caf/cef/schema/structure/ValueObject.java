/*
 * A common structure for a value object that exposes its value object type and operations, not a
 * root type as an aggregate does.
 */
package com.caldanor.edp.caf.cef.schema.structure;

import com.caldanor.edp.caf.cef.schema.datatype.ValueObjectType;
import com.caldanor.edp.caf.cef.schema.element.Operation;

import java.util.List;

public interface ValueObject extends CommonStructure {

	ValueObjectType getDataType();

	List<Operation> getOperations();
}
