/*
 * A process-unit determination that adds three things to Determination: a PUDtmAction to run, a
 * PUDtmTriggerType that says whether it fires before or after evaluation, and a free-form type
 * string. The serializer and deserializer on the class govern its JSON form. getNodeType reports
 * the fixed node type "PUDetermination".
 */
package com.caldanor.edp.qdp.api.determination.pu;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.action.PUDtmAction;
import com.caldanor.edp.qdp.api.determination.Determination;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.PUDeterminationDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.PUDeterminationSerializer;

@JsonSerialize(using = PUDeterminationSerializer.class)
@JsonDeserialize(using = PUDeterminationDeserializer.class)
public class PUDetermination extends Determination {
    /**
     * The JSON name is "CustomAction" even though the field holds a PUDtmAction, so keep this name
     * matched to the serializer pair.
     */
    @JsonProperty("CustomAction")
    private PUDtmAction action ;

    public PUDtmAction getAction() {
        return action;
    }

    public void setAction(PUDtmAction v) {
        action = v;
    }
    @JsonProperty("TriggerType")
    private PUDtmTriggerType dtmTriggerType;

    public PUDtmTriggerType getDtmTriggerType() {
        return dtmTriggerType;
    }

    public void setDtmTriggerType(PUDtmTriggerType v) {
        dtmTriggerType = v;
    }

    @JsonProperty("Type")
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String v) {
        type = v;
    }

    @Override
    public String getNodeType() {
        return "PUDetermination";
    }
}
