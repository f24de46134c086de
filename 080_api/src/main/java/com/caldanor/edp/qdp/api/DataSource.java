/*
 * Describes one data source of a query object: its identity (ID, Code, Name, Description, SU), its
 * kind as a DataSourceType, how it joins in (a JoinType plus a condition string and a target ID),
 * and four child lists of associations to BEs, field maps, parameter maps and data-permission
 * items. DataSourceSerializer and DataSourceDeserializer named in the annotations write and read
 * its JSON, so Jackson defers to them for this type. All list fields start as empty ArrayLists,
 * and every setter stores its argument unchecked.
 */
package com.caldanor.edp.qdp.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.DataSourceDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.DataSourceSerializer;
import com.caldanor.edp.qdp.bql.base.ISerializer;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = DataSourceSerializer.class)
@JsonDeserialize(using = DataSourceDeserializer.class)
public class DataSource implements ISerializer {
    /**
     * 站内关联
     */
    @JsonProperty("AssociationBEs")
    private List<AssociationBE> associationBEs = new ArrayList<>();

    /**
     * Returns the live list, so AssociationBE entries are added to it in place rather than through
     * the setter.
     */
    public List<AssociationBE> getAssociationBEs() {
        return associationBEs;
    }

    public void setAssociationBEs(List<AssociationBE> associationBEs) {
        this.associationBEs = associationBEs;
    }

    /**
     * 字段映射关系配置
     */
    @JsonProperty("FieldMaps")
    private List<FieldMap> fieldMaps = new ArrayList<>();

    public List<FieldMap> getFieldMaps() {
        return fieldMaps;
    }

    public void setFieldMaps(List<FieldMap> v) {
        fieldMaps = v;
    }

    /**
     * 参数映射关系配置
     */
    @JsonProperty("ParamMaps")
    private List<ParamMap> paramMaps = new ArrayList<>();

    public List<ParamMap> getParamMaps() {
        return paramMaps;
    }

    public void setParamMaps(List<ParamMap> paramMaps) {
        this.paramMaps = paramMaps;
    }

    /**
     * 数据源类型
     * 目前有QO和BE两类数据源
     */
    @JsonProperty("DataSrcType")
    private DataSourceType dataSrcType;

    public DataSourceType getDataSrcType() {
        return dataSrcType;
    }

    public void setDataSrcType(DataSourceType v) {
        dataSrcType = v;
    }

    /**
     * 数据权限集合
     */
    @JsonProperty("DataRightSet")
    private List<DataRightItem> dataRightSet = new ArrayList<>();

    public List<DataRightItem> getDataRightSet() {
        return dataRightSet;
    }

    public void setDataRightSet(List<DataRightItem> v) {
        dataRightSet = v;
    }

    /**
     * Guid
     */
    @JsonProperty("ID")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String v) {
        id = v;
    }

    @JsonProperty("Code")
    private String code;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Description")
    private String description;

    public String getCode() {
        return code;
    }

    public void setCode(String v) {
        code = v;
    }

    public String getName() {
        return name;
    }

    public void setName(String v) {
        name = v;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String v) {
        description = v;
    }

    /**
     * Serialized under the short key SU while the accessors use the longer serviceUnit name.
     */
    @JsonProperty("SU")
    private String serviceUnit;

    public String getServiceUnit() {
        return serviceUnit;
    }

    public void setServiceUnit(String serviceUnit) {
        this.serviceUnit = serviceUnit;
    }

    @JsonProperty("JoinType")
    private JoinType joinType;

    // 未设置时默认为LeftJoin
    public JoinType getJoinType() {
        // The null check makes the getter lazily write the default: on a new DataSource with no
        // setJoinType call, the first call stores LeftJoin and returns it, and later calls return
        // that stored value. Because the getter writes the field, anything reading joinType after
        // a get sees LeftJoin rather than null; setJoinType(null) clears it only until the next
        // get.
        if (joinType==null)
            joinType=JoinType.LeftJoin;
        return joinType;
    }

    public void setJoinType(JoinType joinType) {
        this.joinType = joinType;
    }

    @JsonProperty("Condition")
    private String condition;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String v) {
        condition = v;
    }
    @JsonProperty("TargetID")
    private String TargetID;
    public String getTargetID() {
        return TargetID;
    }

    public void setTargetID(String targetID) {
        TargetID = targetID;
    }
    /**
     * Node tag returned through ISerializer, starting as the class name; setNodeType replaces it.
     */
    @JsonProperty("NodeType")
    private String nodeType = "DataSource";



    @Override
    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String v) {
        nodeType = v;
    }
}
