/*
 * A query-object determination that adds two things to Determination: a QODtmAction to run and a
 * QODtmTriggerType that picks the query or render stage it fires at. The serializer pair on the
 * class handles its JSON form, and getNodeType reports "QODetermination".
 */
package com.caldanor.edp.qdp.api.determination.qo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.action.QODtmAction;
import com.caldanor.edp.qdp.api.determination.Determination;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.QODeterminationDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.QODeterminationSerializer;

@JsonSerialize(using = QODeterminationSerializer.class)
@JsonDeserialize(using = QODeterminationDeserializer.class)
public class QODetermination extends Determination {
    /**
     * This field is stored under the JSON name "CustomAction" even though its type is QODtmAction;
     * PUDetermination uses the same key.
     */
    @JsonProperty("CustomAction")
    private QODtmAction action ;

    @JsonProperty("TriggerType")
    private QODtmTriggerType dtmTriggerType;
    public QODtmTriggerType getDtmTriggerType() {
        return dtmTriggerType;
    }

    public void setDtmTriggerType(QODtmTriggerType v) {
        dtmTriggerType = v;
    }


    public QODtmAction getAction() {
        return action;
    }

    public void setAction(QODtmAction v) {
        action = v;
    }

    @Override
    public String getNodeType() {
        return "QODetermination";
    }
}
