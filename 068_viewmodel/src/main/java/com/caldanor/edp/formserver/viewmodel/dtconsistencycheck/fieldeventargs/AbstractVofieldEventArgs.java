package com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.fieldeventargs;

/**
 * VO字段设计时变更事件参数的基类
 */
public abstract class AbstractVofieldEventArgs {
}
