/*
 * Records one mapping link between a source record and a target record, all as strings. For each
 * side it holds the root, parent and own table name and data id, plus a table-name path and a
 * data-id path; it also holds a relation name, a mapping unit id and an association type.
 * ConvertToJsonObject and LoadFromJsonObject build on the base class first and then write or read
 * one key per field, each key spelled like its field, so a written object loads back into the same
 * values. CreationRuleExecutorAssociations loads its associations list with this class as the
 * element type.
 */
package com.caldanor.edp.aif.runtime;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class MappingAssociation extends JsonConvertableImpl {
    //region 属性
    private String relationName;
    /**
     * The source side is stored as three pairs (root, parent and own table), each a table name and
     * a data id. The pairs are independent strings, and nothing here checks that they agree.
     */
    private String srcRootTableName;
    private String srcRootDataId;
    private String srcParentTableName;
    private String srcParentDataId;
    private String srcTableName;
    private String srcDataId;

    /**
     * The two source path strings are kept apart from the table-level pairs above and are copied
     * in and out without being parsed.
     */
    private String srcTableNamePath;
    private String srcDataIdPath;

    /**
     * The target side mirrors the source side pair for pair, and its JSON keys carry the tar
     * prefix in place of src.
     */
    private String tarRootTableName;
    private String tarRootDataId;
    private String tarParentTableName;
    private String tarParentDataId;
    private String tarTableName;
    private String tarDataId;

    private String tarTableNamePath;
    private String tarDataIdPath;

    /**
     * Holds a mapping unit by id only. MappingConfigInfo carries a field with the same name and
     * the same JSON key.
     */
    private String mappingUnitId;

    /**
     * Kept as free text. No values are defined or checked in this class.
     */
    private String associationType;
    //endregion

    //region 构造
    public MappingAssociation() {
        super();
    }

    //endregion

    //region 序列化
    @Override
    protected void ResetBeforeLoadFrom() {
        // After the base reset every field returns to null, the same state a new instance has,
        // since the constructor assigns nothing. The order of these assignments has no effect
        // because the fields are independent.
        super.ResetBeforeLoadFrom();
        relationName = null;
        srcRootTableName = null;
        srcRootDataId = null;
        srcParentTableName = null;
        srcParentDataId = null;
        srcTableName = null;
        srcDataId = null;

        tarRootTableName = null;
        tarRootDataId = null;
        tarParentTableName = null;
        tarParentDataId = null;
        tarTableName = null;
        tarDataId = null;

        srcTableNamePath = null;
        srcDataIdPath = null;
        tarTableNamePath = null;
        tarDataIdPath = null;

        mappingUnitId = null;

        associationType = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        // Starts from the base object so the base attributes survive, then adds one attribute per
        // field. A new field must be added here, in LoadFromJsonObject and in ResetBeforeLoadFrom,
        // or it is dropped on write or read.
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "relationName", relationName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcRootTableName", srcRootTableName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcRootDataId", srcRootDataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcParentTableName", srcParentTableName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcParentDataId", srcParentDataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcTableName", srcTableName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcDataId", srcDataId);

        BpmnModelJsonHelper.SetAttributeValue(obj, "tarRootTableName", tarRootTableName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarRootDataId", tarRootDataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarParentTableName", tarParentTableName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarParentDataId", tarParentDataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarTableName", tarTableName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarDataId", tarDataId);

        // The four path attributes are written after both sides' table and id attributes, unlike
        // the field order. Reading back depends only on the key names.
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcTableNamePath", srcTableNamePath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcDataIdPath", srcDataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarTableNamePath", tarTableNamePath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarDataIdPath", tarDataIdPath);

        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingUnitId", mappingUnitId);

        BpmnModelJsonHelper.SetAttributeValue(obj, "associationType", associationType);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        // Base attributes are read first. Then each field takes the attribute of the same name,
        // replacing whatever value it held.
        super.LoadFromJsonObject(obj);

        relationName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "relationName");
        srcRootTableName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcRootTableName");
        srcRootDataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcRootDataId");
        srcParentTableName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcParentTableName");
        srcParentDataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcParentDataId");
        srcTableName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcTableName");
        srcDataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcDataId");

        tarRootTableName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarRootTableName");
        tarRootDataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarRootDataId");
        tarParentTableName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarParentTableName");
        tarParentDataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarParentDataId");
        tarTableName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarTableName");
        tarDataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarDataId");

        srcTableNamePath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcTableNamePath");
        srcDataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcDataIdPath");
        tarTableNamePath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarTableNamePath");
        tarDataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarDataIdPath");

        mappingUnitId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingUnitId");

        associationType = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "associationType");
    }
    //endregion

    //region 属性设置/访问
    public final String getRelationName() {
        return relationName;
    }

    public final void setRelationName(String value) {
        relationName = value;
    }

    public final String getSrcRootTableName() {
        return srcRootTableName;
    }

    public final void setSrcRootTableName(String value) {
        srcRootTableName = value;
    }

    public final String getSrcRootDataId() {
        return srcRootDataId;
    }

    public final void setSrcRootDataId(String value) {
        srcRootDataId = value;
    }

    public final String getSrcParentTableName() {
        return srcParentTableName;
    }

    public final void setSrcParentTableName(String value) {
        srcParentTableName = value;
    }

    public final String getSrcParentDataId() {
        return srcParentDataId;
    }

    public final void setSrcParentDataId(String value) {
        srcParentDataId = value;
    }

    public final String getSrcTableName() {
        return srcTableName;
    }

    public final void setSrcTableName(String value) {
        srcTableName = value;
    }

    public final String getSrcDataId() {
        return srcDataId;
    }

    public final void setSrcDataId(String value) {
        srcDataId = value;
    }

    /**
     * 源表名对应的id path
     *
     * @return
     */
    public final String getSrcTableNamePath() {
        return srcTableNamePath;
    }

    public final void setSrcTableNamePath(String value) {
        // Stored as given. This class neither builds nor parses the path, so its separator and
        // segment order are set by whoever fills it.
        srcTableNamePath = value;
    }

    /**
     * 源表数据标识id path
     *
     * @return
     */
    public final String getSrcDataIdPath() {
        return srcDataIdPath;
    }

    public final void setSrcDataIdPath(String value) {
        srcDataIdPath = value;
    }

    public final String getTarRootTableName() {
        return tarRootTableName;
    }

    public final void setTarRootTableName(String value) {
        tarRootTableName = value;
    }

    public final String getTarRootDataId() {
        return tarRootDataId;
    }

    public final void setTarRootDataId(String value) {
        tarRootDataId = value;
    }

    public final String getTarParentTableName() {
        return tarParentTableName;
    }

    public final void setTarParentTableName(String value) {
        tarParentTableName = value;
    }

    public final String getTarParentDataId() {
        return tarParentDataId;
    }

    public final void setTarParentDataId(String value) {
        tarParentDataId = value;
    }

    public final String getTarTableName() {
        return tarTableName;
    }

    public final void setTarTableName(String value) {
        tarTableName = value;
    }

    public final String getTarDataId() {
        return tarDataId;
    }

    public final void setTarDataId(String value) {
        tarDataId = value;
    }

    /**
     * 目标表名对应的id path
     *
     * @return
     */
    public final String getTarTableNamePath() {
        return tarTableNamePath;
    }

    public final void setTarTableNamePath(String value) {
        tarTableNamePath = value;
    }

    /**
     * 目标表数据标识ID PATH
     *
     * @return
     */
    public final String getTarDataIdPath() {
        return tarDataIdPath;
    }

    public final void setTarDataIdPath(String value) {
        tarDataIdPath = value;
    }

    /**
     * Unlike the final accessors above, this pair and the association type pair can be overridden
     * by a subclass.
     */
    public String getMappingUnitId() {
        return mappingUnitId;
    }

    public void setMappingUnitId(String mappingUnitId) {
        this.mappingUnitId = mappingUnitId;
    }

    public String getAssociationType() {
        return associationType;
    }

    public void setAssociationType(String associationType) {
        this.associationType = associationType;
    }
    //endregion
}
