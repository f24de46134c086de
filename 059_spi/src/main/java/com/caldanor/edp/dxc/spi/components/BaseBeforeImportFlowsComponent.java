/*
 * Abstract base for components run before an import or a template download; Lombok generates
 * accessors for the model, action type and context the caller sets. Subclasses read the
 * globalParam entry from the context params and, for template downloads only, overwrite the
 * relative path held in the context.
 */
package com.caldanor.edp.dxc.spi.components;

import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dxc.spi.domain.ImportActionType;
import com.caldanor.edp.dxc.spi.domain.ImportContext;

import lombok.Data;

@Data
public abstract class BaseBeforeImportFlowsComponent
{
	private DataExchangeModel model;

	private ImportActionType importActionType;

	/**
	 * 导入、下载模板上下文对象
	 */
	private ImportContext importContext;

	/**
	 * 获取动态参数
	 * @return param
	 */
	protected String getGlobalParam()
	{
		// Returns an empty string when the context, its params or the globalParam entry is
		// missing, so callers never get null.
		if (importContext == null)
		{
			return "";
		}
		if (importContext.getParams() == null || importContext.getParams().isEmpty())
		{
			return "";
		}
		Object globalParam = importContext.getParams().get("globalParam");
		if (globalParam == null)
		{
			return "";
		}
		return globalParam.toString();
	}

	
	private void setCustomTemplatePath(String templatePath) {
		if (importActionType == ImportActionType.DownloadTemplateAction) {
			if (importContext == null) {
				return;
			}
			if (importContext.getParams() == null || importContext.getParams().isEmpty()) {
				return;
			}
			importContext.getParams().put("customTemplatePath", templatePath);
		}
	}
	protected void setCustomRelativePath(String relativePath) {
		if (this.importActionType== ImportActionType.DownloadTemplateAction)
		{
			if (importContext == null){return;}
			StringBuilder path = importContext.getCustomDownLoadRelativePath();
			// Replaces the builder's contents in place instead of setting a new builder, so anyone
			// holding the same StringBuilder from the context sees the new path.
			path.replace(0,path.length(),relativePath);
		}
	}

}
