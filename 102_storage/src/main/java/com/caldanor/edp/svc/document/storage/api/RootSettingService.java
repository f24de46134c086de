package com.caldanor.edp.svc.document.storage.api;

import com.caldanor.edp.svc.document.storage.entity.GspDocRootSetting;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;

import java.util.List;

/**
 * 单据类型设置
 *
 */
// 指定服务的名称和类型
@GspServiceBundle(applicationName = "runtime", serviceUnitName = "dfs")
public interface RootSettingService {
	/**
	 * 获取单据类型设置
	 * 
	 * @param rootType 单据类型标识
	 * @return 单据类型设置
	 */
	GspDocRootSetting getRootSetting(String rootType);

	/**
	 * 获取单据类型设置列表
	 * 
	 */
	List<GspDocRootSetting> getRootSettings();

	/**
	 * 保存单据类型设置
	 * 
	 * @param rootSettingInfo 单据类型设置
	 */
	void saveRootSetting(GspDocRootSetting rootSettingInfo);

	/**
	 * 删除单据类型设置
	 * 
	 * @param rootType 单据类型标识
	 */
	void deleteRootSetting(String rootType);

	/**
	 * 删除多个单据类型设置
	 * 
	 * @param rootTypeList 单据标识列表
	 */
	void deleteRootSettingList(List<String> rootTypeList);

}
