/*
 * A process unit that holds a nested list of process units and a parallel flag. Jackson reads and
 * writes it through its own serializer and deserializer pair. The node type is the simple class
 * name, "ProcessUnitGroup".
 */
package com.caldanor.edp.qdp.api.processunit;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.ProcessUnitGroupDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.ProcessUnitGroupSerializer;

@JsonSerialize(using = ProcessUnitGroupSerializer.class)
@JsonDeserialize(using = ProcessUnitGroupDeserializer.class)
public class ProcessUnitGroup extends ProcessUnit {
    @Override
    public String getNodeType() {
        return ProcessUnitGroup.class.getSimpleName();
    }

    /**
     * Written under the JSON key "ISParallel", and false until it is set.
     */
    @JsonProperty("ISParallel")
    private boolean isParallel;

    public boolean getIsParallel() {
        return isParallel;
    }

    public void setIsParallel(boolean value) {
        isParallel = value;
    }
    /**
     * Starts as an empty list and has no setter, so callers add child units to the returned list
     * in place.
     */
    @JsonProperty("PUCollection")
    private ProcessUnitList PUCollection = new ProcessUnitList();

    public ProcessUnitList getPUCollection() {
        return PUCollection;
    }
}
