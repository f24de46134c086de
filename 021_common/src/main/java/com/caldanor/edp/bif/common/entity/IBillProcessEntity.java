/*
 * Sets out the accessors shared by bill process entities, which IBillCreationProcessEntity and
 * IBillWritebackProcessEntity both extend; it also takes in ISlimBillProcessEntity. It carries a
 * name, description and call type, an integer version next to string persistence version and
 * version tag, and for each side the app code, su code, BO id and BE metadata id. It also holds a
 * business action id and the entity's own origin, root and path ids. Implementations hold the
 * state.
 */
package com.caldanor.edp.bif.common.entity;

import com.caldanor.edp.aif.common.entity.IEntity;
import com.caldanor.edp.bif.common.slimentity.ISlimBillProcessEntity;

public interface IBillProcessEntity extends IEntity , ISlimBillProcessEntity {
    String getName();
    void setName(String value);
    String getDescription();
    void setDescription(String value);
    /**
     * 持久化类型
     */
    String getPersistenceVersion();
    void setPersistenceVersion(String value);
    /**
     * The version is an int, while the persistence version and version tag are strings, so these
     * are three separate values and none stands in for another.
     */
    int getVersion();
    void setVersion(int value);
    String getCallType();
    void setCallType(String value);
    /**
     * 上游单据所属应用id
     */
    String getUpBillAppCode();
    void setUpBillAppCode(String value);
    /**
     * 上游单据所属小属性id
     */
    String getUpBillSuCode();
    void setUpBillSuCode(String value);
    /**
     * 上游单据BOId
     */
    String getUpBillBoId();
    void setUpBillBoId(String value);
    /**
     * 上游单据BE的元数据Id
     */
    String getUpBillBeMetadataId();
    void setUpBillBeMetadataId(String value);
    /**
     * 下游单据所属应用id
     */
    String getDownBillAppCode();
    void setDownBillAppCode(String value);
    /**
     * 下游单据所属小属性id
     */
    String getDownBillSuCode();
    void setDownBillSuCode(String value);
    /**
     * 下游单据BOId
     */
    String getDownBillBoId();
    void setDownBillBoId(String value);
    /**
     * 下游单据BE的元数据Id
     */
    String getDownBillBeMetadataId();
    void setDownBillBeMetadataId(String value);
    /**
     * 业务行为id
     */
    String getBizActionId();
    void setBizActionId(String value);
    /**
     * 构件本业务ID
     */
    String getOriginId();
    void setOriginId(String value);
    /**
     * Root id and id path sit alongside the origin id to place this entity itself. The root,
     * parent and path pattern repeats below for each referenced item.
     */
    String getRootId();
    void setRootId(String value);
    String getIdPath();
    void setIdPath(String value);
    /**
     * 版本变更标记
     */
    String getVersionTag();
    void setVersionTag(String value);

    /**
     * From here on come eight triples of root id, parent id and id path: one for each side (up and
     * down) crossed with each of BE metadata, BE, VO metadata and VO.
     */
    String getUpBillBeMetadataRootId();
    void setUpBillBeMetadataRootId(String value);

    String getUpBillBeMetadataParentId();
    void setUpBillBeMetadataParentId(String value);

    String getUpBillBeMetadataIdPath();
    void setUpBillBeMetadataIdPath(String value);

    String getUpBillBeRootId();
    void setUpBillBeRootId(String value);

    String getUpBillBeParentId();
    void setUpBillBeParentId(String value);

    String getUpBillBeIdPath();
    void setUpBillBeIdPath(String value);

    String getUpBillVoMetadataRootId();
    void setUpBillVoMetadataRootId(String value);

    String getUpBillVoMetadataParentId();
    void setUpBillVoMetadataParentId(String value);

    String getUpBillVoMetadataIdPath();
    void setUpBillVoMetadataIdPath(String value);

    String getUpBillVoRootId();
    void setUpBillVoRootId(String value);

    String getUpBillVoParentId();
    void setUpBillVoParentId(String value);

    String getUpBillVoIdPath();
    void setUpBillVoIdPath(String value);

    /**
     * The downstream block matches the upstream block name for name, with Up replaced by Down, so
     * each upstream property has a downstream twin.
     */
    String getDownBillBeMetadataRootId();
    void setDownBillBeMetadataRootId(String value);

    String getDownBillBeMetadataParentId();
    void setDownBillBeMetadataParentId(String value);

    String getDownBillBeMetadataIdPath();
    void setDownBillBeMetadataIdPath(String value);

    String getDownBillBeRootId();
    void setDownBillBeRootId(String value);

    String getDownBillBeParentId();
    void setDownBillBeParentId(String value);

    String getDownBillBeIdPath();
    void setDownBillBeIdPath(String value);

    String getDownBillVoMetadataRootId();
    void setDownBillVoMetadataRootId(String value);

    String getDownBillVoMetadataParentId();
    void setDownBillVoMetadataParentId(String value);

    String getDownBillVoMetadataIdPath();
    void setDownBillVoMetadataIdPath(String value);

    String getDownBillVoRootId();
    void setDownBillVoRootId(String value);

    String getDownBillVoParentId();
    void setDownBillVoParentId(String value);

    String getDownBillVoIdPath();
    void setDownBillVoIdPath(String value);
}
