package com.caldanor.edp.bif.common.entity;

import com.caldanor.edp.aif.common.entity.IEntity;
import com.caldanor.edp.bif.common.entity.impl.JointQueryMode;

/**
 * 单据类型定义实体接口
 *
 */
public interface IDocumentTypeEntity extends IEntity {
    //region 单据类型定义基础属性

    /**
     * 单据类型编号
     *
     * @return 单据类型编号
     */
    String getCode();

    /**
     * 单据类型编号
     *
     * @param value 单据类型编号
     */
    void setCode(String value);

    /**
     * 单据类型名称
     *
     * @return 单据类型名称
     */
    String getName();

    /**
     * 单据类型名称
     *
     * @param value 单据类型名称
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
     * 模块信息
     *
     * @return 模块id
     */
    String getModuleId();

    /**
     * 模块信息
     *
     * @param value 模块id
     */
    void setModuleId(String value);

    /**
     * 业务种类
     *
     * @return 业务种类
     */
    String getBizKind();

    /**
     * 业务种类
     *
     * @param value 业务种类
     */
    void setBizKind(String value);

    /**
     * 业务类型
     *
     * @return 业务类型
     */
    String getBizType();

    /**
     * 业务类型
     *
     * @param value 业务类型
     */
    void setBizType(String value);

    /*单据类型定义*/

    /**
     * 单据流水号
     *
     * @return 单据流水号
     */
    String getSuCode();

    /**
     * 单据流水号
     *
     * @param value 单据流水号
     */
    void setSuCode(String value);

    /**
     * VO单据Id
     *
     * @return 单据id
     */
    String getVoId();

    /**
     * VO单据Id
     *
     * @param value 单据id
     */
    void setVoId(String value);

    /**
     * 联查模式
     *
     * @return 联查模式
     */
    JointQueryMode getJointQueryMode();

    /**
     * 联查模式
     *
     * @param value 联查模式
     */
    void setJointQueryMode(JointQueryMode value);

    /*联查参数*/

    /**
     * 联查参数
     *
     * @return 联查参数
     */
    String getJointQueryParameters();

    /**
     * 联查参数
     *
     * @param value 联查参数
     */
    void setJointQueryParameters(String value);

    /*显示属性*/

    /**
     * 默认节点名称
     *
     * @return 节点名称
     */
    String getNodeName();

    /**
     * 默认节点名称
     *
     * @param value 节点名称
     */
    void setNodeName(String value);

    /**
     * 自定义节点名称
     *
     * @return 自定义节点名称
     */
    String getCustomNodeName();

    /**
     * 自定义节点名称
     *
     * @param value 自定义节点名称
     */
    void setCustomNodeName(String value);

    /**
     * 默认节点样式
     *
     * @return 节点样式
     */
    String getNodeStyle();

    /**
     * 默认节点样式
     *
     * @param value 节点样式
     */
    void setNodeStyle(String value);

    /**
     * 自定义节点样式
     *
     * @return 自定义节点样式
     */
    String getCustomNodeStyle();

    /**
     * 自定义节点样式
     *
     * @param value 自定义节点样式
     */
    void setCustomNodeStyle(String value);

    /**
     * 默认摘要字段
     *
     * @return 摘要字段
     */
    String getSummaryFields();

    /**
     * 默认摘要字段
     *
     * @param value 摘要字段
     */
    void setSummaryFields(String value);

    /**
     * 自定义摘要字段
     *
     * @return 自定义摘要字段
     */
    String getCustomSummaryFields();

    /**
     * 自定义摘要字段
     *
     * @param value 自定义摘要字段
     */
    void setCustomSummaryFields(String value);

    /**
     * 默认显示字段
     *
     * @return 默认显示字段
     */
    String getDisplayFields();

    /**
     * 默认显示字段
     *
     * @param value 默认显示字段
     */
    void setDisplayFields(String value);

    /**
     * 自定义显示字段
     *
     * @return 自定义显示字段
     */
    String getCustomDisplayFields();

    /**
     * 自定义显示字段
     *
     * @param value 自定义显示字段
     */
    void setCustomDisplayFields(String value);

    /**
     * 是否扩展
     *
     * @return 是否扩展
     */
    boolean isExtend();

    /**
     * 是否扩展
     *
     * @param value 是否扩展
     */
    void setExtend(boolean value);
    //endregion 单据类型定义基础属性
}
