/*
 * Declares string accessor pairs that relate a source side to a target side: app codes, Bo ids, Be
 * and Vo metadata ids and Be ids, with an Su code on the source side only and a Vo proxy metadata
 * id on the target side only. Each Be, Vo and proxy reference also carries a root id, a parent id
 * and an id path, for both its metadata form and its plain form. The interface fixes only names
 * and types. It enforces no relation between an id, its root, its parent and its path, and it
 * requires no call order.
 */
package com.caldanor.edp.aif.common.entity;

import com.caldanor.edp.aif.common.slimentity.ISlimP2PEntity;

public interface IP2PEntity extends IEntity, ISlimP2PEntity {
    String getSourceAppCode();
    void setSourceAppCode(String sourceAppCode);
    String getSourceSuCode();
    void setSourceSuCode(String sourceSuCode);
    String getSourceBoId();
    void setSourceBoId(String sourceBoId);
    String getSourceBeMetadataId();
    void setSourceBeMetadataId(String sourceBeMetadataId);
    @Override
    String getSourceBeId();
    @Override
    void setSourceBeId(String sourceBeId);
    String getSourceVoMetadataId();
    void setSourceVoMetadataId(String sourceVoMetadataId);
    String getTargetAppCode();
    void setTargetAppCode(String targetAppCode);
    String getTargetBoId();
    void setTargetBoId(String targetBoId);
    String getTargetBeMetadataId();
    void setTargetBeMetadataId(String targetBeMetadataId);
    /**
     * Like the source Be id pair, both target Be id accessors are redeclared from a supertype.
     */
    @Override
    String getTargetBeId();
    @Override
    void setTargetBeId(String targetBeId);
    String getTargetVoMetadataId();
    void setTargetVoMetadataId(String targetVoMetadataId);
    /**
     * Only the target side has a Vo proxy metadata id; the source side declares no proxy accessors
     * at all.
     */
    String getTargetVoProxyMetadataId();
    void setTargetVoProxyMetadataId(String targetVoProxyMetadataId);
    /**
     * From here on, ten groups of three follow. The source side has four groups: Be metadata, Be,
     * Vo metadata and Vo. The target side has six: the same four plus Vo proxy metadata and Vo
     * proxy. Each group declares a root id, a parent id and an id path.
     */
    String getSourceBeMetadataRootId();
    void setSourceBeMetadataRootId(String sourceBeMetadataRootId);
    String getSourceBeMetadataParentId();
    void setSourceBeMetadataParentId(String sourceBeMetadataParentId);
    String getSourceBeMetadataIdPath();
    void setSourceBeMetadataIdPath(String sourceBeMetadataIdPath);
    String getSourceBeRootId();
    void setSourceBeRootId(String sourceBeRootId);
    String getSourceBeParentId();
    void setSourceBeParentId(String sourceBeParentId);
    String getSourceBeIdPath();
    void setSourceBeIdPath(String sourceBeIdPath);
    String getSourceVoMetadataRootId();
    void setSourceVoMetadataRootId(String sourceVoMetadataRootId);
    String getSourceVoMetadataParentId();
    void setSourceVoMetadataParentId(String sourceVoMetadataParentId);
    String getSourceVoMetadataIdPath();
    void setSourceVoMetadataIdPath(String sourceVoMetadataIdPath);
    String getSourceVoRootId();
    void setSourceVoRootId(String sourceVoRootId);
    String getSourceVoParentId();
    void setSourceVoParentId(String sourceVoParentId);
    String getSourceVoIdPath();
    void setSourceVoIdPath(String sourceVoIdPath);
    /**
     * The target groups repeat the source order of Be metadata, Be, Vo metadata and Vo, then add
     * the two proxy groups.
     */
    String getTargetBeMetadataRootId();
    void setTargetBeMetadataRootId(String targetBeMetadataRootId);
    String getTargetBeMetadataParentId();
    void setTargetBeMetadataParentId(String targetBeMetadataParentId);
    String getTargetBeMetadataIdPath();
    void setTargetBeMetadataIdPath(String targetBeMetadataIdPath);
    String getTargetBeRootId();
    void setTargetBeRootId(String targetBeRootId);
    String getTargetBeParentId();
    void setTargetBeParentId(String targetBeParentId);
    String getTargetBeIdPath();
    void setTargetBeIdPath(String targetBeIdPath);
    String getTargetVoMetadataRootId();
    void setTargetVoMetadataRootId(String targetVoMetadataRootId);
    String getTargetVoMetadataParentId();
    void setTargetVoMetadataParentId(String targetVoMetadataParentId);
    String getTargetVoMetadataIdPath();
    void setTargetVoMetadataIdPath(String targetVoMetadataIdPath);
    String getTargetVoRootId();
    void setTargetVoRootId(String targetVoRootId);
    String getTargetVoParentId();
    void setTargetVoParentId(String targetVoParentId);
    String getTargetVoIdPath();
    void setTargetVoIdPath(String targetVoIdPath);
    /**
     * Proxy groups exist only for the target. As with the other groups, nothing here ties the
     * three values together, so keeping them consistent is left to implementations.
     */
    String getTargetVoProxyMetadataRootId();
    void setTargetVoProxyMetadataRootId(String targetVoProxyMetadataRootId);
    String getTargetVoProxyMetadataParentId();
    void setTargetVoProxyMetadataParentId(String targetVoProxyMetadataParentId);
    String getTargetVoProxyMetadataIdPath();
    void setTargetVoProxyMetadataIdPath(String targetVoProxyMetadataIdPath);
    String getTargetVoProxyRootId();
    void setTargetVoProxyRootId(String targetVoProxyRootId);
    String getTargetVoProxyParentId();
    void setTargetVoProxyParentId(String targetVoProxyParentId);
    String getTargetVoProxyIdPath();
    void setTargetVoProxyIdPath(String targetVoProxyIdPath);
}
