package com.caldanor.edp.dxf.flows.spi.iefows;

/* *
 * Title: 工作流程业务类型
 * Description: 本业务包括的工作流程类型
 */
public enum FlowType {
	/**
	 * 未知
	 */
	Unknown,

	/**
	 * 导出
	 */
	Export,

	/**
	 * 导入
	 */
	Import
}
