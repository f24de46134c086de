/*
 * Contract that generates runtime output from a metadata path string.
 */
package com.caldanor.edp.lcm.metadata.spi;

/**
 * 元数据jit编译动作
 * 
 * 
 */
public interface JitRuntimeAction {

	void generateRuntime(String metaPath);
}
