package com.caldanor.edp.formserver.viewmodel.accessory;

import com.caldanor.edp.formserver.viewmodel.GspViewModel;

/**
 * Records approval comments and work-item logs against a view model. The componentId argument
 * selects the comment or log type.
 */
public interface AccessoryService {
    /// <summary>
    /// 新增审批评论
    /// </summary>
    /// <param name="viewmodel">DOT</param>
    /// <param name="opinion">评论内容</param>
    /// <param name="componentId">评论类型</param>
    void addApprovalComments(GspViewModel viewmodel, String opinion, String componentId);

    /// <summary>
    /// 新增审批日志
    /// </summary>
    /// <param name="viewmodel">DOT</param>
    /// <param name="opinion">日志内容</param>
    /// <param name="componentId">日志类型</param>
    void addApprovalWorkItenLogs(GspViewModel viewmodel, String opinion, String componentId);
}
