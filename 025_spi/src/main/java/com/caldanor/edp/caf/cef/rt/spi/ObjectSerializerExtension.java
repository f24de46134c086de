/*
 * Declares a contract converting objects to strings and back, plus a serializer-type string.
 */
package com.caldanor.edp.caf.cef.rt.spi;

public interface ObjectSerializerExtension {
    String serialize(Object entity);
    <T> T deSerialize(String objectString);

    String getSerializerType();
}
