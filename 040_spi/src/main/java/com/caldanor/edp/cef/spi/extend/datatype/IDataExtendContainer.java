package com.caldanor.edp.cef.spi.extend.datatype;

import java.util.List;

/**
 * Data that carries extensions (customized fields).
 */
public interface IDataExtendContainer {
	List<ICefDataExtend> getExtends();

	void addExtend(ICefDataExtend[] extend);
}
