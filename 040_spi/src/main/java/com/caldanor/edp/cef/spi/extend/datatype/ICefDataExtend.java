package com.caldanor.edp.cef.spi.extend.datatype;

import com.caldanor.edp.cef.entity.entity.ICefData;

/**
 * Extension of data: creates the data of the properties it adds.
 */
public interface ICefDataExtend {
	ICefData createData();
}
