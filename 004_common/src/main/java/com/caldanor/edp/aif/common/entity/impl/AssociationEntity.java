/*
 * Holds one association record as 70 nullable String fields that link a source side to a target
 * side. It is persisted as a JPA entity and converted to and from a Gson JsonObject.
 * ConvertToJsonObject extends the object built by the base class with one attribute per field, and
 * LoadFromJsonObject reads the same keys back after the base class has loaded its own.
 * ResetBeforeLoadFrom nulls every field after the base reset, and the remaining members are plain
 * accessors required by IAssociationEntity. The field list, the reset and both JSON methods each
 * name every field explicitly, so all four must change together.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.IAssociationEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Table;

/**
 * Marks the class as a JPA entity stored in table edpaifassociation. None of the fields below
 * carries a column or id annotation, so identifier and column mapping are not declared in this
 * class itself.
 */
@javax.persistence.Entity
@Table(name = "edpaifassociation")
public class AssociationEntity extends Entity implements IAssociationEntity {
    /**
     * The first five fields record the creation rule, its instance and the process that produced
     * the association. They are stored side by side, but nothing here checks that an instance id
     * belongs to the rule or process id next to it.
     */
    private String creationRuleId;
    private String creationRuleInstanceId;
    private String bizFlowchartId;
    private String creationProcessId;
    private String creationProcessInstanceId;
    /**
     * These metadata ids are separate fields from srcBeId and tarBeId and from the
     * srcBeMetadataRootId family further down. Each has its own JSON key, and none is computed
     * from another.
     */
    private String srcBeMetadataId;
    private String tarBeMetadataId;
    private String tarBoId;//目的业务对象编号
    private String srcBoId;//源业务对象编号
    /**
     * App and Su codes come in src/tar pairs, like most fields here. The class never compares a
     * source value with its target counterpart and never copies one into the other.
     */
    private String srcAppCode;
    private String tarAppCode;
    private String srcSuCode;
    private String tarSuCode;
    private String mappingUnitId;//映射关系id
    private String relationName;//创建关联关系名称
    /**
     * Twelve fields describe the source and target rows at three levels: root, parent and self.
     * Each level is a table name plus a data id. Nothing requires a parent to be set only when a
     * root is, so callers must not assume that any level is present.
     */
    private String srcRootTableName;
    private String srcRootDataId;
    private String srcParentTableName;
    private String srcParentDataId;
    private String srcTableName;
    private String srcDataId;
    private String tarRootTableName;
    private String tarRootDataId;
    private String tarParentTableName;
    private String tarParentDataId;
    private String tarTableName;
    private String tarDataId;
    /**
     * The source side has one Vo metadata id, but the target side carries two: tarVoMetadataId and
     * tarVoProxyMetadataId. All three are independent fields.
     */
    private String srcVoMetadataId;
    private String tarVoMetadataId; //关联的投影id
    private String tarVoProxyMetadataId;    //关联的投影代理id
    /**
     * The four Path fields are opaque strings to this class. It never splits, joins or validates
     * them, so their separator and element order are fixed only by the code that fills them.
     */
    private String srcTableNamePath;//源TableNamePath
    private String srcDataIdPath;//源DataIdPath
    private String tarTableNamePath;//目标TableNamePath
    private String tarDataIdPath;//目标DataIdPath
    /**
     * These five plain ids follow the same src/tar pattern. tarVoProxyId is the extra target-only
     * entry, matching tarVoProxyMetadataId.
     */
    private String srcBeId;//源BE的Id
    private String tarBeId;//目标BE的Id
    private String srcVoId;//源VO的Id
    private String tarVoId;//目标VO的Id
    private String tarVoProxyId;//目标虚VO的Id
    /**
     * Five groups follow: source Be, source Vo, target Be, target Vo and target VoProxy. Each
     * group has the same six members: metadata root, metadata parent and metadata path, then root,
     * parent and path. Adding a group means six new fields plus entries in the reset, both JSON
     * methods, the accessors and the interface.
     */
    private String srcBeMetadataRootId;//源BE根节点元数据Id
    private String srcBeMetadataParentId;//源BE父节点元数据Id
    private String srcBeMetadataIdPath;//源BE自身元数据Id路径
    private String srcBeRootId;//源BE根样例Id
    private String srcBeParentId;//源BE父样例Id
    private String srcBeIdPath;//源BE自身样例Id路径
    private String srcVoMetadataRootId;//源VO根节点元数据Id
    private String srcVoMetadataParentId;//源VO父节点元数据Id
    private String srcVoMetadataIdPath;//源VO自身元数据Id路径
    private String srcVoRootId;//源VO根样例Id
    private String srcVoParentId;//源VO父样例Id
    private String srcVoIdPath;//源VO自身样例Id路径
    /**
     * Target Be group. It uses the same six-member layout as the two source groups above and
     * shares no storage with them.
     */
    private String tarBeMetadataRootId;//目标BE根节点元数据Id
    private String tarBeMetadataParentId;//目标BE父节点元数据Id
    private String tarBeMetadataIdPath;//目标BE自身元数据Id路径
    private String tarBeRootId;//目标BE根样例Id
    private String tarBeParentId;//目标BE父样例Id
    private String tarBeIdPath;//目标BE自身样例Id路径
    private String tarVoMetadataRootId;//目标VO根节点元数据Id
    private String tarVoMetadataParentId;//目标VO父节点元数据Id
    private String tarVoMetadataIdPath;//目标VO自身元数据Id路径
    private String tarVoRootId;//目标VO根样例Id
    private String tarVoParentId;//目标VO父样例Id
    private String tarVoIdPath;//目标VO自身样例Id路径
    /**
     * The target VoProxy group has no source counterpart. It mirrors the target Vo group field for
     * field.
     */
    private String tarVoProxyMetadataRootId;//目标虚VO根节点元数据Id
    private String tarVoProxyMetadataParentId;//目标虚VO父节点元数据Id
    private String tarVoProxyMetadataIdPath;//目标虚VO自身元数据Id路径
    private String tarVoProxyRootId;//目标虚VO根样例Id
    private String tarVoProxyParentId;//目标虚VO父样例Id
    private String tarVoProxyIdPath;//目标虚VO自身样例Id路径
    /**
     * A free-form String. No set of allowed type values is checked anywhere in this class.
     */
    private String associationType;//创建关联关系类型
    /**
     * Adds nothing to the base constructor. The fields of this class get no starting values beyond
     * Java's default null.
     */
    public AssociationEntity() {
        super();
    }

