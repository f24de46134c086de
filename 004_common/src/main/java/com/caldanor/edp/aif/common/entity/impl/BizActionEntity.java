/*
 * Stores a business-action metadata record as a JPA entity on table edpaifbizaction and converts
 * it to and from a Gson JsonObject. On top of the MetadataEntity base it keeps a type name, the
 * agent's metadata id, component id and class type name, and two matching groups of be and vo
 * identifiers, each with root, parent and path values. ConvertToJsonObject and LoadFromJsonObject
 * both let the base class handle its part first. Each then writes or reads every own field under a
 * JSON key spelled exactly like the field name. ResetBeforeLoadFrom puts the fields back to their
 * declared starting values. A field added here must be added to all three methods, or it will be
 * lost on a JSON round trip or kept over from earlier data.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.BizActionType;
import com.caldanor.edp.aif.common.entity.IBizActionEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Table;

@javax.persistence.Entity
@Table(name = "edpaifbizaction")
public class BizActionEntity extends MetadataEntity implements IBizActionEntity {

    /**
     * 业务动作类型,默认为DEFAULT
     */
    private String bizActionType = BizActionType.DEFAULT.name();

    /**
     * Metadata id of the agent, paired with the component id below. Both are plain strings with no
     * format check, and they stay null until set or loaded.
     */
    private String bizActionAgentMetadataId;

    private String bizActionAgentComponentId;

    /**
     * The be and vo metadata ids and plain ids. No accessor derives one of these from another, so
     * each must be set on its own.
     */
    private String beMetadataId;
    private String beId;
    private String voMetadataId;
    private String voId;
    /**
     * Class type name of the agent, kept as text. Nothing in this class resolves or loads it as a
     * type.
     */
    private String bizActionAgentClassTypeName;

    /**
     * Root, parent and path values for the be metadata id and the be id. They are stored exactly
     * as given, and nothing checks that a path agrees with its root and parent.
     */
    private String beMetadataRootId;
    private String beMetadataParentId;
    private String beMetadataIdPath;
    private String beRootId;
    private String beParentId;
    private String beIdPath;

    /**
     * Root, parent and path values for the vo side, laid out the same way as the be group above
     * and serialized in the same order.
     */
    private String voMetadataRootId;
    private String voMetadataParentId;
    private String voMetadataIdPath;
    private String voRootId;
    private String voParentId;
    private String voIdPath;

    /**
     * Runs the base reset first, then restores every own field to its declared initial value: the
     * type goes back to the DEFAULT name and every id to null. When this reset runs, a reused
     * instance keeps nothing from earlier data, but only for fields listed here.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();

        // Reset to DEFAULT's name rather than null, matching the field initializer. This way
        // getBizActionType returns a constant name right after a reset.
        bizActionType = BizActionType.DEFAULT.name();
        beMetadataId = null;
        bizActionAgentMetadataId = null;
        bizActionAgentComponentId = null;
        voMetadataId = null;
        beId = null;
        voId = null;
        bizActionAgentClassTypeName = null;
        beMetadataRootId = null;
        beMetadataParentId = null;
        beMetadataIdPath = null;
        beRootId = null;
        beParentId = null;
        beIdPath = null;
        voMetadataRootId = null;
        voMetadataParentId = null;
        voMetadataIdPath = null;
        voRootId = null;
        voParentId = null;
        voIdPath = null;
    }

    /**
     * Starts from the JsonObject the base class builds, then adds twenty own attributes, one per
     * field. What SetAttributeValue does with a null field is left to BpmnModelJsonHelper.
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "bizActionType", bizActionType);
        BpmnModelJsonHelper.SetAttributeValue(obj, "beMetadataId", beMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizActionAgentMetadataId", bizActionAgentMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizActionAgentComponentId", bizActionAgentComponentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voMetadataId", voMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "beId", beId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voId", voId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizActionAgentClassTypeName", bizActionAgentClassTypeName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "beMetadataRootId", beMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "beMetadataParentId", beMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "beMetadataIdPath", beMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "beRootId", beRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "beParentId", beParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "beIdPath", beIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voMetadataRootId", voMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voMetadataParentId", voMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voMetadataIdPath", voMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voRootId", voRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voParentId", voParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voIdPath", voIdPath);
        return obj;
    }

    /**
     * Mirror of ConvertToJsonObject: the base fields load first, then each own field is read back
     * from the key it was written under. Both methods must therefore list the same key strings.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        // Assigned directly instead of through setBizActionType, so this path skips the valueOf
        // check. The field takes whatever string the helper returns for the key, even one that
        // names no BizActionType constant.
        this.bizActionType = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizActionType");
        this.beMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "beMetadataId");
        this.bizActionAgentMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizActionAgentMetadataId");
        this.bizActionAgentComponentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizActionAgentComponentId");
        this.voMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voMetadataId");
        this.beId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "beId");
        this.voId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voId");
        this.bizActionAgentClassTypeName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizActionAgentClassTypeName");
        this.beMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "beMetadataRootId");
        this.beMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "beMetadataParentId");
        this.beMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "beMetadataIdPath");
        this.beRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "beRootId");
        this.beParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "beParentId");
        this.beIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "beIdPath");
        this.voMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voMetadataRootId");
        this.voMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voMetadataParentId");
        this.voMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voMetadataIdPath");
        this.voRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voRootId");
        this.voParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voParentId");
        this.voIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voIdPath");
    }

    /**
     * Returns the stored name string, not the enum constant; a caller that needs the enum must
     * convert it with BizActionType.valueOf.
     */
    @Override
    public String getBizActionType() {
        return bizActionType;
    }

    /**
     * Accepts only text that names a BizActionType constant, matched case-sensitively. For
     * example, "DEFAULT" passes through valueOf and name() and is stored as "DEFAULT". "default"
     * throws IllegalArgumentException, and null throws NullPointerException; in both cases the
     * field keeps its old value.
     */
    @Override
    public void setBizActionType(String value) {
        this.bizActionType = BizActionType.valueOf(value).name();
    }

    @Override
    public String getBeMetadataId() {
        return beMetadataId;
    }

    /**
     * Stores the value as given. The be metadata root, parent and path fields are not changed, so
     * callers must set them separately to keep them in step.
     */
    @Override
    public void setBeMetadataId(String value) {
        this.beMetadataId = value;
    }

    @Override
    public String getBizActionAgentMetadataId() {
        return bizActionAgentMetadataId;
    }

    @Override
    public void setBizActionAgentMetadataId(String value) {
        this.bizActionAgentMetadataId = value;
    }

    @Override
    public String getBizActionAgentComponentId() {
        return bizActionAgentComponentId;
    }

    @Override
    public void setBizActionAgentComponentId(String value) {
        this.bizActionAgentComponentId = value;
    }

    @Override
    public String getVoMetadataId() {
        return voMetadataId;
    }

    @Override
    public void setVoMetadataId(String value) {
        this.voMetadataId = value;
    }

    @Override
    public String getBeId() {
        return this.beId;
    }

    @Override
    public void setBeId(String value) {
        this.beId = value;
    }

    @Override
    public String getVoId() {
        return this.voId;
    }

    @Override
    public void setVoId(String value) {
        this.voId = value;
    }

    @Override
    public String getBizActionAgentClassTypeName() {
        return this.bizActionAgentClassTypeName;
    }

    @Override
    public void setBizActionAgentClassTypeName(String value) {
        this.bizActionAgentClassTypeName = value;
    }

    /**
     * The root, parent and path accessors from here to the end are plain pass-throughs. Setting
     * one of them never updates a related field in the same group.
     */
    @Override
    public String getBeMetadataRootId() {
        return beMetadataRootId;
    }

    @Override
    public void setBeMetadataRootId(String beMetadataRootId) {
        this.beMetadataRootId = beMetadataRootId;
    }

    @Override
    public String getBeMetadataParentId() {
        return beMetadataParentId;
    }

    @Override
    public void setBeMetadataParentId(String beMetadataParentId) {
        this.beMetadataParentId = beMetadataParentId;
    }

    @Override
    public String getBeMetadataIdPath() {
        return beMetadataIdPath;
    }

    @Override
    public void setBeMetadataIdPath(String beMetadataIdPath) {
        this.beMetadataIdPath = beMetadataIdPath;
    }

    @Override
    public String getBeRootId() {
        return beRootId;
    }

    @Override
    public void setBeRootId(String beRootId) {
        this.beRootId = beRootId;
    }

    @Override
    public String getBeParentId() {
        return beParentId;
    }

    @Override
    public void setBeParentId(String beParentId) {
        this.beParentId = beParentId;
    }

    @Override
    public String getBeIdPath() {
        return beIdPath;
    }

    @Override
    public void setBeIdPath(String beIdPath) {
        this.beIdPath = beIdPath;
    }

    @Override
    public String getVoMetadataRootId() {
        return voMetadataRootId;
    }

    @Override
    public void setVoMetadataRootId(String voMetadataRootId) {
        this.voMetadataRootId = voMetadataRootId;
    }

    @Override
    public String getVoMetadataParentId() {
        return voMetadataParentId;
    }

    @Override
    public void setVoMetadataParentId(String voMetadataParentId) {
        this.voMetadataParentId = voMetadataParentId;
    }

    @Override
    public String getVoMetadataIdPath() {
        return voMetadataIdPath;
    }

    @Override
    public void setVoMetadataIdPath(String voMetadataIdPath) {
        this.voMetadataIdPath = voMetadataIdPath;
    }

    @Override
    public String getVoRootId() {
        return voRootId;
    }

    @Override
    public void setVoRootId(String voRootId) {
        this.voRootId = voRootId;
    }

    @Override
    public String getVoParentId() {
        return voParentId;
    }

    @Override
    public void setVoParentId(String voParentId) {
        this.voParentId = voParentId;
    }

    @Override
    public String getVoIdPath() {
        return voIdPath;
    }

    @Override
    public void setVoIdPath(String voIdPath) {
        this.voIdPath = voIdPath;
    }
}
