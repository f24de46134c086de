/*
 * Holds one enum value of a mapping rule: its value, name, position index, default flag and i18n
 * resource prefix. The JsonNode constructor reads the PascalCase fields and objectNode writes them
 * back under the same names.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The Mapping Enum Value Definition
 * 
 */
@Data
@NoArgsConstructor
public class MappingEnumValue {

	private String value;

	private String name;

	private int index;

	private boolean isDefaultEnum;

	private String i18nResourceInfoPrefix;

	public MappingEnumValue(JsonNode obj) {
		this.value = obj.path("Value").asText();
		this.name = obj.path("Name").asText();
		// A missing Index or IsDefaultEnum reads as 0 or false through asInt and asBoolean.
		if (obj.path("Index") != null) {
			this.index = obj.path("Index").asInt();
		}
		if (obj.path("IsDefaultEnum") != null) {
			this.isDefaultEnum = obj.path("IsDefaultEnum").asBoolean();
		}
		if (obj.path("I18nResourceInfoPrefix") != null) {
			this.i18nResourceInfoPrefix = obj.path("I18nResourceInfoPrefix").asText();
		}
	}

	public ObjectNode objectNode() {
		ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
		jsonNode.put("Value", this.value);
		jsonNode.put("Name", this.name);
		jsonNode.put("Index", this.index);
		jsonNode.put("IsDefaultEnum", this.isDefaultEnum);
		jsonNode.put("I18nResourceInfoPrefix", this.i18nResourceInfoPrefix);
		return jsonNode;
	}

	/**
	 * These accessors, named getIsDefaultEnum and setIsDefaultEnum, exist next to the
	 * isDefaultEnum and setDefaultEnum accessors that Lombok generates for this boolean field.
	 */
	public boolean getIsDefaultEnum() {
		return this.isDefaultEnum;
	}

	public void setIsDefaultEnum(boolean isDefaultEnum) {
		this.isDefaultEnum = isDefaultEnum;
	}
}
