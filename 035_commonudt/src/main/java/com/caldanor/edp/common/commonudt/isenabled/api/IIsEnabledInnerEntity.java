package com.caldanor.edp.common.commonudt.isenabled.api;

/**
 * IsEnabled内部实体接口
 */
public interface IIsEnabledInnerEntity {
}
