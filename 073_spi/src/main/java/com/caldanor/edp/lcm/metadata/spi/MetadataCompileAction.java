package com.caldanor.edp.lcm.metadata.spi;

import com.caldanor.edp.lcm.metadata.api.entity.MetadataCompilerContext;

/**
 * 元数据包编译前动作
 * 
 * 
 */
public interface MetadataCompileAction {

	/**
	 * 执行消例
	 * 
	 * @param context
	 *            消例执行环
	 */
	void metadataCompile(MetadataCompilerContext context);
}
