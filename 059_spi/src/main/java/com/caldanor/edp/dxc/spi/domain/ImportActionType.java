/*
 * Distinguishes a template download from a data import; only downloads allow path customization.
 */
package com.caldanor.edp.dxc.spi.domain;

public enum ImportActionType
{
	/**
	 * 下载模板操作
	 */
	DownloadTemplateAction,
	/**
	 * 导入操作
	 */
	DataImportAction
}
