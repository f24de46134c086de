package com.caldanor.edp.wf.runtime.entity;

import java.util.Date;

import lombok.Data;

/**
 * A comment an operator leaves on a work item.
 */
@Data
public class CommentImpl {
    private String id;
    private String operatorId;
    private String creator;
    private Date createdTime;
    private String type;
    private String action;
    private String actionName;
    private String message;
    private String signature;
    private String attachment;
}
