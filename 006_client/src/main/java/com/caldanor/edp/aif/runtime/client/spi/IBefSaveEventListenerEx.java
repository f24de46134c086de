/*
 * Listener with one hook called with extended args before a save and one after it.
 */
package com.caldanor.edp.aif.runtime.client.spi;

/**
 * <p>引擎保存事件监听返回数据接口</p>
 *
 */
public interface IBefSaveEventListenerEx {
    void beforeSave(BefBeforeSaveEventArgsEx args);

    void afterSave(BefAfterSaveEventArgsEx args);
}
