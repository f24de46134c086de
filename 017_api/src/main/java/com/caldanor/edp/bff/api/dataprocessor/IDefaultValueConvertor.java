package com.caldanor.edp.bff.api.dataprocessor;

import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;

import java.util.HashMap;

/**
 * Turns VO default values into BE default values, keyed by BE field.
 */
public interface IDefaultValueConvertor {
    HashMap<String, Object> convertFromVo(VoDefaultValue voDefaultValue);
}
