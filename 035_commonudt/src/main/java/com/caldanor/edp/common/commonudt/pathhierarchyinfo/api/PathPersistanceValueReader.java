/*
 * Turns the path of path hierarchy data into its stored form by casting the data, reading the path
 * string and passing it to the framework's varchar converter.
 */
package com.caldanor.edp.common.commonudt.pathhierarchyinfo.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.VarcharTransProcesser;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.IPathHierarchyInfo;

public class PathPersistanceValueReader implements INullableNestedPersistenceValueReader {
	@Override
	public Object getPersistenceValue(ICefData data, boolean isNull) {
		IPathHierarchyInfo cdata = (IPathHierarchyInfo)data;
		Object value = cdata.getPath();
		// Only the value reaches the converter; the isNull argument is not passed on here, unlike
		// in the layer and detail-flag readers.
		return VarcharTransProcesser.getInstacne().transType(value);
	}

	@Override
	public Object getPersistenceValue(ICefData data) {
		return getPersistenceValue(data,false);
	}
}
