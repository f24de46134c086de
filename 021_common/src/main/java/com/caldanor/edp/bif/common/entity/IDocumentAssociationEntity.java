package com.caldanor.edp.bif.common.entity;

import com.caldanor.edp.aif.common.entity.IEntity;
import com.caldanor.edp.bif.common.entity.impl.AssociationType;

import java.time.OffsetDateTime;

/**
 * 单据关联关系实体接口
 *
 */
public interface IDocumentAssociationEntity extends IEntity {
    //region 单据关联关系实体基础属性

    /**
     * 单据关联关系类型
     *
     * @return 关联关系类型
     */
    AssociationType getAssociationType();

    /**
     * 单据关联关系类型
     *
     * @param value 关联关系类型
     */
    void setAssociationType(AssociationType value);

    /**
     * 节点序号
     *
     * @return 节点序号
     */
    int getSequenceNum();

    /**
     * 节点序号
     *
     * @param value 节点序号
     */
    void setSequenceNum(int value);

    /*根节点单据定义*/

    /**
     * 根节点单据流水号
     *
     * @return 根节点流水号
     */
    String getOriginDocuSucode();

    /**
     * 根节点单据流水号
     *
     * @param value 根节点流水号
     */
    void setOriginDocuSucode(String value);

    /**
     * 根节点VO单据ID
     *
     * @return 根节点单据ID
     */
    String getOriginDocuVoId();

    /**
     * 根节点VO单据ID
     *
     * @param value 根节点单据ID
     */
    void setOriginDocuVoId(String value);

    /**
     * 根节点单据类型ID
     *
     * @return 根节点单据类型ID
     */
    String getOriginDocuTypeId();

    /**
     * 根节点单据类型ID
     *
     * @param value 根节点单据类型ID
     */
    void setOriginDocuTypeId(String value);

    /*根节点单据数据*/

    /**
     * 根节点单据数据标识
     *
     * @return 根节点单据数据标识
     */
    String getOriginDocuDataId();

    /**
     * 根节点单据数据标识
     *
     * @param value 根节点单据数据标识
     */
    void setOriginDocuDataId(String value);

    /*根节点子表单据定义*/

    /**
     * 根节点子表单据标识
     *
     * @return 根节点子表单据标识
     */
    String getOriginDocuItemId();

    /**
     * 根节点子表单据标识
     *
     * @param value 根节点子表单据标识
     */
    void setOriginDocuItemId(String value);

    /**
     * 根节点子表单据编号
     *
     * @return 根节点子表单据编号
     */
    String getOriginDocuItemCode();

    /**
     * 根节点子表单据编号
     *
     * @param value 根节点子表单据编号
     */
    void setOriginDocuItemCode(String value);

    /*根节点子表明细单据定义*/

    /**
     * 根节点子表明细标识
     *
     * @return 根节点子表明细标识
     */
    String getOriginDocuDetailId();

    /**
     * 根节点子表明细标识
     *
     * @param value 根节点子表明细标识
     */
    void setOriginDocuDetailId(String value);

    /**
     * 根节点子表明细编号
     *
     * @return 根节点子表明细编号
     */
    String getOriginDocuDetailCode();

    /**
     * 根节点子表明细编号
     *
     * @param value 根节点子表明细编号
     */
    void setOriginDocuDetailCode(String value);

    /*根节点子表明细单据数据*/

    /**
     * 根节点子表明细单据数据标识
     *
     * @return 根节点子表明细单据数据标识
     */
    String getOriginDocuDataIdPath();

    /**
     * 根节点子表明细单据数据标识
     *
     * @param value 根节点子表明细单据数据标识
     */
    void setOriginDocuDataIdPath(String value);

    /*上游单据定义*/

    /**
     * 上游单据流水号
     *
     * @return 上游单据流水号
     */
    String getUpDocuSucode();

    /**
     * 上游单据流水号
     *
     * @param value 上游单据流水号
     */
    void setUpDocuSucode(String value);

    /**
     * 上游VO单据ID
     *
     * @return 上游VO单据ID
     */
    String getUpDocuVoId();

    /**
     * 上游VO单据ID
     *
     * @param value 上游VO单据ID
     */
    void setUpDocuVoId(String value);

    /**
     * 上游单据类型ID
     *
     * @return 上游单据类型ID
     */
    String getUpDocuTypeId();

    /**
     * 上游单据类型ID
     *
     * @param value 上游单据类型ID
     */
    void setUpDocuTypeId(String value);

    /*上游单据数据*/

    /**
     * 上游单据数据标识
     *
     * @return 上游单据数据标识
     */
    String getUpDocuDataId();

    /**
     * 上游单据数据标识
     *
     * @param value 上游单据数据标识
     */
    void setUpDocuDataId(String value);

    /*上游子表单据定义*/

    /**
     * 上游子表单据标识
     *
     * @return 上游子表单据标识
     */
    String getUpDocuItemId();

    /**
     * 上游子表单据标识
     *
     * @param value 上游子表单据标识
     */
    void setUpDocuItemId(String value);

    /**
     * 上游子表单据编号
     *
     * @return 上游子表单据编号
     */
    String getUpDocuItemCode();

