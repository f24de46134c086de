/*
 * Abstract JPA mapped superclass that adds a set of nullable String identifiers for a source side
 * and a target side to MetadataEntity, and keeps them in step with a Gson JsonObject form.
 * ConvertToJsonObject lets the base class build the object and then writes each field under a key
 * spelled exactly like the field. LoadFromJsonObject lets the base class read first and then reads
 * those same keys back. ResetBeforeLoadFrom sets all of them to null after the base reset. The
 * three methods list the fields in one shared order, and the @Override getters and setters only
 * read or replace the stored value, with no checks.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.IP2PMetadataEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.MappedSuperclass;

/**
 P2P实体元数据实体类
 */

@MappedSuperclass
public abstract class P2PMetadataEntity extends MetadataEntity implements IP2PMetadataEntity {


    /**
     * Extends the base reset so that the fields declared here are cleared along with the inherited
     * ones. super runs first, and then every field of this class goes back to null, the state a
     * newly constructed instance starts in. Any field added to this class needs a matching line
     * here, or it keeps whatever value it held before the reset.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        // Calling super keeps MetadataEntity's own state in the reset; without this call only the
        // fields below would be cleared.
        super.ResetBeforeLoadFrom();
        // Null is the initial value of each String field, so after these assignments this class's
        // part of the object matches a freshly created one.
        sourceAppCode=null;
        sourceSuCode=null;
        sourceBoId=null;
        sourceBeMetadataId=null;
        sourceBeId=null;
        sourceVoMetadataId=null;
        sourceVoId=null;
        // Target-side plain ids start here, ending with the VO proxy pair, which has no
        // source-side twin.
        targetAppCode=null;
        targetSuCode=null;
        targetBoId=null;
        targetBeMetadataId=null;
        targetBeId=null;
        targetVoMetadataId=null;
        targetVoId=null;
        targetVoProxyMetadataId=null;
        targetVoProxyId=null;
        // The Root, Parent and IdPath fields are stored separately from the ids above and are not
        // derived from them, so each one needs its own reset line.
        sourceBeMetadataRootId=null;
        sourceBeMetadataParentId=null;
        sourceBeMetadataIdPath=null;
        sourceBeRootId=null;
        sourceBeParentId=null;
        sourceBeIdPath=null;
        sourceVoMetadataRootId=null;
        sourceVoMetadataParentId=null;
        sourceVoMetadataIdPath=null;
        sourceVoRootId=null;
        sourceVoParentId=null;
        sourceVoIdPath=null;
        targetBeMetadataRootId=null;
        targetBeMetadataParentId=null;
        targetBeMetadataIdPath=null;
        targetBeRootId=null;
        targetBeParentId=null;
        targetBeIdPath=null;
        targetVoMetadataRootId=null;
        targetVoMetadataParentId=null;
        targetVoMetadataIdPath=null;
        targetVoRootId=null;
        targetVoParentId=null;
        targetVoIdPath=null;
        // The VO proxy triplets come last here, as they do in ConvertToJsonObject,
        // LoadFromJsonObject and the field declarations.
        targetVoProxyMetadataRootId=null;
        targetVoProxyMetadataParentId=null;
        targetVoProxyMetadataIdPath=null;
        targetVoProxyRootId=null;
        targetVoProxyParentId=null;
        targetVoProxyIdPath=null;
    }

    /**
     * Builds the JSON form of this object. The base class supplies the object with its own
     * attributes, and this override adds one attribute per field. Each key string equals the field
     * name; for example, the value of targetVoProxyIdPath is written under "targetVoProxyIdPath".
     * LoadFromJsonObject reads the same strings, so renaming a key in one method but not the other
     * breaks the round trip for that field.
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        // This method adds to the JsonObject returned by super and returns that same instance, so
        // the base attributes and these share one object.
        JsonObject obj=super.ConvertToJsonObject();
        // BpmnModelJsonHelper.SetAttributeValue decides how a null field is written; nothing here
        // filters nulls before the call.
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceAppCode",sourceAppCode);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceSuCode",sourceSuCode);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceBoId",sourceBoId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceBeMetadataId",sourceBeMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceBeId",sourceBeId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceVoMetadataId",sourceVoMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceVoId",sourceVoId);
        // Target keys carry the target prefix, so a source value and its target counterpart never
        // share a key in the object.
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetAppCode",targetAppCode);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetSuCode",targetSuCode);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetBoId",targetBoId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetBeMetadataId",targetBeMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetBeId",targetBeId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoMetadataId",targetVoMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoId",targetVoId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoProxyMetadataId",targetVoProxyMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoProxyId",targetVoProxyId);
        // The hierarchy triplets follow the sixteen plain identifiers, in the same order used by
        // the reset and load methods. Keeping the three lists aligned line for line makes a field
        // missing from one of them easy to spot.
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceBeMetadataRootId",sourceBeMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceBeMetadataParentId",sourceBeMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceBeMetadataIdPath",sourceBeMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceBeRootId",sourceBeRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceBeParentId",sourceBeParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceBeIdPath",sourceBeIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceVoMetadataRootId",sourceVoMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceVoMetadataParentId",sourceVoMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceVoMetadataIdPath",sourceVoMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceVoRootId",sourceVoRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceVoParentId",sourceVoParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"sourceVoIdPath",sourceVoIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetBeMetadataRootId",targetBeMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetBeMetadataParentId",targetBeMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetBeMetadataIdPath",targetBeMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetBeRootId",targetBeRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetBeParentId",targetBeParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetBeIdPath",targetBeIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoMetadataRootId",targetVoMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoMetadataParentId",targetVoMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoMetadataIdPath",targetVoMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoRootId",targetVoRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoParentId",targetVoParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoIdPath",targetVoIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoProxyMetadataRootId",targetVoProxyMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoProxyMetadataParentId",targetVoProxyMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoProxyMetadataIdPath",targetVoProxyMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoProxyRootId",targetVoProxyRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoProxyParentId",targetVoProxyParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj,"targetVoProxyIdPath",targetVoProxyIdPath);
        // The caller gets the object built by super, with every field of this class added under
        // its own key.
        return obj;
    }

    /**
     * Fills this object from its JSON form, the reverse of ConvertToJsonObject. super reads the
     * inherited attributes from the same obj first. Then each field here is assigned whatever
     * BpmnModelJsonHelper.GetAttributeValueAsString returns for its key, so a field's previous
     * value plays no part in the result.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        // The base load runs before these assignments; if it throws on obj, none of the fields
        // below are changed.
        super.LoadFromJsonObject(obj);
        // A mistyped key here reads a different attribute from the one ConvertToJsonObject wrote,
        // and the field takes whatever the helper returns for that key.
        sourceAppCode=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceAppCode");
        sourceSuCode=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceSuCode");
        sourceBoId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceBoId");
        sourceBeMetadataId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceBeMetadataId");
        sourceBeId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceBeId");
        sourceVoMetadataId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceVoMetadataId");
        sourceVoId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceVoId");
        targetAppCode=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetAppCode");
        targetSuCode=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetSuCode");
        targetBoId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetBoId");
        targetBeMetadataId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetBeMetadataId");
        targetBeId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetBeId");
        targetVoMetadataId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoMetadataId");
        targetVoId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoId");
        targetVoProxyMetadataId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoProxyMetadataId");
        targetVoProxyId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoProxyId");
        // The Root, Parent and IdPath fields are read independently. No check ties an IdPath to
        // its Root or Parent id, so inconsistent input is stored as given.
        sourceBeMetadataRootId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceBeMetadataRootId");
        sourceBeMetadataParentId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceBeMetadataParentId");
        sourceBeMetadataIdPath=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceBeMetadataIdPath");
        sourceBeRootId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceBeRootId");
        sourceBeParentId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceBeParentId");
        sourceBeIdPath=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceBeIdPath");
        sourceVoMetadataRootId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceVoMetadataRootId");
        sourceVoMetadataParentId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceVoMetadataParentId");
        sourceVoMetadataIdPath=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceVoMetadataIdPath");
        sourceVoRootId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceVoRootId");
        sourceVoParentId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceVoParentId");
        sourceVoIdPath=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"sourceVoIdPath");
        targetBeMetadataRootId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetBeMetadataRootId");
        targetBeMetadataParentId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetBeMetadataParentId");
        targetBeMetadataIdPath=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetBeMetadataIdPath");
        targetBeRootId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetBeRootId");
        targetBeParentId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetBeParentId");
        targetBeIdPath=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetBeIdPath");
        targetVoMetadataRootId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoMetadataRootId");
        targetVoMetadataParentId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoMetadataParentId");
        targetVoMetadataIdPath=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoMetadataIdPath");
        targetVoRootId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoRootId");
        targetVoParentId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoParentId");
        targetVoIdPath=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoIdPath");
        // The proxy triplets are read last, matching their position in ConvertToJsonObject.
        targetVoProxyMetadataRootId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoProxyMetadataRootId");
        targetVoProxyMetadataParentId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoProxyMetadataParentId");
        targetVoProxyMetadataIdPath=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoProxyMetadataIdPath");
        targetVoProxyRootId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoProxyRootId");
        targetVoProxyParentId=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoProxyParentId");
        targetVoProxyIdPath=BpmnModelJsonHelper.GetAttributeValueAsString(obj,"targetVoProxyIdPath");
    }

    /**
        源构件编号
     */
    private String sourceAppCode;
    /**
     * Each accessor pair from here on stores and returns the reference as given, with no null or
     * format check. A value set here is what ConvertToJsonObject writes until ResetBeforeLoadFrom
     * or LoadFromJsonObject replaces it.
     */
    @Override
    public String getSourceAppCode() {
        return sourceAppCode;
    }
    /**
     * Accepts any String, including null; passing null has the same effect on this one field as
     * ResetBeforeLoadFrom.
     */
    @Override
    public void setSourceAppCode(String value) {
        this.sourceAppCode = value;
    }
    /**
        源服务单元代码
     */
    private String sourceSuCode;
    /**
     * Written and read under the JSON key "sourceSuCode"; the getter returns null until a set or a
     * load assigns it.
     */
    @Override
    public String getSourceSuCode() {
        return sourceSuCode;
    }
    @Override
    public void setSourceSuCode(String value) {
        this.sourceSuCode = value;
    }
    /**
        源BO标识
     */
    private String sourceBoId;
    /**
     * Stored independently of sourceBoId's target counterpart; setting one side never changes the
     * other.
     */
    @Override
    public String getSourceBoId() {
        return sourceBoId;
    }
    @Override
    public void setSourceBoId(String value) {
        this.sourceBoId = value;
    }
    /**
        源输入BE元数据标识
     */
    private String sourceBeMetadataId;
    /**
     * The metadata id has its own Root, Parent and IdPath fields further down, separate from the
     * triplet that belongs to sourceBeId.
     */
    @Override
    public String getSourceBeMetadataId() {
        return sourceBeMetadataId;
    }
    @Override
    public void setSourceBeMetadataId(String value) {
        this.sourceBeMetadataId = value;
    }
    /**
        源输入BE标识
     */
    private String sourceBeId;
    /**
     * Independent of sourceBeMetadataId; nothing in this class requires the two to be set
     * together.
     */
    @Override
    public String getSourceBeId() {
        return sourceBeId;
    }
    @Override
    public void setSourceBeId(String value) {
        this.sourceBeId = value;
    }
    /**
        源输入VO元数据标识
     */
    private String sourceVoMetadataId;
    /**
     * Paired in naming with sourceVoId below, but the two are separate fields, and setting one
     * leaves the other unchanged.
     */
    @Override
    public String getSourceVoMetadataId() {
        return sourceVoMetadataId;
    }
    @Override
    public void setSourceVoMetadataId(String value) {
        this.sourceVoMetadataId = value;
    }
    /**
        源输入VO标识
     */
    private String sourceVoId;
    /**
     * Last of the source-side plain identifiers; the source side has no VO proxy fields.
     */
    @Override
    public String getSourceVoId() {
        return sourceVoId;
    }
    @Override
    public void setSourceVoId(String value) {
        this.sourceVoId = value;
    }
    /**
        目标构件编号
     */
    private String targetAppCode;
    /**
     * Target-side accessors mirror the source-side ones field for field, with
     * targetVoProxyMetadataId and targetVoProxyId added as target-only pairs.
     */
    @Override
    public String getTargetAppCode() {
        return targetAppCode;
    }
    @Override
    public void setTargetAppCode(String value) {
        this.targetAppCode = value;
    }
    /**
        目标服务单元代码
     */
    private String targetSuCode;
    /**
     * Written under "targetSuCode", a key distinct from "sourceSuCode", so both values can sit in
     * one JsonObject.
     */
    @Override
    public String getTargetSuCode() {
        return targetSuCode;
    }
    @Override
    public void setTargetSuCode(String value) {
        this.targetSuCode = value;
    }
    /**
        目标BO标识
     */
    private String targetBoId;
    @Override
    public String getTargetBoId() {
        return targetBoId;
    }
    @Override
    public void setTargetBoId(String value) {
        this.targetBoId = value;
    }
    /**
        目标入参BE元数据标识
     */
    private String targetBeMetadataId;
    @Override
    public String getTargetBeMetadataId() {
        return targetBeMetadataId;
    }
    @Override
    public void setTargetBeMetadataId(String value) {
        this.targetBeMetadataId = value;
    }
    /**
        目标入参BE标识
     */
    private String targetBeId;
    @Override
    public String getTargetBeId() {
        return targetBeId;
    }
    @Override
    public void setTargetBeId(String value) {
        this.targetBeId = value;
    }
    /**
        目标入参VO元数据标识
     */
    private String targetVoMetadataId;
    @Override
    public String getTargetVoMetadataId() {
        return targetVoMetadataId;
    }
    @Override
    public void setTargetVoMetadataId(String value) {
        this.targetVoMetadataId = value;
    }
    /**
        目标入参VO标识
     */
    private String targetVoId;
    @Override
    public String getTargetVoId() {
        return targetVoId;
    }
    @Override
    public void setTargetVoId(String value) {
        this.targetVoId = value;
    }
    /**
        目标入参VO代理元数据标识
     */
    private String targetVoProxyMetadataId;
    /**
     * Target-only field; ConvertToJsonObject writes it under "targetVoProxyMetadataId", and
     * ResetBeforeLoadFrom clears it like the rest.
     */
    @Override
    public String getTargetVoProxyMetadataId() {
        return targetVoProxyMetadataId;
    }
    @Override
    public void setTargetVoProxyMetadataId(String value) {
        this.targetVoProxyMetadataId = value;
    }
    /**
        目标入参VO代理标识
     */
    private String targetVoProxyId;
    /**
     * Last of the target-side plain identifiers; its Root, Parent and IdPath companions are the
     * final fields of the class.
     */
    @Override
    public String getTargetVoProxyId() {
        return targetVoProxyId;
    }
    @Override
    public void setTargetVoProxyId(String value) {
        this.targetVoProxyId = value;
    }

