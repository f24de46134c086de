/*
 * Wraps one identifier string as a DOM node. The string can be given to the constructor or set
 * later through setValue. Jackson conversion uses the annotated serializer pair, and SQL output
 * comes from the factory's identifier generator.
 */
package com.caldanor.edp.qdp.bql.dom.identifier;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.jsonserializer.identifier.IdentifierDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.identifier.IdentifierSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = IdentifierSerializer.class)
@JsonDeserialize(using = IdentifierDeserializer.class)

public class Identifier extends AbstractNode {
	//有参构造函数
	public Identifier(String value) {
		this.value = value;
	}

	//无参构造函数
	public Identifier() {
		this.value = value;
	}

	@JsonProperty("NodeType")
	private String nodeType = "Identifier";
	@Override
	public String getNodeType() {
		return nodeType;
	}


	/**
	 * Stored exactly as given; this class does no trimming, quoting or validation.
	 */
	@JsonProperty("Value")
	private String value;
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public AbstractNodeGenerator getNodeGenerator(
			AbstractNodeGeneratorFactory generatorFactory) {
		return generatorFactory.getIdentifierGenerator(this);
	}


}
