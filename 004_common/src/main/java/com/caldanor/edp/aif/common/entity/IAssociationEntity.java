/*
 * Contract for an association record that links source data to the target data a creation rule and
 * process produced or updated. The AssociationType name stored here decides which fields are
 * filled. DEFAULT leaves the business-definition, app, service and mapping-unit ids empty. UPDATE
 * leaves the incoming source root and parent fields empty. Only GENERATE fills the outgoing target
 * root and parent fields.
 */
package com.caldanor.edp.aif.common.entity;

import com.caldanor.edp.aif.common.slimentity.ISlimAssociationEntity;

/** 
 类名:IAssociationEntity.java

 关联分录
*/
public interface IAssociationEntity extends IEntity, ISlimAssociationEntity {
    /**
     * Ids of the creation rule and its instance behind this association; the creation process
     * below follows the same pairing of a definition id with an instance id.
     */
    String getCreationRuleId();

    void setCreationRuleId(String value);

    String getCreationRuleInstanceId();

    void setCreationRuleInstanceId(String value);

    String getBizFlowchartId();

    void setBizFlowchartId(String value);

    String getCreationProcessId();

    void setCreationProcessId(String value);

    String getCreationProcessInstanceId();

    void setCreationProcessInstanceId(String value);

    /** 
     源业务定义Id
     当AssociationType为Default时,存空
    */
    String getSrcBoId();

    /**
     * This field and the source/target business-definition, app and service fields below are meant
     * to stay empty for DEFAULT associations; the interface itself does not check this.
     */
    void setSrcBoId(String value);

    /** 
     目标业务定义Id
     当AssociationType为Default时,存空
    */
    String getTarBoId();

    void setTarBoId(String value);

    /** 
     源应用代码
     当AssociationType为Default时,存空
    */
    String getSrcAppCode();

    void setSrcAppCode(String value);

    /** 
     目标应用代码

     当AssociationType为Default时,存空
    */
    String getTarAppCode();

    void setTarAppCode(String value);

    /** 
     源服务编号
     当AssociationType为Default时,存空
    */
    String getSrcSuCode();

    void setSrcSuCode(String value);

    /** 
     目标服务编号

     当AssociationType为Default时,存空
    */
    String getTarSuCode();

    void setTarSuCode(String value);

    /** 
     MappingUnitId
     当AssociationType为Default时,存空
    */
    String getMappingUnitId();

    void setMappingUnitId(String value);

    /** 
     关联名称
    */
    String getRelationName();

    void setRelationName(String value);

    /** 
     传入源根表格名称
     当AssociationType为UPDATE时存空
    */
    String getSrcRootTableName();

    /**
     * The four incoming source root and parent fields are left empty for UPDATE associations, so
     * readers must not rely on them in that case.
     */
    void setSrcRootTableName(String value);

    /** 
     传入源根数据Id
     当AssociationType为UPDATE时存空
    */
    String getSrcRootDataId();

    void setSrcRootDataId(String value);

    /** 
     传入源父表格名称
     当AssociationType为UPDATE时存空
    */
    String getSrcParentTableName();

    void setSrcParentTableName(String value);

    /** 
     传入源父数据Id
     当AssociationType为UPDATE时存空
    */
    String getSrcParentDataId();

    void setSrcParentDataId(String value);

    /** 
     传出目标根表格名称
     只有AssociationType为GENERATE时才会值
    */
    String getTarRootTableName();

    /**
     * The outgoing target root and parent fields hold values only for GENERATE; for DEFAULT and
     * UPDATE, expect them empty.
     */
    void setTarRootTableName(String value);

    /** 
     传出目标根数据Id(绑定 RootData.Id)
     只有AssociationType为GENERATE时才会值
    */
    String getTarRootDataId();

    void setTarRootDataId(String value);

    /** 
     传出目标父表格名称
     只有AssociationType为GENERATE时才会值
    */
    String getTarParentTableName();

    void setTarParentTableName(String value);

    /** 
     传出目标父数据Id
     只有AssociationType为GENERATE时才会值
    */
    String getTarParentDataId();

    void setTarParentDataId(String value);

    /** 
     传入代理源VOMetadataId
    */
    String getSrcVoMetadataId();

    void setSrcVoMetadataId(String value);

    /** 
     传出代理目标VOMetadataId
    */
    String getTarVoMetadataId();

    void setTarVoMetadataId(String value);

    /** 
     传出代理目标VoProxyMetadataId
    */
    String getTarVoProxyMetadataId();

    void setTarVoProxyMetadataId(String value);

