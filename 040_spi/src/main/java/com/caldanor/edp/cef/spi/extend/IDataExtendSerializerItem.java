package com.caldanor.edp.cef.spi.extend;

/**
 * Serializer item of the data added by an extension (customized fields).
 */
public interface IDataExtendSerializerItem {
}
