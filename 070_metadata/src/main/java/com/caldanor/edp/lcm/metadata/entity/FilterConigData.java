package com.caldanor.edp.lcm.metadata.entity;

import com.caldanor.edp.lcm.metadata.api.ConfigData.BaseConfig;

import java.io.Serializable;

/**
 * DataType:FilterConigData
 */
public class FilterConigData extends BaseConfig implements Serializable {

}
