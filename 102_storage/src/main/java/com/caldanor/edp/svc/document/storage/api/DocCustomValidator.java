package com.caldanor.edp.svc.document.storage.api;

import com.caldanor.edp.svc.document.storage.entity.GspDocValidateContext;
import com.caldanor.edp.svc.document.storage.entity.GspDocValidateResult;

/**
 * 文件自定义校验
 * 
 */
public interface DocCustomValidator {

	/**
	 * 加载配置信息
	 * 
	 * @param configuration 配置内容
	 */
	void loadConfiguration(String configuration);

	/**
	 * 执行校验
	 * 
	 * @param context 校验上下文
	 * @return 校验结果
	 */
	GspDocValidateResult validate(GspDocValidateContext context);

}