    /**
     源输入BE元数据根标识
     */
    private String sourceBeMetadataRootId;
    /**
     * Root, Parent and IdPath ids for the source BE metadata. Each is a plain String, and nothing
     * here checks that they agree with sourceBeMetadataId or with one another.
     */
    @Override
    public String getSourceBeMetadataRootId() { return  sourceBeMetadataRootId; }
    /**
     * From here on, each setter's parameter has the same name as its field, so "this." is what
     * reaches the field; without it the assignment would only write the parameter back to itself.
     */
    @Override
    public void setSourceBeMetadataRootId(String sourceBeMetadataRootId) {
        this.sourceBeMetadataRootId = sourceBeMetadataRootId;
    }

    /**
     源输入BE元数据父标识
     */
    private String  sourceBeMetadataParentId;
    @Override
    public String getSourceBeMetadataParentId() { return  sourceBeMetadataParentId; }
    @Override
    public void setSourceBeMetadataParentId(String sourceBeMetadataParentId) {
        this.sourceBeMetadataParentId = sourceBeMetadataParentId;
    }

    /**
     源输入BE元数据ID路径
     */
    private String  sourceBeMetadataIdPath;
    @Override
    public String getSourceBeMetadataIdPath() { return  sourceBeMetadataIdPath; }
    @Override
    public void setSourceBeMetadataIdPath(String sourceBeMetadataIdPath) {
        this.sourceBeMetadataIdPath = sourceBeMetadataIdPath;
    }

