/*
 * Query condition that pairs a source record with a target record, each side named by the same
 * five TextValue items: a BE id, a VO id, a data id, a table name and a parent data id. It
 * converts to a JSON object by adding each item under a key equal to its field name, and it loads
 * by reading those same keys back. Reset, write and read each touch all ten fields. A new field
 * must therefore be added to all three methods, with the same key in write and read, or it will
 * not survive a round trip.
 */
package com.caldanor.edp.aif.runtime;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.common.TextValue;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class AssociationEntityQueryCondition extends JsonConvertableImpl {
    /**
     * Source-side items, mirrored one for one by the tar fields below.
     */
    private TextValue srcBeId;

    private TextValue srcVoId;

    private TextValue srcDataId;

    private TextValue srcTableName;

    private TextValue srcParentDataId;

    /**
     * Target side, in the same order as the source fields and with the same five roles.
     */
    private TextValue tarBeId;

    private TextValue tarVoId;

    private TextValue tarDataId;

    private TextValue tarTableName;

    private TextValue tarParentDataId;

    /**
     * Sets all ten fields to null after the base reset, so no field keeps a value from an earlier
     * state.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        srcBeId = null;
        srcVoId = null;
        srcDataId = null;
        srcTableName = null;
        srcParentDataId = null;
        tarBeId = null;
        tarVoId = null;
        tarDataId = null;
        tarTableName = null;
        tarParentDataId = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        // The base class builds the object first and each item is then added to it, so base
        // attributes and these ten keys share one JSON object and must not clash.
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue( obj, "srcBeId", srcBeId );
        BpmnModelJsonHelper.SetAttributeValue( obj, "srcVoId", srcVoId );
        BpmnModelJsonHelper.SetAttributeValue( obj, "srcDataId", srcDataId );
        BpmnModelJsonHelper.SetAttributeValue( obj, "srcTableName", srcTableName );
        BpmnModelJsonHelper.SetAttributeValue( obj, "srcParentDataId", srcParentDataId );
        BpmnModelJsonHelper.SetAttributeValue( obj, "tarBeId", tarBeId );
        BpmnModelJsonHelper.SetAttributeValue( obj, "tarVoId", tarVoId );
        BpmnModelJsonHelper.SetAttributeValue( obj, "tarDataId", tarDataId );
        BpmnModelJsonHelper.SetAttributeValue( obj, "tarTableName", tarTableName );
        BpmnModelJsonHelper.SetAttributeValue( obj, "tarParentDataId", tarParentDataId );
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        // Base attributes load first. Each field is then read back by the same key as a TextValue,
        // the class passed to the helper.
        super.LoadFromJsonObject(obj);
        srcBeId = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable( obj, "srcBeId", TextValue.class );
        srcVoId = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable( obj, "srcVoId", TextValue.class );
        srcDataId = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable( obj, "srcDataId", TextValue.class );
        srcTableName = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable( obj, "srcTableName", TextValue.class );
        srcParentDataId = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable( obj, "srcParentDataId", TextValue.class );
        tarBeId = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable( obj, "tarBeId", TextValue.class );
        tarVoId = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable( obj, "tarVoId", TextValue.class );
        tarDataId = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable( obj, "tarDataId", TextValue.class );
        tarTableName = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable( obj, "tarTableName", TextValue.class );
        // Read order does not matter because each key is looked up by name; only the key names
        // must agree with ConvertToJsonObject.
        tarParentDataId = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable( obj, "tarParentDataId", TextValue.class );

    }


    /**
     * Getters and setters return and store the TextValue reference itself, with no copy.
     */
    public TextValue getSrcBeId() {
        return srcBeId;
    }

    public void setSrcBeId(TextValue srcBeId) {
        this.srcBeId = srcBeId;
    }

    public TextValue getSrcVoId() {
        return srcVoId;
    }

    public void setSrcVoId(TextValue srcVoId) {
        this.srcVoId = srcVoId;
    }

    public TextValue getSrcDataId() {
        return srcDataId;
    }

    public void setSrcDataId(TextValue srcDataId) {
        this.srcDataId = srcDataId;
    }

    public TextValue getSrcTableName() {
        return srcTableName;
    }

    public void setSrcTableName(TextValue srcTableName) {
        this.srcTableName = srcTableName;
    }

    public TextValue getSrcParentDataId() {
        return srcParentDataId;
    }

    public void setSrcParentDataId(TextValue srcParentDataId) {
        this.srcParentDataId = srcParentDataId;
    }

    /**
     * Target-side accessors follow the same pattern as the source side.
     */
    public TextValue getTarBeId() {
        return tarBeId;
    }

    public void setTarBeId(TextValue tarBeId) {
        this.tarBeId = tarBeId;
    }

    public TextValue getTarVoId() {
        return tarVoId;
    }

    public void setTarVoId(TextValue tarVoId) {
        this.tarVoId = tarVoId;
    }

    public TextValue getTarDataId() {
        return tarDataId;
    }

    public void setTarDataId(TextValue tarDataId) {
        this.tarDataId = tarDataId;
    }

    public TextValue getTarTableName() {
        return tarTableName;
    }

    public void setTarTableName(TextValue tarTableName) {
        this.tarTableName = tarTableName;
    }

    public TextValue getTarParentDataId() {
        return tarParentDataId;
    }

    public void setTarParentDataId(TextValue tarParentDataId) {
        this.tarParentDataId = tarParentDataId;
    }
}
