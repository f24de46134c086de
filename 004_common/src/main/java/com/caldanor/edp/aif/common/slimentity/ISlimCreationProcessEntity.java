package com.caldanor.edp.aif.common.slimentity;

/**
 * 应用层业务流：创建流程
 *
 */
public interface ISlimCreationProcessEntity extends ISlimBizProcessEntity {
}
