/*
 * Turns a whole Name value into one JSON string for storage by serializing the ICefData with
 * Jackson rather than reading single fields.
 */
package com.caldanor.edp.common.commonudt.name.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.cef.api.repository.INestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;

public class NamePersistanceValueReader implements INestedPersistenceValueReader {
    @Override
    public Object getPersistenceValue(ICefData cefData) {
        try{
        // A new ObjectMapper with default settings is built on every call.
        ObjectMapper mapper = new ObjectMapper();
        return mapper.writeValueAsString(cefData);
        } catch (JsonProcessingException e) {
            // The overriding method declares no checked exceptions, so the Jackson failure is
            // rethrown unchecked with its cause kept.
            throw new RuntimeException("udt数据序列化失败", e);
    }
}
}
