/*
 * An action triggered through a query object; it reports node type "QODeterminationCmpInfo" and
 * kind QODtmAction, and the serializer pair on the class handles its JSON form.
 */
package com.caldanor.edp.qdp.api.action;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.action.QODtmActionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.action.QODtmActionSerializer;

@JsonSerialize(using = QODtmActionSerializer.class)
@JsonDeserialize(using = QODtmActionDeserializer.class)
public class QODtmAction extends BaseAction {

    /**
     * QODetermination's action field holds this type, so this is the node type reached from that
     * field.
     */
    @Override
    public String getNodeType() {
        return "QODeterminationCmpInfo";
    }

    @Override
    public ActionType getActionType() {
        return ActionType.QODtmAction;
    }
}
