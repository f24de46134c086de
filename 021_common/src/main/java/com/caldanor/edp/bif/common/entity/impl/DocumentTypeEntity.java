/*
 * Holds a document type definition as a JPA entity mapped to table edpbifdocumenttype, and
 * converts it to and from a Gson JsonObject. ConvertToJsonObject and LoadFromJsonObject each build
 * on the base Entity result using the same set of attribute keys, so an object written by one can
 * be read back by the other with every field restored. ResetBeforeLoadFrom chains to the base
 * first, then returns every field to the value its declaration gives. The remaining methods are
 * plain accessors that do no validation and derive no values.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.entity.IDocumentTypeEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "edpbifdocumenttype")
public class DocumentTypeEntity extends com.caldanor.edp.aif.common.entity.impl.Entity implements IDocumentTypeEntity {

    /**
     * ResetBeforeLoadFrom restores the same values these declarations give (false for sysInit and
     * extend, JointQueryMode.DEFAULT, null otherwise), so a reset instance matches a newly
     * constructed one. A new field therefore needs its default in both places.
     */
    private String code;
    private String name;
    private boolean sysInit = false;
    private String moduleId;
    private String bizKind;
    private String bizType;
    private String suCode;
    private String voId;

    /**
     * Starts as DEFAULT. ConvertToJsonObject calls name() on it, so passing null to
     * setJointQueryMode makes a later conversion throw NullPointerException.
     */
    private JointQueryMode jointQueryMode = JointQueryMode.DEFAULT;
    private String jointQueryParameters;

    private String nodeName;
    /**
     * Each custom field is stored and serialized separately from its plain counterpart, and this
     * class never combines the two or falls back from one to the other.
     */
    private String customNodeName;
    private String nodeStyle;
    private String customNodeStyle;

    /**
     * The field lists are single strings copied verbatim to and from JSON, and this class never
     * splits or parses them.
     */
    private String summaryFields;
    private String customSummaryFields;
    private String displayFields;
    private String customDisplayFields;

    private boolean extend = false;

    @Override
    protected void ResetBeforeLoadFrom() {
        // Every field declared above must also be reset here to its declaration default.
        super.ResetBeforeLoadFrom();
        code = null;
        name = null;
        sysInit = false;
        moduleId = null;
        bizKind = null;
        bizType = null;
        suCode = null;
        voId = null;

        // It is restored to DEFAULT rather than null, so ConvertToJsonObject can call name() on a
        // reset instance.
        jointQueryMode = JointQueryMode.DEFAULT;
        jointQueryParameters = null;
        nodeName = null;
        customNodeName = null;
        nodeStyle = null;
        customNodeStyle = null;

        summaryFields = null;
        customSummaryFields = null;
        displayFields = null;
        customDisplayFields = null;

        extend = false;
    }

    /**
     * Starts from the object the base class builds and adds one attribute per field. Booleans go
     * in as booleans and jointQueryMode as its constant name, so DEFAULT is written as the string
     * "DEFAULT".
     */
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "code", code);
        BpmnModelJsonHelper.SetAttributeValue(obj, "name", name);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sysInit", sysInit);
        BpmnModelJsonHelper.SetAttributeValue(obj, "moduleId", moduleId);

        BpmnModelJsonHelper.SetAttributeValue(obj, "bizKind", bizKind);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizType", bizType);
        BpmnModelJsonHelper.SetAttributeValue(obj, "suCode", suCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voId", voId);

        BpmnModelJsonHelper.SetAttributeValue(obj, "jointQueryMode", jointQueryMode.name());
        BpmnModelJsonHelper.SetAttributeValue(obj, "jointQueryParameters", jointQueryParameters);
        BpmnModelJsonHelper.SetAttributeValue(obj, "nodeName", nodeName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "customNodeName", customNodeName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "nodeStyle", nodeStyle);
        BpmnModelJsonHelper.SetAttributeValue(obj, "customNodeStyle", customNodeStyle);

        BpmnModelJsonHelper.SetAttributeValue(obj, "summaryFields", summaryFields);
        BpmnModelJsonHelper.SetAttributeValue(obj, "customSummaryFields", customSummaryFields);
        BpmnModelJsonHelper.SetAttributeValue(obj, "displayFields", displayFields);
        BpmnModelJsonHelper.SetAttributeValue(obj, "customDisplayFields", customDisplayFields);

        BpmnModelJsonHelper.SetAttributeValue(obj, "extend", extend);

        // Returns the same instance the base call produced, now carrying both the base attributes
        // and the document-type attributes.
        return obj;
    }

    public void LoadFromJsonObject(JsonObject obj) {
        // The base attributes are read first. Each field is then assigned from the same key
        // ConvertToJsonObject writes, so the two methods must list identical keys.
        super.LoadFromJsonObject(obj);
        this.code = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "code");
        this.name = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "name");
        // sysInit and extend are read with the boolean accessor, which matches the boolean values
        // ConvertToJsonObject writes for them.
        this.sysInit = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "sysInit");
        this.moduleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "moduleId");

        this.bizKind = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizKind");
        this.bizType = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizType");
        this.suCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "suCode");
        this.voId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voId");

        // The stored text must match a JointQueryMode constant name exactly, including case.
        // Enum.valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException for a null one, so "default" fails while "DEFAULT" loads.
        this.jointQueryMode = JointQueryMode.valueOf(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "jointQueryMode"));
        this.jointQueryParameters = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "jointQueryParameters");
        this.nodeName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "nodeName");
        this.customNodeName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "customNodeName");
        this.nodeStyle = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "nodeStyle");
        this.customNodeStyle = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "customNodeStyle");

        this.summaryFields = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "summaryFields");
        this.customSummaryFields = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "customSummaryFields");
        this.displayFields = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "displayFields");
        this.customDisplayFields = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "customDisplayFields");

        this.extend = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "extend");
    }

    /// <summary>
    /// 编码
    /// </summary>
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /// <summary>
    /// 名称
    /// </summary>
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /// <summary>
    /// 系统内置
    /// </summary>
    public boolean isSysInit() {
        return sysInit;
    }

    public void setSysInit(boolean sysInit) {
        this.sysInit = sysInit;
    }

    /// <summary>
    /// 模块Id
    /// </summary>
    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    /// <summary>
    /// 业务种类
    /// </summary>
    public String getBizKind() {
        return bizKind;
    }

    public void setBizKind(String bizKind) {
        this.bizKind = bizKind;
    }

    /// <summary>
    /// 业务类型
    /// </summary>
    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    /// <summary>
    /// SuCode
    /// </summary>
    public String getSuCode() {
        return suCode;

    }

    public void setSuCode(String suCode) {
        this.suCode = suCode;
    }

    /// <summary>
    /// VOID
    /// </summary>
    public String getVoId() {
        return voId;

    }

    public void setVoId(String voId) {
        this.voId = voId;
    }

    /// <summary>
    /// 联查单据模式
    /// </summary>
    public JointQueryMode getJointQueryMode() {
        return jointQueryMode;
    }

    public void setJointQueryMode(JointQueryMode jointQueryMode) {
        this.jointQueryMode = jointQueryMode;
    }

    /// <summary>
    /// 联查单据传参接口
    /// </summary>
    public String getJointQueryParameters() {
        return jointQueryParameters;
    }

    public void setJointQueryParameters(String queryParameters) {
        this.jointQueryParameters = queryParameters;
	}

    /// <summary>
    /// 节点名称显示模板
    /// </summary>
    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getCustomNodeName() {
        return customNodeName;
    }

    public void setCustomNodeName(String customNodeName) {
        this.customNodeName = customNodeName;
    }

    /// <summary>
    /// 节点设置
    /// </summary>
    public String getNodeStyle() {
        return nodeStyle;
    }

    public void setNodeStyle(String nodeStyle) {
        this.nodeStyle = nodeStyle;
    }

    public String getCustomNodeStyle() {
        return customNodeStyle;
    }

    public void setCustomNodeStyle(String customNodeStyle) {
        this.customNodeStyle = customNodeStyle;
    }

    /// <summary>
    /// 摘要字段
    /// </summary>
    public String getSummaryFields() {
        return summaryFields;
    }

    public void setSummaryFields(String summaryFields) {
        this.summaryFields = summaryFields;
    }

    public String getCustomSummaryFields() {
        return customSummaryFields;
    }

    public void setCustomSummaryFields(String customSummaryFields) {
        this.customSummaryFields = customSummaryFields;
    }

    /// <summary>
    /// 展示字段
    /// </summary>
    public String getDisplayFields() {
        return displayFields;
    }

    public void setDisplayFields(String displayFields) {
        this.displayFields = displayFields;
    }

    public String getCustomDisplayFields() {
        return customDisplayFields;
    }

    public void setCustomDisplayFields(String customDisplayFields) {
        this.customDisplayFields = customDisplayFields;
    }

    /// <summary>
    /// 可扩展
    /// </summary>
    public boolean isExtend() {
        return extend;
    }

    public void setExtend(boolean extend) {
        this.extend = extend;
    }

}