    /**
     源输入BE根标识
     */
    private String sourceBeRootId;
    /**
     * Triplet for the source BE itself, separate from the BE metadata triplet above; setting one
     * group never changes the other.
     */
    @Override
    public String getSourceBeRootId() { return  sourceBeRootId; }
    @Override
    public void setSourceBeRootId(String sourceBeRootId) {
        this.sourceBeRootId = sourceBeRootId;
    }

    /**
     源输入BE父标识
     */
    private String sourceBeParentId;
    @Override
    public String getSourceBeParentId() { return  sourceBeParentId; }
    @Override
    public void setSourceBeParentId(String sourceBeParentId) {
        this.sourceBeParentId = sourceBeParentId;
    }

    /**
     源输入BEID路径
     */
    private String sourceBeIdPath;
    @Override
    public String getSourceBeIdPath() { return  sourceBeIdPath; }
    @Override
    public void setSourceBeIdPath(String sourceBeIdPath) {
        this.sourceBeIdPath = sourceBeIdPath;
    }

    /**
     源输入VO元数据根标识
     */
    private String sourceVoMetadataRootId;
    /**
     * Triplet for the source VO metadata, stored apart from sourceVoMetadataId and never computed
     * from it.
     */
    @Override
    public String getSourceVoMetadataRootId() { return  sourceVoMetadataRootId; }
    @Override
    public void setSourceVoMetadataRootId(String sourceVoMetadataRootId) {
        this.sourceVoMetadataRootId = sourceVoMetadataRootId;
    }