    /**
     * Calls the base reset first so that inherited state is cleared as well, then nulls all 70
     * fields of this class in declaration order. A new field must be added here too, or it will
     * keep its previous value whenever this reset runs.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // The assignments are independent of one another, so their order has no effect. It mirrors
        // the field list only to make gaps easy to spot.
        creationRuleId = null;
        creationRuleInstanceId = null;
        bizFlowchartId = null;
        creationProcessId = null;
        creationProcessInstanceId = null;
        srcBeMetadataId = null;
        tarBeMetadataId = null;
        tarBoId = null;
        srcBoId = null;
        srcAppCode = null;
        tarAppCode = null;
        srcSuCode = null;
        tarSuCode = null;
        mappingUnitId = null;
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
        srcVoMetadataId = null;
        tarVoMetadataId = null;
        tarVoProxyMetadataId = null;
        srcTableNamePath = null;
        srcDataIdPath = null;
        tarTableNamePath = null;
        tarDataIdPath = null;
        srcBeId = null;
        tarBeId = null;
        srcVoId = null;
        tarVoId = null;
        tarVoProxyId = null;
        srcBeMetadataRootId = null;
        srcBeMetadataParentId = null;
        srcBeMetadataIdPath = null;
        srcBeRootId = null;
        srcBeParentId = null;
        srcBeIdPath = null;
        srcVoMetadataRootId = null;
        srcVoMetadataParentId = null;
        srcVoMetadataIdPath = null;
        srcVoRootId = null;
        srcVoParentId = null;
        srcVoIdPath = null;
        tarBeMetadataRootId = null;
        tarBeMetadataParentId = null;
        tarBeMetadataIdPath = null;
        tarBeRootId = null;
        tarBeParentId = null;
        tarBeIdPath = null;
        tarVoMetadataRootId = null;
        tarVoMetadataParentId = null;
        tarVoMetadataIdPath = null;
        tarVoRootId = null;
        tarVoParentId = null;
        tarVoIdPath = null;
        tarVoProxyMetadataRootId = null;
        tarVoProxyMetadataParentId = null;
        tarVoProxyMetadataIdPath = null;
        tarVoProxyRootId = null;
        tarVoProxyParentId = null;
        tarVoProxyIdPath = null;
        associationType = null;
    }

    /**
     * Builds on the base class's JsonObject and adds one attribute per field, so the result holds
     * the inherited attributes plus these 70. Each key is spelled exactly like its field name, and
     * LoadFromJsonObject relies on that. If a key is renamed in one method but not the other, that
     * value drops out on a round trip.
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        // This call must come first, because the base creates and returns the object that every
        // line below writes into.
        JsonObject obj = super.ConvertToJsonObject();
        // Null fields are passed to the helper as they are. Whether a null becomes an absent key
        // or a JSON null is decided inside BpmnModelJsonHelper, not here.
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleId", creationRuleId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleInstanceId", creationRuleInstanceId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartId", bizFlowchartId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationProcessId", creationProcessId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationProcessInstanceId", creationProcessInstanceId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcBeMetadataId", srcBeMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarBeMetadataId", tarBeMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarBoId", tarBoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcBoId", srcBoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcAppCode", srcAppCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarAppCode", tarAppCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcSuCode", srcSuCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarSuCode", tarSuCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingUnitId", mappingUnitId);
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
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcVoMetadataId", srcVoMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoMetadataId", tarVoMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoProxyMetadataId", tarVoProxyMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcTableNamePath", srcTableNamePath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcDataIdPath", srcDataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarTableNamePath", tarTableNamePath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarDataIdPath", tarDataIdPath);
        // The plain Be, Vo and VoProxy ids are written under their own keys, separate from the
        // metadata ids written above and the group fields written below.
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcBeId", srcBeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarBeId", tarBeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcVoId", srcVoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoId", tarVoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoProxyId", tarVoProxyId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcBeMetadataRootId", srcBeMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcBeMetadataParentId", srcBeMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcBeMetadataIdPath", srcBeMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcBeRootId", srcBeRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcBeParentId", srcBeParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcBeIdPath", srcBeIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcVoMetadataRootId", srcVoMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcVoMetadataParentId", srcVoMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcVoMetadataIdPath", srcVoMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcVoRootId", srcVoRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcVoParentId", srcVoParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "srcVoIdPath", srcVoIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarBeMetadataRootId", tarBeMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarBeMetadataParentId", tarBeMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarBeMetadataIdPath", tarBeMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarBeRootId", tarBeRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarBeParentId", tarBeParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarBeIdPath", tarBeIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoMetadataRootId", tarVoMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoMetadataParentId", tarVoMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoMetadataIdPath", tarVoMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoRootId", tarVoRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoParentId", tarVoParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoIdPath", tarVoIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoProxyMetadataRootId", tarVoProxyMetadataRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoProxyMetadataParentId", tarVoProxyMetadataParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoProxyMetadataIdPath", tarVoProxyMetadataIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoProxyRootId", tarVoProxyRootId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoProxyParentId", tarVoProxyParentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarVoProxyIdPath", tarVoProxyIdPath);
        BpmnModelJsonHelper.SetAttributeValue(obj, "associationType", associationType);
        // Returns the same object the base call created, now extended with this class's
        // attributes. This method makes no copy.
        return obj;
    }

    /**
     * The inverse of ConvertToJsonObject: the base reads its own attributes, then all 70 fields
     * are assigned from keys of the same names. Every field is assigned unconditionally, so its
     * earlier value is always replaced by whatever the helper returns for that key, including when
     * the key is missing from obj.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        // The base load runs before this class reads its own keys, in the same order that
        // ConvertToJsonObject writes them.
        super.LoadFromJsonObject(obj);
        // Each key is read as a String through the helper, which matches the String type of every
        // field. For example, after setSrcAppCode("A1") and a convert, this method reads key
        // srcAppCode from that object back into srcAppCode.
        creationRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationRuleId");
        creationRuleInstanceId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationRuleInstanceId");
        bizFlowchartId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartId");
        creationProcessId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationProcessId");
        creationProcessInstanceId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationProcessInstanceId");
        srcBeMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcBeMetadataId");
        tarBeMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarBeMetadataId");
        tarBoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarBoId");
        srcBoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcBoId");
        srcAppCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcAppCode");
        tarAppCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarAppCode");
        srcSuCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcSuCode");
        tarSuCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarSuCode");
        mappingUnitId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingUnitId");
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
        srcVoMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcVoMetadataId");
        tarVoMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoMetadataId");
        tarVoProxyMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoProxyMetadataId");
        srcTableNamePath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcTableNamePath");
        srcDataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcDataIdPath");
        tarTableNamePath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarTableNamePath");
        tarDataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarDataIdPath");
        srcBeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcBeId");
        tarBeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarBeId");
        srcVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcVoId");
        tarVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoId");
        tarVoProxyId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoProxyId");
        srcBeMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcBeMetadataRootId");
        srcBeMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcBeMetadataParentId");
        srcBeMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcBeMetadataIdPath");
        srcBeRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcBeRootId");
        srcBeParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcBeParentId");
        srcBeIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcBeIdPath");
        srcVoMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcVoMetadataRootId");
        srcVoMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcVoMetadataParentId");
        srcVoMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcVoMetadataIdPath");
        srcVoRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcVoRootId");
        srcVoParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcVoParentId");
        srcVoIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "srcVoIdPath");
        tarBeMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarBeMetadataRootId");
        tarBeMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarBeMetadataParentId");
        tarBeMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarBeMetadataIdPath");
        tarBeRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarBeRootId");
        tarBeParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarBeParentId");
        tarBeIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarBeIdPath");
        tarVoMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoMetadataRootId");
        tarVoMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoMetadataParentId");
        tarVoMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoMetadataIdPath");
        tarVoRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoRootId");
        tarVoParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoParentId");
        tarVoIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoIdPath");
        tarVoProxyMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoProxyMetadataRootId");
        tarVoProxyMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoProxyMetadataParentId");
        tarVoProxyMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoProxyMetadataIdPath");
        tarVoProxyRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoProxyRootId");
        tarVoProxyParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoProxyParentId");
        tarVoProxyIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarVoProxyIdPath");
        // This is the last key read. A new field needs a line here and one in ConvertToJsonObject,
        // using the same key text, for its value to survive a JSON round trip.
        associationType = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "associationType");
    }

    //创建规则id
    @Override
    public String getCreationRuleId() {
        // Getters return the stored reference with no defaulting or trimming. Callers must handle
        // null, which is what a freshly constructed or reset instance holds.
        return creationRuleId;
    }

    /**
     * Setters accept any value, including null or an empty string, and do no validation or change
     * tracking. The stored value is passed unchanged to the JSON helper on the next convert.
     */
    @Override
    public void setCreationRuleId(String value) {
        creationRuleId = value;
    }

