/*
 * A business-object action that reports node type "QdpConditionCmpInfo" and kind ExecuteAction;
 * its JSON form comes only from the serializer and deserializer named on the class.
 */
package com.caldanor.edp.qdp.api.action;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.action.ExecuteActionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.action.ExecuteActionSerializer;

@JsonSerialize(using = ExecuteActionSerializer.class)
@JsonDeserialize(using = ExecuteActionDeserializer.class)
public class ExecuteAction extends BaseAction {

    /**
     * The value is fixed per subclass, so no instance state affects it.
     */
    @Override
    public String getNodeType() {
        return "QdpConditionCmpInfo";
    }

    @Override
    public ActionType getActionType() {
        return ActionType.ExecuteAction;
    }
}