    /**
     源输入VO元数据父标识
     */
    private String sourceVoMetadataParentId;
    @Override
    public String getSourceVoMetadataParentId() { return  sourceVoMetadataParentId; }
    @Override
    public void setSourceVoMetadataParentId(String sourceVoMetadataParentId) {
        this.sourceVoMetadataParentId = sourceVoMetadataParentId;
    }

    /**
     源输入VO元数据ID路径
     */
    private String sourceVoMetadataIdPath;
    @Override
    public String getSourceVoMetadataIdPath() { return  sourceVoMetadataIdPath; }
    @Override
    public void setSourceVoMetadataIdPath(String sourceVoMetadataIdPath) {
        this.sourceVoMetadataIdPath = sourceVoMetadataIdPath;
    }

    /**
     源输入VO根标识
     */
    private String sourceVoRootId;
    /**
     * Triplet for the source VO, the last of the source-side hierarchy fields.
     */
    @Override
    public String getSourceVoRootId() { return  sourceVoRootId; }
    @Override
    public void setSourceVoRootId(String sourceVoRootId) {
        this.sourceVoRootId = sourceVoRootId;
    }

    /**
     源输入VO父标识
     */
    private String sourceVoParentId;
    @Override
    public String getSourceVoParentId() { return  sourceVoParentId; }
    @Override
    public void setSourceVoParentId(String sourceVoParentId) {
        this.sourceVoParentId = sourceVoParentId;
    }

