/*
 * Turns VO default values into a new map of back-end default values by handing each VO key and
 * value to a subclass hook, which writes into that map. A null VoDefaultValue, or a null or empty
 * inner map, gives an empty result.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bff.api.dataprocessor.IDefaultValueConvertor;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;

import java.util.HashMap;

public abstract class AbstractDefaultValueConvertor implements IDefaultValueConvertor {
    /**
     * 构造
     */
    public AbstractDefaultValueConvertor(){
    }

    /**
     * 从VO独立场景下，获取默认数据
     * @param voDefaultValue
     * @return
     */
    public final HashMap<String, Object> convertFromVo(VoDefaultValue voDefaultValue) {
        // A fresh map is returned on each call and is never null.
        var beDefaultValue = new HashMap<String, Object>();
        if(voDefaultValue!=null){
            convertDefaultFormVo(beDefaultValue, voDefaultValue.getDefaultValue());
        }
        return beDefaultValue;
    }

    private void convertDefaultFormVo(HashMap<String, Object> beDefaultValue, HashMap<String, Object> voDefaultValue) {
        if(voDefaultValue==null || voDefaultValue.isEmpty())
            return ;
        for(var item : voDefaultValue.entrySet()){
            convertDefaultFormVo(item.getKey(), item.getValue(), beDefaultValue);
        }

    }

    /**
     * 从VO独立场景下，获取默认数据
     * @param voKey
     * @param value
     * @param beDefaultValue
     */
    protected abstract void convertDefaultFormVo(String voKey, Object value, HashMap<String, Object> beDefaultValue);

}
