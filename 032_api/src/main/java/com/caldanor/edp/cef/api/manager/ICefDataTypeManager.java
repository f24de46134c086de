package com.caldanor.edp.cef.api.manager;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;

/**
 * Manager of a data type: creates its data and turns data and changes into JSON and back.
 */
public interface ICefDataTypeManager {
	ICefData createDataType();

	String serialize(ICefData data);

	ICefData deserialize(String content);

	String serializeChange(IChangeDetail change);

	IChangeDetail deserializeChange(String content);
}
