package com.caldanor.edp.cef.entity.entity;

import com.caldanor.edp.cef.entity.i18n.MultiLanguageInfo;

import java.util.Map;

/**
 * Data that carries the values of its multi-language properties.
 */
public interface IMultiLanguageData {
	Map<String, MultiLanguageInfo> getMultiLanguageInfos();
}
