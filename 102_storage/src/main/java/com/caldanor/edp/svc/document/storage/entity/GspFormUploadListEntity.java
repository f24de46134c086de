/*
 * Same shape as GspFormUploadEntity, except that it carries a list of GspFormDocInfo sharing one
 * form identifier, GspDocOperatingModes value and root identifier.
 */
package com.caldanor.edp.svc.document.storage.entity;

import java.util.List;

public class GspFormUploadListEntity {
    private String formId;
    /**
     * Stored and returned by reference; a null list stays null, and nothing here checks for an
     * empty list or for duplicate entries.
     */
    private List<GspFormDocInfo> docInfoList;
    private GspDocOperatingModes mode;
    private String rootId;

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setDocInfoList(List<GspFormDocInfo> docInfoList) {
        this.docInfoList = docInfoList;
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
    public List<GspFormDocInfo> getDocInfoList() {
        return docInfoList;
    }
    public GspDocOperatingModes getMode() {
        return mode;
    }
    public String getRootId() {
        return rootId;
    }
}
