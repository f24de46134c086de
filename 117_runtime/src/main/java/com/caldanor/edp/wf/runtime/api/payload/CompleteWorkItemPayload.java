/*
 * Holds what is needed to complete one work item: its id, the chosen conclusion value, a comment,
 * the next flow nodes, an addendum and free-form variables. The no-argument constructor assigns a
 * random UUID, and the three-argument constructor reuses it through this().
 */
package com.caldanor.edp.wf.runtime.api.payload;

import com.caldanor.edp.wf.runtime.entity.Addendum;
import com.caldanor.edp.wf.runtime.entity.FlowNodeInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Data;

@Data
public class CompleteWorkItemPayload implements Payload {
    /**
     * ID
     */
    private String id;
    /**
     * 工作项Id
     */
    private String workItemId;
    /**
     * 操作码
     */
    private String conclusionValue;
    /**
     * 评论意见
     */
    private String comment;
    /**
     * 下一节点信息
     */
    private List<FlowNodeInfo> nextFlowNodes;
    /**
     * 附加
     */
    private Addendum addendum;
    /**
     * 非固定流程，参与者等属性
     */
    private Map<String, Object> variables = new HashMap<>();

    /**
     * 构造函数
     */
    public CompleteWorkItemPayload(){
        // Every constructor reaches this line, so id is set after construction, though the Lombok
        // setter can still replace it later.
        id = UUID.randomUUID().toString();
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * 构造函数，完成工作项
     *
     * @param workItemId      工作项Id
     * @param conclusionValue 操作码
     * @param comment         评论意见
     */
    public CompleteWorkItemPayload(String workItemId, String conclusionValue, String comment) {
        this();
        this.workItemId = workItemId;
        this.conclusionValue = conclusionValue;
        this.comment = comment;
    }
}
