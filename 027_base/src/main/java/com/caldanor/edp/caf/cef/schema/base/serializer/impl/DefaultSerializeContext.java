/*
 * Wires the default factories into the context. Each getter constructs a new default factory on
 * every call, so no factory instance is shared between calls.
 */
package com.caldanor.edp.caf.cef.schema.base.serializer.impl;

import com.caldanor.edp.caf.cef.schema.base.serializer.DataTypeSerializerFactory;
import com.caldanor.edp.caf.cef.schema.base.serializer.OperationSerializerFactory;
import com.caldanor.edp.caf.cef.schema.base.serializer.ParameterSerializerFactory;
import com.caldanor.edp.caf.cef.schema.base.serializer.PropertySerializerFactory;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.serializer.StructureSerializerFactory;

public class DefaultSerializeContext implements SerializeContext {
	/**
	 * Returning a different factory here changes serializer lookup for every caller that goes
	 * through this context. The default factories have no fields, so a new instance per call costs
	 * only the allocation.
	 */
	@Override
	public DataTypeSerializerFactory getDataTypeSerializerFactory() {
		return new DefaultDataTypeSerializerFactory();
	}

	@Override
	public OperationSerializerFactory getOperationSerializerFactory() {
		return new DefaultOperationSerializerFactory();
	}

	@Override
	public ParameterSerializerFactory getParameterSerializerFactory() {
		return new DefaultParameterSerializerFactory();
	}

	@Override
	public PropertySerializerFactory getPropertySerializerFactory() {
		return new DefaultPropertySerializerFactory();
	}

	@Override
	public StructureSerializerFactory getStructureSerializerFactory() {
		return new DefaultStructureSerializerFactory();
	}
}
