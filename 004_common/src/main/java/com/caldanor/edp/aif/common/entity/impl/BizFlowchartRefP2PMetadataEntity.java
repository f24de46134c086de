/*
 * Holds a flat set of string identifiers describing two ends of a reference, a source end and a
 * target end, on top of what BizFlowchartRefMetadataEntity already holds, and moves them to and
 * from a Gson JsonObject. ConvertToJsonObject lets the parent build the object and then writes 46
 * attributes keyed by the field names. LoadFromJsonObject lets the parent read first and then
 * assigns the same 46 fields from the same keys. ResetBeforeLoadFrom returns them all to null
 * after the parent's own reset. The three methods share one unwritten contract: their key and
 * field lists must stay identical, or a value written by one is lost to the others, while the
 * getters and setters implement IBizFlowchartRefP2PMetadataEntity by plain field access.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.IBizFlowchartRefP2PMetadataEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.MappedSuperclass;

/**
 * As a JPA mapped superclass this class gets no table of its own; its fields become part of the
 * mapping of every entity class that extends it, so adding, removing or renaming a field here
 * changes the persistent shape of each such subclass, not only the JSON this class produces.
 */
@MappedSuperclass
public class BizFlowchartRefP2PMetadataEntity extends BizFlowchartRefMetadataEntity
        implements IBizFlowchartRefP2PMetadataEntity
{
    ///region JsonSerializer
    private String sourceAppCode;
    /**
     * These are the sixteen core identifiers, from sourceAppCode just above down to
     * targetVoProxyId. The source end has seven: AppCode, SuCode, BoId, BeMetadataId, BeId,
     * VoMetadataId and VoId. The target end has the same seven plus VoProxyMetadataId and
     * VoProxyId, which have no source counterpart, so the two ends are not mirror images of each
     * other.
     */
    private String sourceSuCode;
    private String sourceBoId;
    private String sourceBeMetadataId;
    private String sourceBeId;
    private String sourceVoMetadataId;
    private String sourceVoId;
    private String targetAppCode;
    private String targetSuCode;
    private String targetBoId;
    private String targetBeMetadataId;
    private String targetBeId;
    private String targetVoMetadataId;
    private String targetVoId;
    private String targetVoProxyMetadataId;
    private String targetVoProxyId;


    /**
     * 资源元数据ID根节点
     */
    private String sourceBeMetadataRootId;
    /**
     * 资源元数据ID父节点
     */
    private String sourceBeMetadataParentId;
    /**
     * 资源元数据ID路径
     */
    private String sourceBeMetadataIdPath;
    /**
     * 资源ID根节点
     */
    private String sourceBeRootId;
    /**
     * 资源ID父节点
     */
    private String sourceBeParentId;
    /**
     * 资源ID路径
     */
    private String sourceBeIdPath;
    /**
     * 资源引用元数据ID根节点
     */
    private String sourceVoMetadataRootId;
    /**
     * 资源引用元数据ID父节点
     */
    private String sourceVoMetadataParentId;
    /**
     * 资源引用元数据ID路径
     */
    private String sourceVoMetadataIdPath;
    /**
     * 资源引用ID根节点
     */
    private String sourceVoRootId;
    /**
     * 资源引用ID父节点
     */
    private String sourceVoParentId;
    /**
     * 资源引用ID路径
     */
    private String sourceVoIdPath;
    /**
     * 资源元数据ID根节点
     */
    private String targetBeMetadataRootId;
    /**
     * 资源元数据ID父节点
     */
    private String targetBeMetadataParentId;
    /**
     * 资源元数据ID路径
     */
    private String targetBeMetadataIdPath;
    /**
     * 资源ID根节点
     */
    private String targetBeRootId;
    /**
     * 资源ID父节点
     */
    private String targetBeParentId;
    /**
     * 资源ID路径
     */
    private String targetBeIdPath;
    /**
     * 资源引用元数据ID根节点
     */
    private String targetVoMetadataRootId;
    /**
     * 资源引用元数据ID父节点
     */
    private String targetVoMetadataParentId;
    /**
     * 资源引用元数据ID路径
     */
    private String targetVoMetadataIdPath;
    /**
     * 资源引用ID根节点
     */
    private String targetVoRootId;
    /**
     * 资源引用ID父节点
     */
    private String targetVoParentId;
    /**
     * 资源引用ID路径
     */
    private String targetVoIdPath;
    /**
     * 资源引用代理元数据ID根节点
     */
    private String targetVoProxyMetadataRootId;
    /**
     * 资源引用代理元数据ID父节点
     */
    private String targetVoProxyMetadataParentId;
    /**
     * 资源引用代理元数据ID路径
     */
    private String targetVoProxyMetadataIdPath;
    /**
     * 资源引用代理ID根节点
     */
    private String targetVoProxyRootId;
    /**
     * 资源引用代理ID父节点
     */
    private String targetVoProxyParentId;
    /**
     * 资源引用代理ID路径
     */
    private String targetVoProxyIdPath;


    ///endregion






    @Override
    protected void ResetBeforeLoadFrom() {
        // The parent reset runs first so inherited state is cleared as well; dropping this call
        // would leave the parent's fields holding whatever they had before. After the method, each
        // of the 46 fields declared here is null, which is the same state a freshly constructed
        // instance has, since Java initialises reference fields to null.
        super.ResetBeforeLoadFrom();
        sourceAppCode=null;
        sourceSuCode=null;
        sourceBoId=null;
        sourceBeMetadataId=null;
        sourceBeId=null;
        sourceVoMetadataId=null;
        sourceVoId=null;
        targetAppCode=null;
        targetSuCode=null;
        targetBoId=null;
        targetBeMetadataId=null;
        targetBeId=null;
        targetVoMetadataId=null;
        targetVoId=null;
        targetVoProxyMetadataId=null;
        targetVoProxyId=null;
        // The thirty tree-position fields follow the core ids in a fixed grouping. For each of
        // sourceBeMetadata, sourceBe, sourceVoMetadata, sourceVo, targetBeMetadata, targetBe,
        // targetVoMetadata, targetVo, targetVoProxyMetadata and targetVoProxy there is a RootId, a
        // ParentId and an IdPath, ten groups of three. A field added to the class but not added
        // here would keep its old value across a reset.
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
        targetVoProxyMetadataRootId=null;
        targetVoProxyMetadataParentId=null;
        targetVoProxyMetadataIdPath=null;
        targetVoProxyRootId=null;
        targetVoProxyParentId=null;
        targetVoProxyIdPath=null;
    }







    ///region JsonSerializer

    @Override public JsonObject ConvertToJsonObject(){
        // The parent fills in its own attributes first and this method adds to that same object,
        // then returns it, so callers get one JsonObject carrying both the inherited attributes
        // and the 46 declared in this class.
        JsonObject obj =super.ConvertToJsonObject();


        // Each key string is spelled exactly like its field name and like the key read back in
        // LoadFromJsonObject. For example, if this key became "srcAppCode" while
        // LoadFromJsonObject still read "sourceAppCode", an entity with sourceAppCode set to "A"
        // would serialise the value under srcAppCode and reload sourceAppCode from a key that is
        // not there. Nothing in this class checks for unknown or missing keys, so such a mismatch
        // would go unreported.
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceAppCode", sourceAppCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceSuCode", sourceSuCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceBoId", sourceBoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceBeMetadataId", sourceBeMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceBeId", sourceBeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoMetadataId", sourceVoMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoId", sourceVoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetAppCode", targetAppCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetSuCode", targetSuCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetBoId", targetBoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetBeMetadataId", targetBeMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetBeId", targetBeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoMetadataId", targetVoMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoId", targetVoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyMetadataId", targetVoProxyMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyId", targetVoProxyId);
        // The tree-position attributes are written after the sixteen core ones. Gson's JsonObject
        // keeps insertion order, so serialised text lists the keys in the order of these calls,
        // which is what a textual diff of two outputs will show.
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceBeMetadataRootId", sourceBeMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceBeMetadataParentId", sourceBeMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceBeMetadataIdPath", sourceBeMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceBeRootId", sourceBeRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceBeParentId", sourceBeParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceBeIdPath", sourceBeIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoMetadataRootId", sourceVoMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoMetadataParentId", sourceVoMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoMetadataIdPath", sourceVoMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoRootId", sourceVoRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoParentId", sourceVoParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoIdPath", sourceVoIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetBeMetadataRootId", targetBeMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetBeMetadataParentId", targetBeMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetBeMetadataIdPath", targetBeMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetBeRootId", targetBeRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetBeParentId", targetBeParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetBeIdPath", targetBeIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoMetadataRootId", targetVoMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoMetadataParentId", targetVoMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoMetadataIdPath", targetVoMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoRootId", targetVoRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoParentId", targetVoParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoIdPath", targetVoIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyMetadataRootId", targetVoProxyMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyMetadataParentId", targetVoProxyMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyMetadataIdPath", targetVoProxyMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyRootId", targetVoProxyRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyParentId", targetVoProxyParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyIdPath", targetVoProxyIdPath);

        return obj;
    }

    @Override public void LoadFromJsonObject(JsonObject obj) {
        // The parent loads its attributes first, in the same order used when writing. Each of the
        // 46 fields is then assigned from the helper's result without any condition, so whatever
        // these fields held before the call is replaced even for keys absent from obj; the value
        // an absent key yields is decided by BpmnModelJsonHelper.GetAttributeValueAsString.
        super.LoadFromJsonObject(obj);



        // The sixteen core ids are read in declaration order, matching the write order in
        // ConvertToJsonObject, which makes a missing or misspelled key easy to spot by comparing
        // the two methods line by line.
        this.sourceAppCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceAppCode");
        this.sourceSuCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceSuCode");
        this.sourceBoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceBoId");
        this.sourceBeMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceBeMetadataId");
        this.sourceBeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceBeId");
        this.sourceVoMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoMetadataId");
        this.sourceVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoId");
        this.targetAppCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetAppCode");
        this.targetSuCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetSuCode");
        this.targetBoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetBoId");
        this.targetBeMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetBeMetadataId");
        this.targetBeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetBeId");
        this.targetVoMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoMetadataId");
        this.targetVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoId");
        this.targetVoProxyMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyMetadataId");
        this.targetVoProxyId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyId");
        // The ten RootId, ParentId and IdPath groups are read in the same order as they are reset
        // and written. Values are taken as plain strings: no check is made that a ParentId or
        // RootId actually appears within its matching IdPath, or that the three values agree with
        // each other.
        this.sourceBeMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceBeMetadataRootId");
        this.sourceBeMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceBeMetadataParentId");
        this.sourceBeMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceBeMetadataIdPath");
        this.sourceBeRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceBeRootId");
        this.sourceBeParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceBeParentId");
        this.sourceBeIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceBeIdPath");
        this.sourceVoMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoMetadataRootId");
        this.sourceVoMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoMetadataParentId");
        this.sourceVoMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoMetadataIdPath");
        this.sourceVoRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoRootId");
        this.sourceVoParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoParentId");
        this.sourceVoIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoIdPath");
        this.targetBeMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetBeMetadataRootId");
        this.targetBeMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetBeMetadataParentId");
        this.targetBeMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetBeMetadataIdPath");
        this.targetBeRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetBeRootId");
        this.targetBeParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetBeParentId");
        this.targetBeIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetBeIdPath");
        this.targetVoMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoMetadataRootId");
        this.targetVoMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoMetadataParentId");
        this.targetVoMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoMetadataIdPath");
        this.targetVoRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoRootId");
        this.targetVoParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoParentId");
        this.targetVoIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoIdPath");
        this.targetVoProxyMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyMetadataRootId");
        this.targetVoProxyMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyMetadataParentId");
        this.targetVoProxyMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyMetadataIdPath");
        this.targetVoProxyRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyRootId");
        this.targetVoProxyParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyParentId");
        this.targetVoProxyIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyIdPath");
    }

    ///endregion



    ///region IBizFlowchartRefP2PMetadataEntity

    @Override
    public String getSourceAppCode()
    {
        // The accessors below only read or write the backing field. There is no validation, no
        // null check and no normalisation, so a setter accepts null or an empty string, and a
        // later ConvertToJsonObject hands that value to the helper unchanged.
        return sourceAppCode;
    }
    @Override
    public void setSourceAppCode(String value)
    {
        sourceAppCode = value;
    }

    @Override
    public String getSourceSuCode()
    {
        return sourceSuCode;
    }
    @Override
    public void setSourceSuCode(String value)
    {
        sourceSuCode = value;
    }

    @Override
    public String getSourceBoId()
    {
        return sourceBoId;
    }
    @Override
    public void setSourceBoId(String value)
    {
        sourceBoId = value;
    }

    @Override
    public String getSourceBeMetadataId()
    {
        return sourceBeMetadataId;
    }
    @Override
    public void setSourceBeMetadataId(String value)
    {
        sourceBeMetadataId = value;
    }

    @Override
    public String getSourceBeId()
    {
        return sourceBeId;
    }
    @Override
    public void setSourceBeId(String value)
    {
        sourceBeId = value;
    }

    /**
     * The sourceVoId pair sits before the sourceVoMetadataId pair here, the reverse of the field
     * order. Accessor order has no effect on the JSON layout, which is fixed only by the call
     * order in ConvertToJsonObject.
     */
    @Override
    public String getSourceVoId()
    {
        return sourceVoId;
    }
    @Override
    public void setSourceVoId(String value)
    {
        sourceVoId = value;
    }

    @Override
    public String getSourceVoMetadataId()
    {
        return sourceVoMetadataId;
    }
    @Override
    public void setSourceVoMetadataId(String value)
    {
        sourceVoMetadataId = value;
    }

    @Override
    public String getTargetAppCode()
    {
        return targetAppCode;
    }
    @Override
    public void setTargetAppCode(String value)
    {
        targetAppCode = value;
    }

    @Override
    public String getTargetBoId()
    {
        return targetBoId;
    }
    @Override
    public void setTargetBoId(String value)
    {
        targetBoId = value;
    }

    @Override
    public String getTargetBeMetadataId()
    {
        return targetBeMetadataId;
    }
    @Override
    public void setTargetBeMetadataId(String value)
    {
        targetBeMetadataId = value;
    }

    @Override
    public String getTargetBeId()
    {
        return targetBeId;
    }
    @Override
    public void setTargetBeId(String value)
    {
        targetBeId = value;
    }

    @Override
    public String getTargetVoId()
    {
        return targetVoId;
    }
    @Override
    public void setTargetVoId(String value)
    {
        targetVoId = value;
    }

    /**
     * Only the target end has proxy identifiers. Code that copies or compares source and target
     * fields pair by pair must therefore handle targetVoProxyId and targetVoProxyMetadataId on
     * their own, since no source field corresponds to them.
     */
    @Override
    public String getTargetVoProxyId()
    {
        return targetVoProxyId;
    }
    @Override
    public void setTargetVoProxyId(String value)
    {
        targetVoProxyId = value;
    }

    @Override
    public String getTargetVoProxyMetadataId()
    {
        return targetVoProxyMetadataId;
    }
    @Override
    public void setTargetVoProxyMetadataId(String value)
    {
        targetVoProxyMetadataId = value;
    }

    @Override
    public String getTargetSuCode()
    {
        return targetSuCode;
    }
    @Override
    public void setTargetSuCode(String value)
    {
        targetSuCode = value;
    }

    @Override
    public String getTargetVoMetadataId()
    {
        return targetVoMetadataId;
    }
    @Override
    public void setTargetVoMetadataId(String value)
    {
        targetVoMetadataId = value;
    }

    @Override
    public String getSourceBeMetadataRootId() {
        return sourceBeMetadataRootId;
    }

    @Override
    public void setSourceBeMetadataRootId(String sourceBeMetadataRootId)
    {
        // From here on, the setters name their parameter after the field, so the this. qualifier
        // is what makes the assignment reach the field. Without it, the parameter would be
        // assigned to itself and the field left unchanged, with no compile error to flag it.
        this.sourceBeMetadataRootId = sourceBeMetadataRootId;
    }

    @Override
    public String getSourceBeMetadataParentId() {
        return sourceBeMetadataParentId;
    }

    @Override
    public void setSourceBeMetadataParentId(String sourceBeMetadataParentId)
    {
        this.sourceBeMetadataParentId = sourceBeMetadataParentId;
    }

    @Override
    public String getSourceBeMetadataIdPath() {
        return sourceBeMetadataIdPath;
    }

    @Override
    public void setSourceBeMetadataIdPath(String sourceBeMetadataIdPath)
    {
        this.sourceBeMetadataIdPath = sourceBeMetadataIdPath;
    }

    @Override
    public String getSourceBeRootId() {
        return sourceBeRootId;
    }

    @Override
    public void setSourceBeRootId(String sourceBeRootId)
    {
        this.sourceBeRootId = sourceBeRootId;
    }

    @Override
    public String getSourceBeParentId() {
        return sourceBeParentId;
    }

    @Override
    public void setSourceBeParentId(String sourceBeParentId)
    {
        this.sourceBeParentId = sourceBeParentId;
    }

    @Override
    public String getSourceBeIdPath() {
        return sourceBeIdPath;
    }

    @Override
    public void setSourceBeIdPath(String sourceBeIdPath)
    {
        this.sourceBeIdPath = sourceBeIdPath;
    }

    @Override
    public String getSourceVoMetadataRootId() {
        return sourceVoMetadataRootId;
    }

    @Override
    public void setSourceVoMetadataRootId(String sourceVoMetadataRootId)
    {
        this.sourceVoMetadataRootId = sourceVoMetadataRootId;
    }

    @Override
    public String getSourceVoMetadataParentId() {
        return sourceVoMetadataParentId;
    }

    @Override
    public void setSourceVoMetadataParentId(String sourceVoMetadataParentId)
    {
        this.sourceVoMetadataParentId = sourceVoMetadataParentId;
    }

    @Override
    public String getSourceVoMetadataIdPath() {
        return sourceVoMetadataIdPath;
    }

    @Override
    public void setSourceVoMetadataIdPath(String sourceVoMetadataIdPath)
    {
        this.sourceVoMetadataIdPath = sourceVoMetadataIdPath;
    }

    @Override
    public String getSourceVoRootId() {
        return sourceVoRootId;
    }

    @Override
    public void setSourceVoRootId(String sourceVoRootId)
    {
        this.sourceVoRootId = sourceVoRootId;
    }

    @Override
    public String getSourceVoParentId() {
        return sourceVoParentId;
    }

    @Override
    public void setSourceVoParentId(String sourceVoParentId)
    {
        this.sourceVoParentId = sourceVoParentId;
    }

    @Override
    public String getSourceVoIdPath() {
        return sourceVoIdPath;
    }

    @Override
    public void setSourceVoIdPath(String sourceVoIdPath)
    {
        this.sourceVoIdPath = sourceVoIdPath;
    }

    /**
     * The target-end tree accessors mirror the source-end ones in naming and behaviour. A value
     * set on one end is never copied to the other by this class, so callers must set both ends
     * themselves when both are needed.
     */
    @Override
    public String getTargetBeMetadataRootId() {
        return targetBeMetadataRootId;
    }

    @Override
    public void setTargetBeMetadataRootId(String targetBeMetadataRootId)
    {
        this.targetBeMetadataRootId = targetBeMetadataRootId;
    }

    @Override
    public String getTargetBeMetadataParentId() {
        return targetBeMetadataParentId;
    }

    @Override
    public void setTargetBeMetadataParentId(String targetBeMetadataParentId)
    {
        this.targetBeMetadataParentId = targetBeMetadataParentId;
    }

    @Override
    public String getTargetBeMetadataIdPath() {
        return targetBeMetadataIdPath;
    }

    @Override
    public void setTargetBeMetadataIdPath(String targetBeMetadataIdPath)
    {
        this.targetBeMetadataIdPath = targetBeMetadataIdPath;
    }

    @Override
    public String getTargetBeRootId() {
        return targetBeRootId;
    }

    @Override
    public void setTargetBeRootId(String targetBeRootId)
    {
        this.targetBeRootId = targetBeRootId;
    }

    @Override
    public String getTargetBeParentId() {
        return targetBeParentId;
    }

    @Override
    public void setTargetBeParentId(String targetBeParentId)
    {
        this.targetBeParentId = targetBeParentId;
    }

    @Override
    public String getTargetBeIdPath() {
        return targetBeIdPath;
    }

    @Override
    public void setTargetBeIdPath(String targetBeIdPath)
    {
        this.targetBeIdPath = targetBeIdPath;
    }

    @Override
    public String getTargetVoMetadataRootId() {
        return targetVoMetadataRootId;
    }

    @Override
    public void setTargetVoMetadataRootId(String targetVoMetadataRootId)
    {
        this.targetVoMetadataRootId = targetVoMetadataRootId;
    }

    @Override
    public String getTargetVoMetadataParentId() {
        return targetVoMetadataParentId;
    }

    @Override
    public void setTargetVoMetadataParentId(String targetVoMetadataParentId)
    {
        this.targetVoMetadataParentId = targetVoMetadataParentId;
    }

    @Override
    public String getTargetVoMetadataIdPath() {
        return targetVoMetadataIdPath;
    }

    @Override
    public void setTargetVoMetadataIdPath(String targetVoMetadataIdPath)
    {
        this.targetVoMetadataIdPath = targetVoMetadataIdPath;
    }

    @Override
    public String getTargetVoRootId() {
        return targetVoRootId;
    }

    @Override
    public void setTargetVoRootId(String targetVoRootId)
    {
        this.targetVoRootId = targetVoRootId;
    }

    @Override
    public String getTargetVoParentId() {
        return targetVoParentId;
    }

    @Override
    public void setTargetVoParentId(String targetVoParentId)
    {
        this.targetVoParentId = targetVoParentId;
    }

    @Override
    public String getTargetVoIdPath() {
        return targetVoIdPath;
    }

    @Override
    public void setTargetVoIdPath(String targetVoIdPath)
    {
        this.targetVoIdPath = targetVoIdPath;
    }

    /**
     * These last six accessors complete the ten RootId, ParentId and IdPath groups. Together with
     * the sixteen core pairs above, that makes 46 getter and setter pairs, one pair per field,
     * matching the 46 entries in each of the reset, write and read methods.
     */
    @Override
    public String getTargetVoProxyMetadataRootId() {
        return targetVoProxyMetadataRootId;
    }

    @Override
    public void setTargetVoProxyMetadataRootId(String targetVoProxyMetadataRootId)
    {
        this.targetVoProxyMetadataRootId = targetVoProxyMetadataRootId;
    }

    @Override
    public String getTargetVoProxyMetadataParentId() {
        return targetVoProxyMetadataParentId;
    }

    @Override
    public void setTargetVoProxyMetadataParentId(String targetVoProxyMetadataParentId)
    {
        this.targetVoProxyMetadataParentId = targetVoProxyMetadataParentId;
    }

    @Override
    public String getTargetVoProxyMetadataIdPath() {
        return targetVoProxyMetadataIdPath;
    }

    @Override
    public void setTargetVoProxyMetadataIdPath(String targetVoProxyMetadataIdPath)
    {
        this.targetVoProxyMetadataIdPath = targetVoProxyMetadataIdPath;
    }

    @Override
    public String getTargetVoProxyRootId() {
        return targetVoProxyRootId;
    }

    @Override
    public void setTargetVoProxyRootId(String targetVoProxyRootId)
    {
        this.targetVoProxyRootId = targetVoProxyRootId;
    }

    @Override
    public String getTargetVoProxyParentId() {
        return targetVoProxyParentId;
    }

    @Override
    public void setTargetVoProxyParentId(String targetVoProxyParentId)
    {
        this.targetVoProxyParentId = targetVoProxyParentId;
    }

    @Override
    public String getTargetVoProxyIdPath() {
        return targetVoProxyIdPath;
    }

    @Override
    public void setTargetVoProxyIdPath(String targetVoProxyIdPath)
    {
        // Every accessor here carries @Override, so each must match a method declared in
        // IBizFlowchartRefP2PMetadataEntity or a supertype. The compiler rejects one that does
        // not, which keeps this class and the interface in step whenever a field is added or
        // renamed.
        this.targetVoProxyIdPath = targetVoProxyIdPath;
    }


    ///endregion
}
