package com.caldanor.edp.svc.mapping.rule.manager.api;

import io.iec.edp.caf.configdata.api.entities.ConfigDataRow;

import java.util.HashMap;
import java.util.List;

/**
 * 伴生配置 通用配置能力
 */
public interface MappingRuleApi {

    /**
     * 新增规则数据方法
     * @param mappingJson 规则json
     * @param bizTypeId 业务子类型ID
     * @param property 标记类型
     * @return 新增规则数据标识
     */
    String add(String mappingJson, String bizTypeId, MappingDataProperty property);
    /**
     * 新增规则数据方法
     * @param caCaseId 应用场景标识
     * @param bizTypeId 业务子类型ID
     * @param property 规则数据状态
     * @return 新增规则数据标识
     */
    String addWithBizObj(String caCaseId, String bizTypeId, MappingDataProperty property);

    /**
     * 更新规则数据
     * @param mappingJson 规则json
     */
    void update(String mappingJson);

    /**
     * 根据规则标识删除规则数据
     * @param id 规则数据标识
     */
    void delete(String id);

    /**
     * 根据规则数据标识列表，批量删除规则数据
     * @param idList 标识列表
     */
    void delete(List<String> idList);

    /**
     * 根据规则数据标识，获取映射规则定义信息
     * @param id 规则数据标识
     * @return 映射规则定义信息
     */
    String get(String id);

    /**
     * 根据规则数据标识列表，获取规则数据
     * @param idList 标识列表
     * @return 标识与规则数据的映射
     */
    HashMap<String, ConfigDataRow> getData(List<String> idList);

    /**
     * 发布映射规则配置
     */
    String setLabelId(String jsonStr);

}
