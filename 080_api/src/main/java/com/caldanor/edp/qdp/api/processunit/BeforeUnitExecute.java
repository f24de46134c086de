/*
 * A marker node with no state that uses BeforeUnitExecuteSerializer for JSON output and reports
 * its simple class name, "BeforeUnitExecute", as its node type.
 */
package com.caldanor.edp.qdp.api.processunit;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.BeforeUnitExecuteSerializer;
import com.caldanor.edp.qdp.bql.base.ISerializer;

@JsonSerialize(using = BeforeUnitExecuteSerializer.class)
public class BeforeUnitExecute implements ISerializer {
	@Override
	public String getNodeType() {
		return BeforeUnitExecute.class.getSimpleName();
	}
}
