/*
 * Describes the deletion of one cloud drive path. Recurse is a primitive boolean, so it reads
 * false when never set.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspCloudDriveFileDeletion {
    private String path;
    private boolean recurse;

    public String getPath() {
        return path;
    }

    public boolean isRecurse() {
        return recurse;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRecurse(boolean recurse) {
        this.recurse = recurse;
    }

}
