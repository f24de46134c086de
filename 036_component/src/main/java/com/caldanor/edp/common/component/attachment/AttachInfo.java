package com.caldanor.edp.common.component.attachment;

import java.util.List;

/**
 * The attachments an upload or update names and the row that holds them: the node codes and ids
 * of its path.
 */
public class AttachInfo {
    private List<String> attachmentIds;
    private String attachmentId;
    private List<String> nodeCodes;
    private List<String> hiretryIds;

    public List<String> getAttachmentIds() {
        return attachmentIds;
    }

    public void setAttachmentIds(List<String> attachmentIds) {
        this.attachmentIds = attachmentIds;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public List<String> getNodeCodes() {
        return nodeCodes;
    }

    public void setNodeCodes(List<String> nodeCodes) {
        this.nodeCodes = nodeCodes;
    }

    public List<String> getHiretryIds() {
        return hiretryIds;
    }

    public void setHiretryIds(List<String> hiretryIds) {
        this.hiretryIds = hiretryIds;
    }
}
