package com.caldanor.common.component.api.service.workflow;

import lombok.Data;

/**
 * Which child-row field (label id) takes each value of an approval log entry; an empty one is not
 * copied. includeBackLogs asks for the logs of rolled-back steps too.
 */
@Data
public class ApprovalCommentsPropMapping {
	private boolean includeBackLogs;
	private String processInstanceId;
	private String rootProcessInstanceId;
	private String activityInstanceId;
	private String activityName;
	private String workItemId;
	private String operatorId;
	private String operatorName;
	private String type;
	private String actionCode;
	private String actionName;
	private String message;
	private String time;
	private String signatureImage;
	private String attachment;
}
