package com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.entityeventargs;

/**
 * VO节点设计时变更事件参数的基类
 */
public abstract class AbstractVoEntityArgs {
}
