/*
 * Extends the audited entity with string accessors for app code, bo id, persistence version, name
 * and description, and joins it with the slim metadata view.
 */
package com.caldanor.edp.aif.common.entity;

import com.caldanor.edp.aif.common.slimentity.ISlimMetadataEntity;

public interface IMetadataEntity extends IEntity, ISlimMetadataEntity {
    String getAppCode();
    void setAppCode(String appCode);
    String getBoId();
    void setBoId(String boId);
    String getPersistenceVersion();
    void setPersistenceVersion(String persistenceVersion);
    String getName();
    void setName(String name);
    String getDescription();
    void setDescription(String description);
}
