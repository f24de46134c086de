/*
 * A process unit that carries a single CustomAction and uses its own Jackson serializer and
 * deserializer. Its node type is the fixed literal "CustomControllerUnit".
 */
package com.caldanor.edp.qdp.api.processunit.custom;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.action.CustomAction;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.CustomUnitDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.CustomUnitSerializer;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;

@JsonSerialize(using = CustomUnitSerializer.class)
@JsonDeserialize(using = CustomUnitDeserializer.class)
public class CustomUnit extends ProcessUnit {
	@Override
	public String getNodeType() {
		// This is a literal rather than the class name, so it does not follow a rename of the
		// class.
		return "CustomControllerUnit";
	}

	/**
	 * Written under the JSON key "CustomAction", and null until setCustomAction is called.
	 */
	@JsonProperty("CustomAction")
	private CustomAction customAction;

	public CustomAction getCustomAction() {
		return customAction;
	}

	public void setCustomAction(CustomAction value) {
		customAction = value;
	}

}