    //创建规则实例id
    @Override
    public String getCreationRuleInstanceId() {
        return creationRuleInstanceId;
    }

    @Override
    public void setCreationRuleInstanceId(String value) {
        creationRuleInstanceId = value;
    }

    //创建规则对应的流程图id
    @Override
    public String getBizFlowchartId() {
        // bizFlowchartId is stored independently of creationProcessId, and nothing here ties a
        // process id to its flowchart.
        return bizFlowchartId;
    }

    @Override
    public void setBizFlowchartId(String value) {
        bizFlowchartId = value;
    }

    //创建规则对应的流程图创建过程id
    @Override
    public String getCreationProcessId() {
        return creationProcessId;
    }

    @Override
    public void setCreationProcessId(String value) {
        creationProcessId = value;
    }

    //创建规则对应的流程图创建过程实例id
    @Override
    public String getCreationProcessInstanceId() {
        // The process instance id is kept beside the rule instance id, with no link between the
        // two beyond sharing this record.
        return creationProcessInstanceId;
    }

    @Override
    public void setCreationProcessInstanceId(String value) {
        creationProcessInstanceId = value;
    }

    //源be元数据id
    @Override
    public String getSrcBeMetadataId() {
        // Distinct from getSrcBeId and getSrcBeMetadataRootId. This value is read and written only
        // under key srcBeMetadataId.
        return srcBeMetadataId;
    }

