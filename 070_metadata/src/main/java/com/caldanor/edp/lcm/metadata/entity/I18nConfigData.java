package com.caldanor.edp.lcm.metadata.entity;

/**
 * DataType:I18nConfig
 */
public class I18nConfigData {
}
