/*
 * Holds a statement parameter's name as a DOM node whose JSON form is handled by the custom
 * Jackson serializer and deserializer named on the class. SQL generation is left to the factory
 * passed to getNodeGenerator.
 */
package com.caldanor.edp.qdp.bql.dom.expression.valueexpression;

import com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression.VariableReferenceDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression.VariableReferenceSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * A parameter of the statement, such as @id.
 */
@JsonSerialize(using = VariableReferenceSerializer.class)
@JsonDeserialize(using = VariableReferenceDeserializer.class)
public class VariableReference extends ValueExpression {
    @JsonProperty("Name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Fixed tag annotated as NodeType for JSON; getNodeType returns this same string.
     */
    @JsonProperty("NodeType")
    private String nodeType = "VariableReference";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        // The node passes itself to the factory's variable-reference getter, so a dialect factory
        // that overrides that getter changes how every parameter is written.
        return generatorFactory.getVariableReferenceGenerator(this);
    }
}
