/*
 * JPA converter that stores a VoConfigCollectionInfo in a single string column as pretty-printed
 * JSON and reads it back, turning an empty column into an empty object.
 */
package com.caldanor.edp.formserver.viewmodel.extendinfo.entity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.caldanor.edp.bcc.billcategory.entity.json.JsonSerializerUtils;

import io.swagger.util.Json;

import javax.persistence.AttributeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoConfigCollectionInfoConverter implements AttributeConverter<VoConfigCollectionInfo, String> {
    private static Logger logger = LoggerFactory.getLogger(VoConfigCollectionInfo.class);

    @Override
    public String convertToDatabaseColumn(VoConfigCollectionInfo attribute) {
        return Json.pretty(attribute);
    }

    @Override
    public VoConfigCollectionInfo convertToEntityAttribute(String dbData) {
        // A null or empty column yields a new empty VoConfigCollectionInfo rather than null, so
        // callers always get an object for such rows.
        if (dbData == null || dbData.isEmpty())
            return new VoConfigCollectionInfo();
        VoConfigCollectionInfo configCollectionInfo = null;
        try {
            configCollectionInfo = JsonSerializerUtils.readTValue(dbData, VoConfigCollectionInfo.class);
        } catch (JsonProcessingException e) {
            logger.error("反序列化出错：" + dbData, e);
            throw new IllegalStateException("Failed to deserialize VoConfigCollectionInfo", e);
        }
        return configCollectionInfo;
    }
}
