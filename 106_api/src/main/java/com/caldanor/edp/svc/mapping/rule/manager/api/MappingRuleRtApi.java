package com.caldanor.edp.svc.mapping.rule.manager.api;

import io.iec.edp.caf.configdata.api.entities.ConfigDataRow;

import java.util.HashMap;
import java.util.List;

/**
 * 伴生配置 通用配置能力
 */
public interface MappingRuleRtApi {

    /**
     * 运行时映射规则发布
     * @param param 映射规则所需参数
     */
    void publish(MappingRtParamInfo param);

    /**
     * 根据规则数据标识，获取映射规则定义信息
     * @param id 规则数据标识
     * @return 映射规则定义信息
     */
    String get(String id);

    /**
     * 根据规则数据标识列表，获取运行时规则数据
     * @param idList 标识列表
     * @return 标识与规则数据的映射
     */
    HashMap<String, ConfigDataRow> getRtData(List<String> idList);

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
}
