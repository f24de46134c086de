/*
 * Stores a business-event metadata record as a JPA entity on table edpaifbizevent and converts it
 * to and from a Gson JsonObject. On top of the MetadataEntity base it keeps an enabled flag and
 * the metadata and component ids of the be event router and the biz event agent. It also keeps be
 * and vo ids with their root, parent and path values, two expression ids, and the router's class
 * type name. ConvertToJsonObject and LoadFromJsonObject let the base class go first, then handle
 * each own field under a JSON key equal to its field name. ResetBeforeLoadFrom returns the fields
 * to their declared starting values. A new field needs entries in all three methods to survive a
 * JSON round trip.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.IBizEventEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Table;

@javax.persistence.Entity
@Table(name = "edpaifbizevent")
public class BizEventEntity extends MetadataEntity implements IBizEventEntity {

    /**
     * The only non-string field. It starts as true both here and in ResetBeforeLoadFrom, so a
     * record counts as enabled until something sets it to false.
     */
    private boolean isEnabled = true;

    /**
     * BE事件转发构件元数据Id
     */
    private String beEventRouterMetadataId;

    /**
     * BE事件转发构件组件Id
     */
    private String beEventRouterComponentId;

    /**
     * BIZ事件构件元数据Id
     */
    private String bizEventAgentMetadataId;

    /**
     * BIZ事件构件组件Id
     */
    private String bizEventAgentComponentId;

    /**
     * Be metadata id, paired with the be id, vo metadata id and vo id below. All four are
     * independent strings that no method derives from another.
     */
    private String beMetadataId;

    private String beId;

    private String voMetadataId;

    private String voId;

    /**
     * canDo条件表达式Id
     */
    private String canDoExpressionId;

    /**
     * 业务流程图Id表达式Id
     */
    private String bizFlowchartIdExpressionId;

    /**
     * BE事件转发构件的类型名称
     */
    private String beEventRouterClassTypeName;

    /**
     * Root, parent and path values for the be metadata id and the be id. They are kept as given,
     * with no check that the path agrees with the root and parent.
     */
    private String beMetadataRootId;
    private String beMetadataParentId;
    private String beMetadataIdPath;
    private String beRootId;
    private String beParentId;
    private String beIdPath;

    /**
     * The matching root, parent and path values for the vo side. They are reset, serialized and
     * loaded in the same order as the be group.
     */
    private String voMetadataRootId;
    private String voMetadataParentId;
    private String voMetadataIdPath;
    private String voRootId;
    private String voParentId;
    private String voIdPath;

    /**
     * Runs the base reset first, then sets isEnabled back to true and every string field to null,
     * matching the declared initializers. A field left out of this list would carry a value from
     * earlier data into the next load whenever this reset is used.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();

        // Set to true rather than false to match the field initializer. Java's default for a
        // boolean field would leave a reset record disabled.
        isEnabled = true;

        this.beEventRouterMetadataId = null;
        this.beEventRouterComponentId = null;
        this.bizEventAgentMetadataId = null;
        this.bizEventAgentComponentId = null;
        this.beMetadataId = null;
        this.beId = null;
        this.voMetadataId = null;
        this.voId = null;
        this.canDoExpressionId = null;
        this.bizFlowchartIdExpressionId = null;
        this.beEventRouterClassTypeName = null;
        this.beMetadataRootId = null;
        this.beMetadataParentId = null;
        this.beMetadataIdPath = null;
        this.beRootId = null;
        this.beParentId = null;
        this.beIdPath = null;
        this.voMetadataRootId = null;
        this.voMetadataParentId = null;
        this.voMetadataIdPath = null;
        this.voRootId = null;
        this.voParentId = null;
        this.voIdPath = null;
    }

    /**
     * Builds on the base JsonObject and adds twenty-four own attributes, one per field. How null
     * string values are written is left to BpmnModelJsonHelper.
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        // Passed as a primitive boolean, unlike the string fields below. It must therefore be read
        // back with GetAttributeValueAsBoolean, as LoadFromJsonObject does.
        BpmnModelJsonHelper.SetAttributeValue(obj, "isEnabled", isEnabled);
        BpmnModelJsonHelper.SetAttributeValue(obj, "beEventRouterMetadataId", beEventRouterMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "beEventRouterComponentId", beEventRouterComponentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizEventAgentMetadataId", bizEventAgentMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizEventAgentComponentId", bizEventAgentComponentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "beMetadataId", beMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "beId", beId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voMetadataId", voMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voId", voId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "canDoExpressionId", canDoExpressionId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartIdExpressionId", bizFlowchartIdExpressionId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "beEventRouterClassTypeName", beEventRouterClassTypeName);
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
     * Reads the same twenty-four keys back after the base class loads its part. Each key string
     * must match its counterpart in ConvertToJsonObject exactly, or the field gets whatever the
     * helper returns for an absent attribute.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        // Overwritten from JSON every time, so the true default from the initializer and the reset
        // lasts only if the helper yields true for this key. What it yields for a missing key is
        // decided by BpmnModelJsonHelper.
        isEnabled = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "isEnabled");
        this.beEventRouterMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "beEventRouterMetadataId");
        this.beEventRouterComponentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "beEventRouterComponentId");
        this.bizEventAgentMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizEventAgentMetadataId");
        this.bizEventAgentComponentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizEventAgentComponentId");
        this.beMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "beMetadataId");
        this.beId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "beId");
        this.voMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voMetadataId");
        this.voId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voId");
        this.canDoExpressionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "canDoExpressionId");
        this.bizFlowchartIdExpressionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartIdExpressionId");
        this.beEventRouterClassTypeName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "beEventRouterClassTypeName");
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
     * Returns the flag as stored, with no other condition such as expression results applied. The
     * name getIsEnabled is the one declared by the method it overrides.
     */
    @Override
    public boolean getIsEnabled() {
        return this.isEnabled;
    }

    /**
     * Changes only the flag. The router, agent and expression ids are kept whatever value is set
     * here.
     */
    @Override
    public void setIsEnabled(boolean value) {
        this.isEnabled = value;
    }

    /**
     * BE元数据Id
     */
    @Override
    public String getBeMetadataId() {
        return this.beMetadataId;
    }

    /**
     * Stores the value as given. The be metadata root, parent and path fields are not changed, so
     * callers set them together to keep them consistent.
     */
    @Override
    public void setBeMetadataId(String value) {
        this.beMetadataId = value;
    }

    /**
     * BE事件转发构件元数据Id
     */
    @Override
    public String getBeEventRouterMetadataId() {
        return this.beEventRouterMetadataId;
    }

    @Override
    public void setBeEventRouterMetadataId(String value) {
        this.beEventRouterMetadataId = value;
    }

    /**
     * BE 事件转发构件 所属的组件 id
     */
    @Override
    public String getBeEventRouterComponentId() {
        return this.beEventRouterComponentId;
    }

    @Override
    public void setBeEventRouterComponentId(String value) {
        this.beEventRouterComponentId = value;
    }

    /**
     * BIZ事件构件元数据Id
     */
    @Override
    public String getBizEventAgentMetadataId() {
        return this.bizEventAgentMetadataId;
    }

    @Override
    public void setBizEventAgentMetadataId(String value) {
        this.bizEventAgentMetadataId = value;
    }

    /**
     * BIZ事件构件组件Id
     */
    @Override
    public String getBizEventAgentComponentId() {
        return this.bizEventAgentComponentId;
    }

    @Override
    public void setBizEventAgentComponentId(String value) {
        this.bizEventAgentComponentId = value;
    }

    @Override
    public String getVoMetadataId() {
        return this.voMetadataId;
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

    /**
     * Returns only the id of the canDo expression. Nothing in this class stores or evaluates the
     * expression itself.
     */
    @Override
    public String getCanDoExpressionId() {
        return this.canDoExpressionId;
    }

    @Override
    public void setCanDoExpressionId(String value) {
        this.canDoExpressionId = value;
    }

    /**
     * Returns only the id of the expression that yields a business flowchart id. Resolving that id
     * is not done here.
     */
    @Override
    public String getBizFlowchartIdExpressionId() {
        return this.bizFlowchartIdExpressionId;
    }

    @Override
    public void setBizFlowchartIdExpressionId(String value) {
        this.bizFlowchartIdExpressionId = value;
    }

    /**
     * Class type name of the be event router, kept as text. This class never loads or checks it as
     * a type.
     */
    @Override
    public String getBeEventRouterClassTypeName() {
        return this.beEventRouterClassTypeName;
    }

    @Override
    public void setBeEventRouterClassTypeName(String value) {
        this.beEventRouterClassTypeName = value;
    }

    /**
     * The root, parent and path accessors from here to the end are plain pass-throughs. Setting
     * one never updates the others in the same group.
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
