/*
 * Lazily created single instance that reads the development workspace root from a workspace JSON
 * file, wrapping any failure in RuntimeException.
 */
package com.caldanor.edp.lcm.metadata.common;

import com.caldanor.edp.lcm.metadata.config.MetadataServiceHelper;

public class WorkspaceHelper {

    final String workspacePath = "jstack/config/platform/dev/main/ide_workspace.json";

    //单例
    private static WorkspaceHelper singleton = null;

    public static WorkspaceHelper getInstance() {
        if (singleton == null) {
            singleton = new WorkspaceHelper();
        }

        return singleton;
    }

    public String getDevRootPath() {
        // Rereads the file on each call with nothing cached, so edits to the file show on the next
        // call.
        MetadataServiceHelper metadataServiceHelper = new MetadataServiceHelper();
        try {
            return metadataServiceHelper.getDevRootPath(workspacePath);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
