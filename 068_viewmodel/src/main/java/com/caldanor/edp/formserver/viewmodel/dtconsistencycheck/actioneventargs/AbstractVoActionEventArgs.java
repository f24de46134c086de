package com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.actioneventargs;

/**
 * VO动作设计时变更事件参数的基类
 */
public abstract class AbstractVoActionEventArgs {
}
