/*
 * Carries one reassignment request: the work item, the ids of its new assignees, a comment and an
 * addendum, with Lombok generating the accessors.
 */
package com.caldanor.edp.wf.runtime.api.payload;

import com.caldanor.edp.wf.runtime.entity.Addendum;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-argument constructor takes workItemId, assigneeIds, comment and addendum, in that order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AssignUserPayload {
    /**
     * 工作项Id
     */
    private String workItemId;
    /**
     * 新的参与者Id列表
     */
    private List<String> assigneeIds;
    /**
     * 评论
     */
    private String comment;
    /**
     * 附加
     */
    private Addendum addendum;
}
