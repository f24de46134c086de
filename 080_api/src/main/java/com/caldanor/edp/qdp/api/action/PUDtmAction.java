/*
 * An action triggered through a process unit; it reports node type "PUDeterminationCmpInfo" and
 * kind PUDtmAction, and the serializer pair on the class handles its JSON form.
 */
package com.caldanor.edp.qdp.api.action;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.action.PUDtmActionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.action.PUDtmActionSerializer;

@JsonSerialize(using = PUDtmActionSerializer.class)
@JsonDeserialize(using = PUDtmActionDeserializer.class)
public class PUDtmAction extends BaseAction {

    /**
     * PUDetermination's action field holds this type, so this is the node type reached from that
     * field.
     */
    @Override
    public String getNodeType() {
        return "PUDeterminationCmpInfo";
    }

    @Override
    public ActionType getActionType() {
        return ActionType.PUDtmAction;
    }
}
