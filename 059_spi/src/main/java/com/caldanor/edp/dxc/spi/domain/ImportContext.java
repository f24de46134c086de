/*
 * Mutable context for import and template download, carrying the dynamic params, a relative path
 * and a parent id, with Lombok accessors.
 */
package com.caldanor.edp.dxc.spi.domain;

import java.util.Map;

import lombok.Data;

@Data
public class ImportContext {
	/**
	 * 下载模板分类
	 */
	private String relativePath;
	
	/**
	 * 动态参数
	 */
	private Map<String, Object> params;

	/**
	 * 父节点ID
	 */
	private String parentId;

	/**
	 * Starts non-null so setCustomRelativePath can edit it in place without creating one.
	 */
	private StringBuilder customDownLoadRelativePath = new StringBuilder();

	@Deprecated
	/**
	 * 获取动态参数
	 * @return param
	 */
	public String getGlobalParam() {
		if (params == null || params.isEmpty()){
			return "";
		}else {
			Object globalParam = params.get("globalParam");
			if (globalParam == null){
				return "";
			}else {
				return globalParam.toString();
			}
		}
	}
}
