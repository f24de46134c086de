/*
 * Marks an Association as newly generated or as an update.
 */
package com.caldanor.edp.svc.mapping.runtime.spi.result;

public enum AssociationType {
	/**
	 * 新生成
	 */
	Generate,
	/**
	 * 更新
	 */
	Update
}