    @Override
    public void setSrcBeMetadataId(String value) {
        srcBeMetadataId = value;
    }

    //目标be元数据id
    @Override
    public String getTarBeMetadataId() {
        return tarBeMetadataId;
    }

    @Override
    public void setTarBeMetadataId(String value) {
        tarBeMetadataId = value;
    }

    //源业务对象id
    @Override
    public String getSrcBoId() {
        // The Bo ids are declared target first in the field list but exposed source first here.
        // The order has no effect, because every member is reached by name.
        return srcBoId;
    }

    @Override
    public void setSrcBoId(String value) {
        srcBoId = value;
    }

    //目标业务对象id
    @Override
    public String getTarBoId() {
        return tarBoId;
    }

    @Override
    public void setTarBoId(String value) {
        tarBoId = value;
    }

    //源应用id
    @Override
    public String getSrcAppCode() {
        // Returns the stored code exactly as set or loaded. The class never looks it up or checks
        // it against tarAppCode.
        return srcAppCode;
    }

    @Override
    public void setSrcAppCode(String value) {
        srcAppCode = value;
    }

    //目标应用id
    @Override
    public String getTarAppCode() {
        return tarAppCode;
    }

    @Override
    public void setTarAppCode(String value) {
        tarAppCode = value;
    }

    //源服务单元id
    @Override
    public String getSrcSuCode() {
        return srcSuCode;
    }

