package com.caldanor.edp.dxc.csv.extraction;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;

import java.util.Map;

/**
 * 数据集成平台，CSV导入读取数据服务接口
 */
public interface ICsvReadSrv {
	/**
	 * 通过规则获取CSV数据
	 * @param dataImportExportRule DataImportExportRule
	 * @param filePath 文件路径
	 * @param sparam 参数
	 * @return CommonResult
	 */
	CommonResult readData(DataImportExportRule dataImportExportRule, String filePath, Map<String, Object> sparam);

	/**
	 * 通过规则读取CSV文件-递归导入用
	 * @param dataImportExportRule DataImportExportRule
	 * @param filePath 文件路径
	 * @param parentId 父级ID
	 * @param sparam 参数
	 * @return CommonResult
	 */
	CommonResult readDataByParentId(DataImportExportRule dataImportExportRule, String filePath, String parentId, Map<String, Object> sparam);
}
