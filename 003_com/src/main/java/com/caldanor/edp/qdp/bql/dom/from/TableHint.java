/*
 * Wraps one TableHintKind value as a node, so it can sit in NamedTableReference's hint list, be
 * converted to JSON by the custom serializer pair and get its own generator from the factory.
 */
package com.caldanor.edp.qdp.bql.dom.from;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.jsonserializer.from.TableHintDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.TableHintSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = TableHintSerializer.class)
@JsonDeserialize(using = TableHintDeserializer.class)
public class TableHint extends AbstractNode {
    /**
     * No initializer, so the kind is null until set, which is distinct from the None value.
     */
    @JsonProperty("HintKind")
    private TableHintKind hintKind;

    public TableHintKind getHintKind() {
        return hintKind;
    }

    public void setHintKind(TableHintKind hintKind) {
        this.hintKind = hintKind;
    }

    @JsonProperty("NodeType")
    private String nodeType = "TableHint";
    @Override
            public String getNodeType() {
            return nodeType;
            }
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getTableHintGenerator(this);
    }
}