    /**
     源输入VO标识路径
     */
    private String sourceVoIdPath;
    @Override
    public String getSourceVoIdPath() { return  sourceVoIdPath; }
    @Override
    public void setSourceVoIdPath(String sourceVoIdPath) {
        this.sourceVoIdPath = sourceVoIdPath;
    }

    /**
     目标入参BE元数据根标识
     */
    private String targetBeMetadataRootId;
    /**
     * The target-side triplets repeat the source pattern for BE metadata, BE, VO metadata and VO,
     * and then add two more for the VO proxy.
     */
    @Override
    public String getTargetBeMetadataRootId() { return  targetBeMetadataRootId; }
    @Override
    public void setTargetBeMetadataRootId(String targetBeMetadataRootId) {
        this.targetBeMetadataRootId = targetBeMetadataRootId;
    }

    /**
     目标入参BE元数据父标识
     */
    private String  targetBeMetadataParentId;
    @Override
    public String getTargetBeMetadataParentId() { return  targetBeMetadataParentId; }
    @Override
    public void setTargetBeMetadataParentId(String targetBeMetadataParentId) {
        this.targetBeMetadataParentId = targetBeMetadataParentId;
    }

    /**
     目标入参BE元数据ID路径
     */
    private String  targetBeMetadataIdPath;
    @Override
    public String getTargetBeMetadataIdPath() { return  targetBeMetadataIdPath; }
    @Override
    public void setTargetBeMetadataIdPath(String targetBeMetadataIdPath) {
        this.targetBeMetadataIdPath = targetBeMetadataIdPath;
    }

    /**
     目标入参BE根标识
     */
    private String targetBeRootId;
    /**
     * Triplet for the target BE, independent of the target BE metadata triplet above.
     */
    @Override
    public String getTargetBeRootId() { return  targetBeRootId; }
    @Override
    public void setTargetBeRootId(String targetBeRootId) {
        this.targetBeRootId = targetBeRootId;
    }

    /**
     目标入参BE父标识
     */
    private String targetBeParentId;
    @Override
    public String getTargetBeParentId() { return  targetBeParentId; }
    @Override
    public void setTargetBeParentId(String targetBeParentId) {
        this.targetBeParentId = targetBeParentId;
    }

    /**
     目标入参BEID路径
     */
    private String targetBeIdPath;
    @Override
    public String getTargetBeIdPath() { return  targetBeIdPath; }
    @Override
    public void setTargetBeIdPath(String targetBeIdPath) {
        this.targetBeIdPath = targetBeIdPath;
    }