    @Override
    public void setSrcSuCode(String value) {
        srcSuCode = value;
    }

    //目标服务单元id
    @Override
    public String getTarSuCode() {
        return tarSuCode;
    }

    @Override
    public void setTarSuCode(String value) {
        tarSuCode = value;
    }

    //映射关系Id
    @Override
    public String getMappingUnitId() {
        // Returns the field that is serialized under key mappingUnitId.
        return mappingUnitId;
    }

    @Override
    public void setMappingUnitId(String mappingUnitId) {
        // The parameter shares the field's name, so this. is needed to assign the field rather
        // than the parameter itself.
        this.mappingUnitId = mappingUnitId;
    }

    //创建关联关系名称
    @Override
    public String getRelationName() {
        return relationName;
    }

    @Override
    public void setRelationName(String value) {
        // The relation name is stored as given. Duplicate names across records are not detected
        // here.
        relationName = value;
    }

    //源rootTableName
    @Override
    public String getSrcRootTableName() {
        // The root, parent and self accessors are plain pass-throughs. The class never derives
        // srcRootTableName from srcTableName or from any path field.
        return srcRootTableName;
    }

    @Override
    public void setSrcRootTableName(String value) {
        srcRootTableName = value;
    }

    //源RootDataId
    @Override
    public String getSrcRootDataId() {
        return srcRootDataId;
    }

    @Override
    public void setSrcRootDataId(String value) {
        srcRootDataId = value;
    }

    //源ParentTableName
    @Override
    public String getSrcParentTableName() {
        return srcParentTableName;
    }

    @Override
    public void setSrcParentTableName(String value) {
        srcParentTableName = value;
    }

    //源ParentDataId
    @Override
    public String getSrcParentDataId() {
        return srcParentDataId;
    }

    @Override
    public void setSrcParentDataId(String value) {
        srcParentDataId = value;
    }

    //源TableName
    @Override
    public String getSrcTableName() {
        // The self-level source table name. It is independent of srcTableNamePath, even though
        // both describe the source side.
        return srcTableName;
    }

    @Override
    public void setSrcTableName(String value) {
        srcTableName = value;
    }

    //源DataId
    @Override
    public String getSrcDataId() {
        return srcDataId;
    }

    @Override
    public void setSrcDataId(String value) {
        srcDataId = value;
    }

    //目标RootTableName
    @Override
    public String getTarRootTableName() {
        // Target row accessors mirror the source ones above and share no storage with them.
        return tarRootTableName;
    }

    @Override
    public void setTarRootTableName(String value) {
        tarRootTableName = value;
    }

    //目标RootDataId
    @Override
    public String getTarRootDataId() {
        return tarRootDataId;
    }

    @Override
    public void setTarRootDataId(String value) {
        tarRootDataId = value;
    }

    //目标ParentTableName
    @Override
    public String getTarParentTableName() {
        return tarParentTableName;
    }

    @Override
    public void setTarParentTableName(String value) {
        tarParentTableName = value;
    }

    //目标ParentDataId
    @Override
    public String getTarParentDataId() {
        return tarParentDataId;
    }

    @Override
    public void setTarParentDataId(String value) {
        tarParentDataId = value;
    }

    //目标TableName
    @Override
    public String getTarTableName() {
        return tarTableName;
    }

    @Override
    public void setTarTableName(String value) {
        tarTableName = value;
    }

    //目标DataId
    @Override
    public String getTarDataId() {
        return tarDataId;
    }

    @Override
    public void setTarDataId(String value) {
        tarDataId = value;
    }

