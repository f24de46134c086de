package com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.cef.api.repository.INestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;

/**
 * 英文：The Persistence Value Read
 * 中文：持久化取值
 * 
* The Persistence Value Read
*/
public class AttachmentInfoPersistanceValueReader implements INestedPersistenceValueReader{
    /**
     * getPersistenceValue
     * 英文：Serialize the data to a JSON string as the persistence value
     * 中文：将数据序列化为JSON字符串作为持久化值
     */
	@Override
	public Object getPersistenceValue(ICefData data) {
		try {
			// The whole data object, not a single field, is stored as one JSON string.
			ObjectMapper objectMapper = new ObjectMapper();
			return  objectMapper.writeValueAsString(data);
		} catch (JsonProcessingException e) {
			// Serialization errors are rethrown unchecked, because this method declares no checked
			// exceptions.
			throw new RuntimeException("udt数据序列化失败",e);
		}
	}
}
