/*
 * Mutable state passed through a flow: the rule, flow type, input and output data, the ordered
 * step list and the step in progress. Lombok @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.caldanor.edp.dxf.flows.spi.iefows;

import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxf.flows.spi.ieflowstep.FlowStep;
import lombok.Getter;
import lombok.Setter;

import java.util.Dictionary;
import java.util.List;
import java.util.Map;

/* *
 * Title: 流程上下文实体
 * Description: 主要记录流程数据和配置信息
 */
@lombok.Data
public class FlowContext {

	/**
	 * 导入、导出规则id
	 */
	@Getter
	@Setter
	private String ieRuleId;
	/**
	 * 导入、导出规则
	 */
	@Getter
	@Setter
	private DataImportExportRule iERule;
	/**
	 * 业务流程类型：导入、导出
	 */
	@Getter
	@Setter
	private FlowType flowType;
	/**
	 * 已执行步骤数
	 */
	@Getter
	@Setter
	private int executedStepCount;

	/**
	 * 导出文件路径
	 */
	@Getter
	@Setter
	private String RelativePath;
	/**
	 * 导入的文件内容
	 */
	@Getter
	@Setter
	private String formContent;
	/**
	 * 导出时可以传递的参数
	 */
	@Getter
	@Setter
	private Map<String, Object> params;

	/**
	 * 流程过滤条件
	 */
	@Getter
	@Setter
	private EntityFilter filter;

	/**
	 * 业务流程
	 */
	@Getter
	@Setter
	private List<FlowStep> flow;

	/**
	 * 当前执行步骤
	 */
	@Getter
	@Setter
	private FlowStep currentStep;

	/**
	 * Holds the overall CommonResult of the run.
	 */
	@Getter
	@Setter
	private CommonResult result;

	/**
	 * Package-private; the controller sets it to Fail when no first step is found.
	 */
	@Getter
	@Setter
	ResultType resultType;

	/**
	 * 核心数据
	 */
	@Getter
	@Setter
	public Dictionary<String, DxcCommonData> Datas;
}
