package com.caldanor.edp.common.commonudt.billstate.api;

/**
 * App源数据实体内部接口类，标识输入输出类型为BillState类型（UDT/VO/DO）
 */
public interface IBillStateInnerEntity {

}