    /** 
     根表格名称和BizETName的绑定关系
     {key=[value1,value2,value3...]}
    */
    String getSrcTableNamePath();

    /**
     * The whole map is exposed as one string, so callers must parse the {key=[...]} text
     * themselves to get the list for each key.
     */
    void setSrcTableNamePath(String value);

    /** 
     RootDataId和DataId的绑定关系
     {key=[value1,value2,value3...]}
    */
    String getSrcDataIdPath();

    void setSrcDataIdPath(String value);

    /** 
     根表格名称和BizETName的绑定关系
     {key=[value1,value2,value3...]}
    */
    String getTarTableNamePath();

    void setTarTableNamePath(String value);

    /** 
     RootDataId和DataId的绑定关系
     {key=[value1,value2,value3...]}
    */
    String getTarDataIdPath();

    void setTarDataIdPath(String value);

    /**
     * From here the fields come in parallel source and target groups: a Be id and a Vo id, plus a
     * VoProxy id on the target side only. Each is followed by metadata root, parent and path ids
     * and by data root, parent and path ids.
     */
    String getSrcBeId();

    void setSrcBeId(String value);

    String getTarBeId();

    void setTarBeId(String value);

    String getSrcVoId();

    void setSrcVoId(String value);

    String getTarVoId();

    void setTarVoId(String value);

    String getTarVoProxyId();

    void setTarVoProxyId(String value);

    /**
     * Each side pairs a metadata trio (root, parent, id path) with a trio of the same shape
     * without Metadata in its name; adding another side means adding both trios.
     */
    String getSrcBeMetadataRootId();

    void setSrcBeMetadataRootId(String value);

    String getSrcBeMetadataParentId();

    void setSrcBeMetadataParentId(String value);

    /**
     * Stored as a single string like the other path fields; no list type is exposed.
     */
    String getSrcBeMetadataIdPath();

    void setSrcBeMetadataIdPath(String value);

    String getSrcBeRootId();

    void setSrcBeRootId(String value);

    String getSrcBeParentId();

    void setSrcBeParentId(String value);

    String getSrcBeIdPath();

    void setSrcBeIdPath(String value);

    String getSrcVoMetadataRootId();

    void setSrcVoMetadataRootId(String value);

    String getSrcVoMetadataParentId();

    void setSrcVoMetadataParentId(String value);

    String getSrcVoMetadataIdPath();

    void setSrcVoMetadataIdPath(String value);

    String getSrcVoRootId();

    void setSrcVoRootId(String value);

    String getSrcVoParentId();

    void setSrcVoParentId(String value);

    String getSrcVoIdPath();

    void setSrcVoIdPath(String value);

    String getTarBeMetadataRootId();

    void setTarBeMetadataRootId(String value);

    String getTarBeMetadataParentId();

    void setTarBeMetadataParentId(String value);

    String getTarBeMetadataIdPath();

    void setTarBeMetadataIdPath(String value);

    String getTarBeRootId();

    void setTarBeRootId(String value);

    String getTarBeParentId();

    void setTarBeParentId(String value);

    String getTarBeIdPath();

    void setTarBeIdPath(String value);

    String getTarVoMetadataRootId();

    void setTarVoMetadataRootId(String value);

    String getTarVoMetadataParentId();

    void setTarVoMetadataParentId(String value);

    String getTarVoMetadataIdPath();

    void setTarVoMetadataIdPath(String value);

    String getTarVoRootId();

    void setTarVoRootId(String value);

    String getTarVoParentId();

    void setTarVoParentId(String value);

    String getTarVoIdPath();

    void setTarVoIdPath(String value);

    /**
     * Only the target side has a VoProxy group; there is no Src counterpart.
     */
    String getTarVoProxyMetadataRootId();

    void setTarVoProxyMetadataRootId(String value);

    String getTarVoProxyMetadataParentId();

    void setTarVoProxyMetadataParentId(String value);

    String getTarVoProxyMetadataIdPath();

    void setTarVoProxyMetadataIdPath(String value);

    String getTarVoProxyRootId();

    void setTarVoProxyRootId(String value);

    String getTarVoProxyParentId();

    void setTarVoProxyParentId(String value);

    String getTarVoProxyIdPath();

    void setTarVoProxyIdPath(String value);

    //region enum names
    /** 
     关联类型

    */
    String getAssociationType();

    /**
     * Holds an AssociationType constant's name as a string, not the enum itself. Converting it
     * back with AssociationType.valueOf throws IllegalArgumentException on an unknown name, such
     * as a lowercase one, and NullPointerException on null.
     */
    void setAssociationType(String value);
    //endregion
}
