/*
 * Carries an upload of one GspFormDocInfo for a form identifier, with a GspDocOperatingModes value
 * and a root identifier; GspFormUploadListEntity has the same fields but takes a list of
 * GspFormDocInfo.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspFormUploadEntity {
    private String formId;
    /**
     * No copy is taken, so this entity and the caller share one GspFormDocInfo instance.
     */
    private GspFormDocInfo docInfo;
    private GspDocOperatingModes mode;
    private String rootId;

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setDocInfo(GspFormDocInfo docInfo) {
        this.docInfo = docInfo;
    }

    public void setMode(GspDocOperatingModes mode) {
        this.mode = mode;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public String getFormId() {
        return formId;
    }
    public GspFormDocInfo getDocInfo() {
        return docInfo;
    }
    public GspDocOperatingModes getMode() {
        return mode;
    }
    public String getRootId() {
        return rootId;
    }
}
