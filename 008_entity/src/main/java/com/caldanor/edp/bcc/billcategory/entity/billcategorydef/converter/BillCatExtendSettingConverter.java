/*
 * Converts BillCatExtendSetting to and from a JSON text column through JsonSerializerUtils,
 * writing the whole object and reading it back as one BillCatExtendSetting.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef.converter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BillCatExtendSetting;
import com.caldanor.edp.bcc.billcategory.entity.json.JsonSerializerUtils;

import javax.persistence.AttributeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BillCatExtendSettingConverter implements AttributeConverter<BillCatExtendSetting, String> {

    private static Logger logger = LoggerFactory.getLogger(BillCatExtendSettingConverter.class);


    @Override
    public String convertToDatabaseColumn(BillCatExtendSetting attribute) {
        return JsonSerializerUtils.writeValueAsString(attribute);
    }

    @Override
    public BillCatExtendSetting convertToEntityAttribute(String dbData) {
        BillCatExtendSetting billCatExtendSetting = null;
        // An empty column gives a new default setting. When parsing fails, the error is logged and
        // an exception is thrown.
        if (dbData == null || dbData.isEmpty()) {
            return new BillCatExtendSetting();
        } else {

            try {
                // readTValue declares JsonProcessingException, unlike the readValue calls in the
                // other converters, so the failure is caught here. The raw column text goes into
                // both the log entry and the IllegalArgumentException message, and the original
                // exception is kept as the cause.
                billCatExtendSetting =  JsonSerializerUtils.readTValue(dbData, BillCatExtendSetting.class);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
                logger.error("反序列化出错：" + dbData);
                throw new IllegalArgumentException("反序列化出错：" + dbData, e);
            }
        }
        return billCatExtendSetting;
    }
}
