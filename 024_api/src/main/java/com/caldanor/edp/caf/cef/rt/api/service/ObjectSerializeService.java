/*
 * Declares turning an object into a string and reading a string back into a requested class.
 */
package com.caldanor.edp.caf.cef.rt.api.service;

public interface ObjectSerializeService {

    public String serialize(Object object);


    public <T> T deSerialize(String data, Class<T> type);

}
