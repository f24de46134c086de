/*
 * Entity contract for a link between one source record and one target record, each end named by a
 * business-entity metadata Id, a table name and a data Id, with a getter and setter for each
 * value.
 */
package com.caldanor.edp.aif.common.slimentity;

/**
 * 关联关系
 */
public interface ISlimAssociationEntity extends ISlimEntity {
    /**
     * 源业务实体元数据Id
     * @return
     */
    String getSrcBeMetadataId();
    void setSrcBeMetadataId(String value);

    /**
     * 目标业务实体元数据Id
     * @return
     */
    String getTarBeMetadataId();
    void setTarBeMetadataId(String value);

    /**
     * 源表名称(编号)
     * @return
     */
    String getSrcTableName();
    void setSrcTableName(String value);

    /**
     * 源数据Id
     * @return
     */
    String getSrcDataId();
    void setSrcDataId(String value);

    /**
     * 目标表名称(编号)
     * @return
     */
    String getTarTableName();
    void setTarTableName(String value);

    /**
     * 目标数据Id
     * @return
     */
    String getTarDataId();
    void setTarDataId(String value);
}
