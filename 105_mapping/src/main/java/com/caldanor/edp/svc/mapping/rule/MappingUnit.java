/*
 * A mapping unit forms a tree: each unit holds components to run before and after it, plus child
 * units of the same type. The JSON constructor and objectNode mirror each other over the keys ID,
 * Code, Name, Description, DoBefore, DoAfter and ChildrenMU. Both recurse into the children and
 * hand each component to ServiceComponent for its own conversion.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.List;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 映射单元，含其前后执行的构件与子单元
 */
@EqualsAndHashCode
@ToString
public class MappingUnit {
    @Getter
    @Setter
    private String iD;
    @Getter
    @Setter
    private String code;
    @Getter
    @Setter
    private String name;
    @Getter
    @Setter
    private String description;
    @Getter
    @Setter
    private List<ServiceComponent> doBefore;
    @Getter
    @Setter
    private List<ServiceComponent> doAfter;
    @Getter
    @Setter
    private List<MappingUnit> childrenMU;

    public MappingUnit() {

    }

    /**
     * 缺少的数组读作空列表
     */
    public MappingUnit(JsonNode obj) {
        // A missing scalar key becomes an empty string.
        this.iD = obj.path("ID").asText();
        this.code = obj.path("Code").asText();
        this.name = obj.path("Name").asText();
        this.description = obj.path("Description").asText();
        this.doBefore = new ArrayList<>();
        // Iterating a missing or scalar node yields nothing, which is how a missing array ends up
        // as an empty list.
        for (JsonNode item : obj.path("DoBefore")) {
            this.doBefore.add(new ServiceComponent(item));
        }
        this.doAfter = new ArrayList<>();
        for (JsonNode item : obj.path("DoAfter")) {
            this.doAfter.add(new ServiceComponent(item));
        }
        this.childrenMU = new ArrayList<>();
        for (JsonNode item : obj.path("ChildrenMU")) {
            // Each child builds its whole subtree the same way, reading its own DoBefore, DoAfter
            // and ChildrenMU.
            this.childrenMU.add(new MappingUnit(item));
        }
    }

    public ObjectNode objectNode() {
        ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
        jsonNode.put("ID", this.iD);
        jsonNode.put("Code", this.code);
        jsonNode.put("Name", this.name);
        jsonNode.put("Description", this.description);
        // Null lists, which the setters or the no-arg constructor allow, are written as empty
        // arrays, so the output always carries all three array keys.
        ArrayNode beforeNode = new ArrayNode(JsonNodeFactory.instance);
        if (this.doBefore != null) {
            for (ServiceComponent item : this.doBefore)
                beforeNode.add(item.objectNode());
        }
        jsonNode.set("DoBefore", beforeNode);
        ArrayNode afterNode = new ArrayNode(JsonNodeFactory.instance);
        if (this.doAfter != null) {
            for (ServiceComponent item : this.doAfter)
                afterNode.add(item.objectNode());
        }
        jsonNode.set("DoAfter", afterNode);
        ArrayNode childrenNode = new ArrayNode(JsonNodeFactory.instance);
        if (this.childrenMU != null) {
            // Children are written recursively in list order, the same order in which the
            // constructor rebuilds them.
            for (MappingUnit item : this.childrenMU)
                childrenNode.add(item.objectNode());
        }
        jsonNode.set("ChildrenMU", childrenNode);
        return jsonNode;
    }
}