    /**
     目标入参VO元数据根标识
     */
    private String targetVoMetadataRootId;
    /**
     * Triplet for the target VO metadata, written under keys that begin with "targetVoMetadata".
     */
    @Override
    public String getTargetVoMetadataRootId() { return  targetVoMetadataRootId; }
    @Override
    public void setTargetVoMetadataRootId(String targetVoMetadataRootId) {
        this.targetVoMetadataRootId = targetVoMetadataRootId;
    }

    /**
     目标入参VO元数据父标识
     */
    private String targetVoMetadataParentId;
    @Override
    public String getTargetVoMetadataParentId() { return  targetVoMetadataParentId; }
    @Override
    public void setTargetVoMetadataParentId(String targetVoMetadataParentId) {
        this.targetVoMetadataParentId = targetVoMetadataParentId;
    }

    /**
     目标入参VO元数据ID路径
     */
    private String targetVoMetadataIdPath;
    @Override
    public String getTargetVoMetadataIdPath() { return  targetVoMetadataIdPath; }
    @Override
    public void setTargetVoMetadataIdPath(String targetVoMetadataIdPath) {
        this.targetVoMetadataIdPath = targetVoMetadataIdPath;
    }

    /**
     目标入参VO根标识
     */
    private String targetVoRootId;
    /**
     * Triplet for the target VO, kept separate from the proxy triplets that follow.
     */
    @Override
    public String getTargetVoRootId() { return  targetVoRootId; }
    @Override
    public void setTargetVoRootId(String targetVoRootId) {
        this.targetVoRootId = targetVoRootId;
    }

    /**
     目标入参VO父标识
     */
    private String targetVoParentId;
    @Override
    public String getTargetVoParentId() { return  targetVoParentId; }
    @Override
    public void setTargetVoParentId(String targetVoParentId) {
        this.targetVoParentId = targetVoParentId;
    }

    /**
     目标入参VO标识路径
     */
    private String targetVoIdPath;
    @Override
    public String getTargetVoIdPath() { return  targetVoIdPath; }
    @Override
    public void setTargetVoIdPath(String targetVoIdPath) {
        this.targetVoIdPath = targetVoIdPath;
    }

    /**
     目标入参VO代理元数据根ID
     */
    private String targetVoProxyMetadataRootId;
    /**
     * The proxy triplets have no source counterpart. They come after every other field in the
     * reset, serialization and load methods.
     */
    @Override
    public String getTargetVoProxyMetadataRootId() { return  targetVoProxyMetadataRootId; }
    @Override
    public void setTargetVoProxyMetadataRootId(String targetVoProxyMetadataRootId) {
        this.targetVoProxyMetadataRootId = targetVoProxyMetadataRootId;
    }

    /**
     目标入参VO代理元数据父标识
     */
    private String targetVoProxyMetadataParentId;
    @Override
    public String getTargetVoProxyMetadataParentId() { return  targetVoProxyMetadataParentId; }
    @Override
    public void setTargetVoProxyMetadataParentId(String targetVoProxyMetadataParentId) {
        this.targetVoProxyMetadataParentId = targetVoProxyMetadataParentId;
    }

    /**
     目标入参VO代理元数据ID路径
     */
    private String targetVoProxyMetadataIdPath;
    @Override
    public String getTargetVoProxyMetadataIdPath() { return  targetVoProxyMetadataIdPath; }
    @Override
    public void setTargetVoProxyMetadataIdPath(String targetVoProxyMetadataIdPath) {
        this.targetVoProxyMetadataIdPath = targetVoProxyMetadataIdPath;
    }

    /**
     目标入参VO代理根标识
     */
    private String targetVoProxyRootId;
    /**
     * Root id of the target VO proxy, independent of the proxy metadata root id above.
     */
    @Override
    public String getTargetVoProxyRootId() { return  targetVoProxyRootId; }
    @Override
    public void setTargetVoProxyRootId(String targetVoProxyRootId) {
        this.targetVoProxyRootId = targetVoProxyRootId;
    }

    /**
     目标入参VO代理父标识
     */
    private String targetVoProxyParentId;
    @Override
    public String getTargetVoProxyParentId() { return  targetVoProxyParentId; }
    @Override
    public void setTargetVoProxyParentId(String targetVoProxyParentId) {
        this.targetVoProxyParentId = targetVoProxyParentId;
    }

    /**
     目标入参VO代理标识路径
     */
    private String targetVoProxyIdPath;
    @Override
    public String getTargetVoProxyIdPath() { return  targetVoProxyIdPath; }
    @Override
    public void setTargetVoProxyIdPath(String targetVoProxyIdPath) {
        this.targetVoProxyIdPath = targetVoProxyIdPath;
    }
}
