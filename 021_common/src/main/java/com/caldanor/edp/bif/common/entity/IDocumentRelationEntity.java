package com.caldanor.edp.bif.common.entity;

import com.caldanor.edp.aif.common.entity.IEntity;
import com.caldanor.edp.bif.common.entity.impl.RelationType;
import com.caldanor.edp.bif.common.entity.impl.TrackingMode;
import com.caldanor.edp.bif.common.entity.impl.TrackingType;

/**
 * 单据关联关系定义实体接口
 *
 */
public interface IDocumentRelationEntity extends IEntity {
    //region 单据关联关系定义实体基础属性

    /**
     * 单据关联关系编号
     *
     * @return 单据关联关系编号
     */
    String getCode();

    /**
     * 单据关联关系编号
     *
     * @param value 单据关联关系编号
     */
    void setCode(String value);

    /**
     * 单据关联关系名称
     *
     * @return 单据关联关系名称
     */
    String getName();

    /**
     * 单据关联关系名称
     *
     * @param value 单据关联关系名称
     */
    void setName(String value);

    /**
     * 是否系统内置
     *
     * @return 是否系统内置
     */
    boolean isSysInit();

    /**
     * 是否系统内置
     *
     * @param value 是否系统内置
     */
    void setSysInit(boolean value);


    /**
     * 上游单据类型ID
     *
     * @return 上游单据类型id
     */
    String getUpDocuTypeId();

    /**
     * 上游单据类型ID
     *
     * @param value 上游单据类型id
     */
    void setUpDocuTypeId(String value);

    /**
     * 下游单据类型ID
     *
     * @return 下游单据类型id
     */
    String getDownDocuTypeId();

    /**
     * 下游单据类型ID
     *
     * @param value 下游单据类型id
     */
    void setDownDocuTypeId(String value);

    /*获取关联关系*/

    /**
     * 跟进主单
     *
     * @return 跟进主单
     */
    TrackingType getTrackingType();

    /**
     * 跟进主单
     *
     * @param value 跟进主单
     */
    void setTrackingType(TrackingType value);

    /**
     * 跟进方式
     *
     * @return 跟进方式
     */
    TrackingMode getTrackingMode();

    /**
     * 跟进方式
     *
     * @param value 跟进方式
     */
    void setTrackingMode(TrackingMode value);

    /**
     * 关联规则
     *
     * @return 关联规则
     */
    RelationType getRelationType();

    /**
     * 关联规则
     *
     * @param value 关联规则
     */
    void setRelationType(RelationType value);
    //endregion 单据关联关系定义实体基础属性
}
