/*
 * Contract for business event metadata that adds string ids to the metadata entity and its slim
 * counterpart. It references Be, event-router, agent and Vo metadata ids, then a Be id and a Vo
 * id. Each of these has root, parent and id-path values at both the metadata and the data level.
 */
package com.caldanor.edp.aif.common.entity;

import com.caldanor.edp.aif.common.slimentity.ISlimBizEventEntity;

/** 
 类名:IBizEventEntity.java

 业务事件元数据
*/
public interface IBizEventEntity extends IMetadataEntity, ISlimBizEventEntity {
    String getBeMetadataId();

    void setBeMetadataId(String value);

    /**
     * Unlike the business action contract, an event also records an event router metadata id
     * beside its agent metadata id.
     */
    String getBeEventRouterMetadataId();

    void setBeEventRouterMetadataId(String value);

    String getBizEventAgentMetadataId();

    void setBizEventAgentMetadataId(String value);

    String getVoMetadataId();

    void setVoMetadataId(String value);

    String getBeId();

    void setBeId(String value);

    String getBeMetadataRootId();

    void setBeMetadataRootId(String value);

    String getBeMetadataParentId();

    void setBeMetadataParentId(String value);

    String getBeMetadataIdPath();

    void setBeMetadataIdPath(String value);

    String getBeRootId();

    void setBeRootId(String value);

    String getBeParentId();

    void setBeParentId(String value);

    String getBeIdPath();

    void setBeIdPath(String value);

    String getVoMetadataRootId();

    void setVoMetadataRootId(String value);

    String getVoMetadataParentId();

    void setVoMetadataParentId(String value);

    String getVoMetadataIdPath();

    void setVoMetadataIdPath(String value);

    String getVoRootId();

    void setVoRootId(String value);

    String getVoParentId();

    void setVoParentId(String value);

    String getVoIdPath();

    void setVoIdPath(String value);
}
