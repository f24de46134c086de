/*
 * Declares one operation that reads PDF data for an import/export rule, a relative path and
 * parameters into a CommonResult.
 */
package com.caldanor.edp.dxc.pdf.extract;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;

import java.util.Map;

public interface IPdfReadSrv {
	public CommonResult ReadData(DataImportExportRule ieRule, String relativePath, Map<String, Object> params);
}