    /**
     * 上游子表单据编号
     *
     * @param value 上游子表单据编号
     */
    void setUpDocuItemCode(String value);

    /*上游子表明细单据定义*/

    /**
     * 上游子表明细标识
     *
     * @return 上游子表明细标识
     */
    String getUpDocuDetailId();

    /**
     * 上游子表明细标识
     *
     * @param value 上游子表明细标识
     */
    void setUpDocuDetailId(String value);

    /**
     * 上游子表明细编号
     *
     * @return 上游子表明细编号
     */
    String getUpDocuDetailCode();

    /**
     * 上游子表明细编号
     *
     * @param value 上游子表明细编号
     */
    void setUpDocuDetailCode(String value);

    /*上游子表明细单据数据*/

    /**
     * 上游子表明细单据数据标识
     *
     * @return 上游子表明细单据数据标识
     */
    String getUpDocuDataIdPath();

    /**
     * 上游子表明细单据数据标识
     *
     * @param value 上游子表明细单据数据标识
     */
    void setUpDocuDataIdPath(String value);

    /*其他上游相关属性*/

    /**
     * 上游单据编号
     *
     * @return 上游单据编号
     */
    String getUpDocuCode();

    /**
     * 上游单据编号
     *
     * @param value 上游单据编号
     */
    void setUpDocuCode(String value);

    /**
     * 上游单据日期
     *
     * @return 上游单据日期
     */
    OffsetDateTime getUpDocuDate();

    /**
     * 上游单据日期
     *
     * @param value 上游单据日期
     */
    void setUpDocuDate(OffsetDateTime value);

    /**
     * 上游单据摘要
     *
     * @return 上游单据摘要
     */
    String getUpDocuAbstract();

    /**
     * 上游单据摘要
     *
     * @param value 上游单据摘要
     */
    void setUpDocuAbstract(String value);

    /*下游单据定义*/

    /**
     * 下游单据流水号
     *
     * @return 下游单据流水号
     */
    String getDownDocuSucode();

    /**
     * 下游单据流水号
     *
     * @param value 下游单据流水号
     */
    void setDownDocuSucode(String value);

    /**
     * 下游VO单据ID
     *
     * @return 下游VO单据ID
     */
    String getDownDocuVoId();

    /**
     * 下游VO单据ID
     *
     * @param value 下游VO单据ID
     */
    void setDownDocuVoId(String value);

    /**
     * 下游单据类型ID
     *
     * @return 下游单据类型ID
     */
    String getDownDocuTypeId();

    /**
     * 下游单据类型ID
     *
     * @param value 下游单据类型ID
     */
    void setDownDocuTypeId(String value);

    /*下游单据数据*/

    /**
     * 下游单据数据标识
     *
     * @return 下游单据数据标识
     */
    String getDownDocuDataId();

    /**
     * 下游单据数据标识
     *
     * @param value 下游单据数据标识
     */
    void setDownDocuDataId(String value);

    /*下游子表单据定义*/

    /**
     * 下游子表单据标识
     *
     * @return 下游子表单据标识
     */
    String getDownDocuItemId();

    /**
     * 下游子表单据标识
     *
     * @param value 下游子表单据标识
     */
    void setDownDocuItemId(String value);

    /**
     * 下游子表单据编号
     *
     * @return 下游子表单据编号
     */
    String getDownDocuItemCode();

    /**
     * 下游子表单据编号
     *
     * @param value 下游子表单据编号
     */
    void setDownDocuItemCode(String value);

    /*下游子表明细单据定义*/

    /**
     * 下游子表明细标识
     *
     * @return 下游子表明细标识
     */
    String getDownDocuDetailId();

    /**
     * 下游子表明细标识
     *
     * @param value 下游子表明细标识
     */
    void setDownDocuDetailId(String value);

    /**
     * 下游子表明细编号
     *
     * @return 下游子表明细编号
     */
    String getDownDocuDetailCode();

    /**
     * 下游子表明细编号
     *
     * @param value 下游子表明细编号
     */
    void setDownDocuDetailCode(String value);

    /*下游子表明细单据数据*/

    /**
     * 下游子表明细单据数据标识
     *
     * @return 下游子表明细单据数据标识
     */
    String getDownDocuDataIdPath();

    /**
     * 下游子表明细单据数据标识
     *
     * @param value 下游子表明细单据数据标识
     */
    void setDownDocuDataIdPath(String value);

    /*其他下游相关属性*/

    /**
     * 下游单据编号
     *
     * @return 下游单据编号
     */
    String getDownDocuCode();

    /**
     * 下游单据编号
     *
     * @param value 下游单据编号
     */
    void setDownDocuCode(String value);

    /**
     * 下游单据日期
     *
     * @return 下游单据日期
     */
    OffsetDateTime getDownDocuDate();

    /**
     * 下游单据日期
     *
     * @param value 下游单据日期
     */
    void setDownDocuDate(OffsetDateTime value);

    /**
     * 下游单据摘要
     *
     * @return 下游单据摘要
     */
    String getDownDocuAbstract();

    /**
     * 下游单据摘要
     *
     * @param value 下游单据摘要
     */
    void setDownDocuAbstract(String value);
    //endregion 单据关联关系实体基础属性
}
