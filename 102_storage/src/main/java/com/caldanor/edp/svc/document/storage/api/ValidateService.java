package com.caldanor.edp.svc.document.storage.api;

import com.caldanor.edp.svc.document.storage.entity.GspDocValidateContext;
import com.caldanor.edp.svc.document.storage.entity.GspDocValidateResult;
import com.caldanor.edp.svc.document.storage.entity.GspDocValidation;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;

import java.util.List;

/**
 * 自定义校验
 * 
 */
// 指定服务的名称和类型
@GspServiceBundle(applicationName = "runtime", serviceUnitName = "dfs")
public interface ValidateService {

	/**
	 * 保存自定义校验配置
	 * 
	 * @param validation 校验配置
	 */
	void save(GspDocValidation validation);

	/**
	 * 删除自定义校验配置
	 * 
	 * @param id 校验配置id
	 */
	void delete(String id);

	/**
	 * 获取自定义校验配置列表
	 */
	List<GspDocValidation> getValidationList();

	/**
	 * 获取自定义校验配置
	 * 
	 * @param id 校验配置id
	 * @return 校验配置
	 */
	GspDocValidation getValidation(String id);

	/**
	 * 执行校验
	 * 
	 * @param context 校验上下文
	 * @return 校验结果
	 */
	GspDocValidateResult validate(GspDocValidateContext context);
}
