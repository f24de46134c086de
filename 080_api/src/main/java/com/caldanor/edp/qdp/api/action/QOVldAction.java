/*
 * A validation action on a query entity; it reports node type "QOValidationCmpInfo" and kind
 * QOVldAction, and the serializer pair on the class handles its JSON form.
 */
package com.caldanor.edp.qdp.api.action;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.action.QOVldActionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.action.QOVldActionSerializer;

@JsonSerialize(using = QOVldActionSerializer.class)
@JsonDeserialize(using = QOVldActionDeserializer.class)
public class QOVldAction  extends BaseAction {

    /**
     * The value is constant and depends on no field, so every instance reports the same node type.
     */
    @Override
    public String getNodeType() {
        return "QOValidationCmpInfo";
    }

    @Override
    public ActionType getActionType() {
        return ActionType.QOVldAction;
    }
}
