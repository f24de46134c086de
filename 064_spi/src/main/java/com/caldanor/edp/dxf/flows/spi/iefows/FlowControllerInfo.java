package com.caldanor.edp.dxf.flows.spi.iefows;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/* *
 * Title: 流程控制器包含的类的包名、类名等配置信息
 */
@Data
public class FlowControllerInfo {
	/**
	 * 流程id
	 */
	@Getter
	@Setter
	private String id;

	/**
	 * 导入导出流程所在的包名
	 */
	@Getter
	@Setter
	private String packageInfo;

	/**
	 * 导入导出流程所在的类名
	 */
	@Getter
	@Setter
	private String classInfo;
}
