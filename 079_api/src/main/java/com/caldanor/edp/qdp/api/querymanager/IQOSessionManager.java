package com.caldanor.edp.qdp.api.querymanager;

/**
 * 构造器session管理器接口.
 */
public interface IQOSessionManager {
    /**
     * 创建session
     */
     String createSession();

    /**
     * 关闭当前session
     */
     void closeCurrentSession();

    /**
     * 获取当前session
     */
    String getCurrentSessionId();

}