    //源vo元数据id
    @Override
    public String getSrcVoMetadataId() {
        // Source Vo metadata id, read and written under key srcVoMetadataId.
        return srcVoMetadataId;
    }

    @Override
    public void setSrcVoMetadataId(String value) {
        srcVoMetadataId = value;
    }

    //target vo元数据id
    @Override
    public String getTarVoMetadataId() {
        return tarVoMetadataId;
    }

    @Override
    public void setTarVoMetadataId(String value) {
        tarVoMetadataId = value;
    }

    /**
     * tarVoProxyMetadataId sits beside tarVoMetadataId. The two are independent fields with
     * separate JSON keys, and either can be null while the other is set.
     */
    @Override
    public String getTarVoProxyMetadataId() {
        return tarVoProxyMetadataId;
    }

    @Override
    public void setTarVoProxyMetadataId(String value) {
        tarVoProxyMetadataId = value;
    }

    //源TableNamePath
    @Override
    public String getSrcTableNamePath() {
        // Path accessors return the stored string as is. Any parsing happens in callers.
        return srcTableNamePath;
    }

    @Override
    public void setSrcTableNamePath(String value) {
        srcTableNamePath = value;
    }

    //源DataIdPath
    @Override
    public String getSrcDataIdPath() {
        return srcDataIdPath;
    }

    @Override
    public void setSrcDataIdPath(String value) {
        srcDataIdPath = value;
    }

    //目标TableNamePath
    @Override
    public String getTarTableNamePath() {
        return tarTableNamePath;
    }

    @Override
    public void setTarTableNamePath(String value) {
        tarTableNamePath = value;
    }

    //目标DataIdPath
    @Override
    public String getTarDataIdPath() {
        return tarDataIdPath;
    }

    @Override
    public void setTarDataIdPath(String value) {
        tarDataIdPath = value;
    }

    //源BE的Id
    @Override
    public String getSrcBeId() {
        // Plain Be and Vo ids. Each is kept apart from the matching metadata id and metadata root
        // id, and none is filled from another.
        return srcBeId;
    }

    @Override
    public void setSrcBeId(String value) {
        srcBeId = value;
    }

    //目标BE的Id
    @Override
    public String getTarBeId() {
        return tarBeId;
    }

    @Override
    public void setTarBeId(String value) {
        tarBeId = value;

    }

    //源VO的Id
    @Override
    public String getSrcVoId() {
        return srcVoId;
    }

    @Override
    public void setSrcVoId(String value) {
        // Uses this. even though the parameter name does not shadow the field. Both forms assign
        // the same field.
        this.srcVoId = value;
    }

    //目标VO的Id
    @Override
    public String getTarVoId() {
        return tarVoId;
    }

    @Override
    public void setTarVoId(String value) {
        this.tarVoId = value;

    }

    //目标虚VO的Id
    @Override
    public String getTarVoProxyId() {
        return tarVoProxyId;
    }

    /**
     * tarVoProxyId has no source-side counterpart, matching the target-only VoProxy group.
     */
    @Override
    public void setTarVoProxyId(String value) {
        this.tarVoProxyId = value;
    }

    //源BE根节点元数据Id
    @Override
    public String getSrcBeMetadataRootId() {
        // From here on, each accessor pair serves one of the six-member groups declared above, in
        // the same order as the fields.
        return srcBeMetadataRootId;
    }

    /**
     * The parameter shadows the field, hence this. Every setter from here to the end of the class
     * follows the same pattern.
     */
    @Override
    public void setSrcBeMetadataRootId(String srcBeMetadataRootId) {
        this.srcBeMetadataRootId = srcBeMetadataRootId;
    }

    //源BE父节点元数据Id
    @Override
    public String getSrcBeMetadataParentId() {
        return srcBeMetadataParentId;
    }

    @Override
    public void setSrcBeMetadataParentId(String srcBeMetadataParentId) {
        this.srcBeMetadataParentId = srcBeMetadataParentId;
    }

    //源BE自身元数据Id路径
    @Override
    public String getSrcBeMetadataIdPath() {
        return srcBeMetadataIdPath;
    }

    @Override
    public void setSrcBeMetadataIdPath(String srcBeMetadataIdPath) {
        this.srcBeMetadataIdPath = srcBeMetadataIdPath;
    }

