package com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.fieldeventargs;

/**
 * The E P Argument Of Removing View Object Field
 * 移除视图数据模型字段事件参数
 */
public class RemovingVoFieldEventArgs extends AbstractVofieldEventArgs {
}
