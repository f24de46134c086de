/*
 * Holds one process-wide root id in a static field, written by both attachment action
 * constructors.
 */
package com.caldanor.edp.common.component.attachment;

/**
 * 保存文件上传RootId
 */
public class RootId {

    private static String rootId;

    public static String getRootId() {
        return rootId;
    }

    public static void setRootId(String rootId) {
        RootId.rootId = rootId;
    }
}
