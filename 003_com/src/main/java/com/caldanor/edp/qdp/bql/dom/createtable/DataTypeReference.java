package com.caldanor.edp.qdp.bql.dom.createtable;

import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A column or cast type; its name is a list of identifiers, filled through the live list getName
 * returns.
 */
public abstract class DataTypeReference extends AbstractNode {
    @JsonProperty("Name")
    private List<Identifier> name = new ArrayList<>();

    public List<Identifier> getName() {
        return name;
    }
}