    //源BE根样例Id
    @Override
    public String getSrcBeRootId() {
        // srcBeRootId is stored apart from srcBeMetadataRootId and srcRootDataId. The class never
        // reconciles these values or checks them against one another.
        return srcBeRootId;
    }

    @Override
    public void setSrcBeRootId(String srcBeRootId) {
        this.srcBeRootId = srcBeRootId;
    }

    //源BE父样例Id
    @Override
    public String getSrcBeParentId() {
        return srcBeParentId;
    }

    @Override
    public void setSrcBeParentId(String srcBeParentId) {
        this.srcBeParentId = srcBeParentId;
    }

    //源BE自身样例Id路径
    @Override
    public String getSrcBeIdPath() {
        return srcBeIdPath;
    }

    @Override
    public void setSrcBeIdPath(String srcBeIdPath) {
        // The Be path is stored as one opaque string, with no check that it starts with
        // srcBeRootId or ends with srcBeId.
        this.srcBeIdPath = srcBeIdPath;
    }

    //源VO根节点元数据Id
    @Override
    public String getSrcVoMetadataRootId() {
        // Source Vo group accessors, using the same six-member layout as the source Be group.
        return srcVoMetadataRootId;
    }

    @Override
    public void setSrcVoMetadataRootId(String srcVoMetadataRootId) {
        this.srcVoMetadataRootId = srcVoMetadataRootId;
    }

    //源VO父节点元数据Id
    @Override
    public String getSrcVoMetadataParentId() {
        return srcVoMetadataParentId;
    }

    @Override
    public void setSrcVoMetadataParentId(String srcVoMetadataParentId) {
        this.srcVoMetadataParentId = srcVoMetadataParentId;
    }

    //源VO自身元数据Id路径
    @Override
    public String getSrcVoMetadataIdPath() {
        return srcVoMetadataIdPath;
    }

    @Override
    public void setSrcVoMetadataIdPath(String srcVoMetadataIdPath) {
        this.srcVoMetadataIdPath = srcVoMetadataIdPath;
    }

    //源VO根样例Id
    @Override
    public String getSrcVoRootId() {
        return srcVoRootId;
    }

    @Override
    public void setSrcVoRootId(String srcVoRootId) {
        this.srcVoRootId = srcVoRootId;
    }

    //源VO父样例Id
    @Override
    public String getSrcVoParentId() {
        return srcVoParentId;
    }

    @Override
    public void setSrcVoParentId(String srcVoParentId) {
        this.srcVoParentId = srcVoParentId;
    }

    //源VO自身样例Id路径
    @Override
    public String getSrcVoIdPath() {
        return srcVoIdPath;
    }

    @Override
    public void setSrcVoIdPath(String srcVoIdPath) {
        this.srcVoIdPath = srcVoIdPath;
    }

    //目标BE根节点元数据Id
    @Override
    public String getTarBeMetadataRootId() {
        // Target Be group accessors. Their values stay independent of the source Be group.
        return tarBeMetadataRootId;
    }

    @Override
    public void setTarBeMetadataRootId(String tarBeMetadataRootId) {
        this.tarBeMetadataRootId = tarBeMetadataRootId;
    }

    //目标BE父节点元数据Id
    @Override
    public String getTarBeMetadataParentId() {
        return tarBeMetadataParentId;
    }

    @Override
    public void setTarBeMetadataParentId(String tarBeMetadataParentId) {
        this.tarBeMetadataParentId = tarBeMetadataParentId;
    }

    //目标BE自身元数据Id路径
    @Override
    public String getTarBeMetadataIdPath() {
        return tarBeMetadataIdPath;
    }

    @Override
    public void setTarBeMetadataIdPath(String tarBeMetadataIdPath) {
        this.tarBeMetadataIdPath = tarBeMetadataIdPath;
    }

    //目标BE根样例Id
    @Override
    public String getTarBeRootId() {
        return tarBeRootId;
    }

    @Override
    public void setTarBeRootId(String tarBeRootId) {
        this.tarBeRootId = tarBeRootId;
    }

    //目标BE父样例Id
    @Override
    public String getTarBeParentId() {
        return tarBeParentId;
    }

    @Override
    public void setTarBeParentId(String tarBeParentId) {
        this.tarBeParentId = tarBeParentId;
    }

    //目标BE自身样例Id路径
    @Override
    public String getTarBeIdPath() {
        return tarBeIdPath;
    }

