/*
 * A custom query action that reports node type "ProcessUnitCmpInfo" and kind CustomAction; Jackson
 * converts it only through the serializer and deserializer named on the class.
 */
package com.caldanor.edp.qdp.api.action;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.action.CustomActionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.action.CustomActionSerializer;

@JsonSerialize(using = CustomActionSerializer.class)
@JsonDeserialize(using = CustomActionDeserializer.class)
public class CustomAction extends BaseAction {
    /**
     * The value is constant, so every CustomAction instance reports the same node type.
     */
    @Override
    public String getNodeType() {
        return "ProcessUnitCmpInfo";
    }

    @Override
    public ActionType getActionType() {
        return ActionType.CustomAction;
    }
}
