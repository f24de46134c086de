package com.caldanor.edp.common.commonudt.processinstance.api;

/**
 * The base interface of a entity and a VO
 * 
 */
public interface IProcessInstanceInnerEntity {

}