    @Override
    public void setTarBeIdPath(String tarBeIdPath) {
        this.tarBeIdPath = tarBeIdPath;
    }

    //目标VO根节点元数据Id
    @Override
    public String getTarVoMetadataRootId() {
        // Target Vo group accessors, stored apart from the target VoProxy group that follows.
        return tarVoMetadataRootId;
    }

    @Override
    public void setTarVoMetadataRootId(String tarVoMetadataRootId) {
        this.tarVoMetadataRootId = tarVoMetadataRootId;
    }

    //目标VO父节点元数据Id
    @Override
    public String getTarVoMetadataParentId() {
        return tarVoMetadataParentId;
    }

    @Override
    public void setTarVoMetadataParentId(String tarVoMetadataParentId) {
        this.tarVoMetadataParentId = tarVoMetadataParentId;
    }

    //目标VO自身元数据Id路径
    @Override
    public String getTarVoMetadataIdPath() {
        return tarVoMetadataIdPath;
    }

    @Override
    public void setTarVoMetadataIdPath(String tarVoMetadataIdPath) {
        this.tarVoMetadataIdPath = tarVoMetadataIdPath;
    }

    //目标VO根样例Id
    @Override
    public String getTarVoRootId() {
        return tarVoRootId;
    }

    @Override
    public void setTarVoRootId(String tarVoRootId) {
        this.tarVoRootId = tarVoRootId;
    }

    //目标VO父样例Id
    @Override
    public String getTarVoParentId() {
        return tarVoParentId;
    }

    @Override
    public void setTarVoParentId(String tarVoParentId) {
        this.tarVoParentId = tarVoParentId;
    }

    //目标VO自身样例Id路径
    @Override
    public String getTarVoIdPath() {
        return tarVoIdPath;
    }

    @Override
    public void setTarVoIdPath(String tarVoIdPath) {
        this.tarVoIdPath = tarVoIdPath;
    }

    //目标虚VO根节点元数据Id
    @Override
    public String getTarVoProxyMetadataRootId() {
        // Target VoProxy group accessors. This is the last group and the only one without a source
        // counterpart.
        return tarVoProxyMetadataRootId;
    }

    @Override
    public void setTarVoProxyMetadataRootId(String tarVoProxyMetadataRootId) {
        this.tarVoProxyMetadataRootId = tarVoProxyMetadataRootId;
    }

    //目标虚VO父节点元数据Id
    @Override
    public String getTarVoProxyMetadataParentId() {
        return tarVoProxyMetadataParentId;
    }

    @Override
    public void setTarVoProxyMetadataParentId(String tarVoProxyMetadataParentId) {
        this.tarVoProxyMetadataParentId = tarVoProxyMetadataParentId;
    }

    //目标虚VO自身元数据Id路径
    @Override
    public String getTarVoProxyMetadataIdPath() {
        return tarVoProxyMetadataIdPath;
    }

    @Override
    public void setTarVoProxyMetadataIdPath(String tarVoProxyMetadataIdPath) {
        this.tarVoProxyMetadataIdPath = tarVoProxyMetadataIdPath;
    }

    //目标虚VO根样例Id
    @Override
    public String getTarVoProxyRootId() {
        return tarVoProxyRootId;
    }

    @Override
    public void setTarVoProxyRootId(String tarVoProxyRootId) {
        this.tarVoProxyRootId = tarVoProxyRootId;
    }

    //目标虚VO父样例Id
    @Override
    public String getTarVoProxyParentId() {
        return tarVoProxyParentId;
    }

    @Override
    public void setTarVoProxyParentId(String tarVoProxyParentId) {
        this.tarVoProxyParentId = tarVoProxyParentId;
    }

    //目标虚VO自身样例Id路径
    @Override
    public String getTarVoProxyIdPath() {
        return tarVoProxyIdPath;
    }

    @Override
    public void setTarVoProxyIdPath(String tarVoProxyIdPath) {
        this.tarVoProxyIdPath = tarVoProxyIdPath;
    }

    //创建关联关系类型
    @Override
    public String getAssociationType() {
        // Returns the raw type string. Any comparison against known type values is made by
        // callers.
        return associationType;
    }

    @Override
    public void setAssociationType(String associationType) {
        // This is the last member. A new field needs an accessor pair like this one, plus entries
        // in the field list, the reset, both JSON methods and the interface.
        this.associationType = associationType;
    }
}
