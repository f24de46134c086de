package com.caldanor.edp.svc.document.storage.api;

import com.caldanor.edp.svc.document.storage.entity.GspDocValidateContext;
import com.caldanor.edp.svc.document.storage.entity.GspDocValidateResult;

/**
 * 自定义校验服务基类
 * 
 *
 */
public interface DocValidateService {
	/**
	 * 加载配置信息
	 * 
	 * @param configuration 配置内容
	 */
	void LoadConfiguration(String configuration);

	/**
	 * 执行校验
	 * 
	 * @param context 校验上下文
	 * @return 校验结果
	 */
	GspDocValidateResult Validate(GspDocValidateContext context);
}
