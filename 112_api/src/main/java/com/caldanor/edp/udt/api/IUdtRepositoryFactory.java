/*
 * Factory contract that produces a nested repository for a UDT name.
 */
package com.caldanor.edp.udt.api;

import com.caldanor.edp.cef.api.repository.INestedRepository;

public interface IUdtRepositoryFactory {
	/**
	 * 创建仓库
	 */
	INestedRepository createRepository(String udtName);
}
