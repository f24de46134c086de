package com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.entityeventargs;

/**
 * The E P Argument Of Removing View Object
 * 移除视图数据模型对象实体事件参数
 */
public class RemovingViewObjectEventArgs extends AbstractVoEntityArgs {
}
