package com.caldanor.edp.svc.mapping.rule.manager.api;

import io.iec.edp.caf.configdata.api.entities.ConfigDataRow;

import java.util.HashMap;
import java.util.List;

/**
 * 伴生配置 通用配置能力
 */
public interface MappingRuleDtApi {

    /**
     * 新增规则数据方法
     * @param info 映射规则新增DTO
     * @return 新增规则数据标识
     */
    String addRuleWithBizType(MappingRuleInfo info);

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
     * 根据规则数据标识列表，获取设计期规则数据
     * @param idList 标识列表
     * @return 标识与规则数据的映射
     */
    HashMap<String, ConfigDataRow> getDtData(List<String> idList);

    /**
     * 发布映射规则配置
     */
    String setLabelId(String jsonStr);

    /**
     * 扩展型映射合并规则
     * @param baseRuleId 基础映射规则id
     * @param extRuleJson 扩展型映射规则json
     */
    String combineExtRule(String baseRuleId, String extRuleJson);

}
