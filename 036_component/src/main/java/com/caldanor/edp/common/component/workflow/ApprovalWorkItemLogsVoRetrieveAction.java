/*
 * After retrieval, fills a child table of each record with workflow log entries, looked up by
 * business instance (bill) ID rather than by process instance. enumerateDatas descends the
 * retrieved records along the child-code path. At the last code, getProcessInstanceValue reads the
 * bill ID from the parent row. fillComment then requests the logs over RPC and appends one child
 * row per entry, copying fields into the columns named by the mapping. The RPC client is fetched
 * from Spring on first use and kept.
 */
package com.caldanor.edp.common.component.workflow;

import com.caldanor.common.component.api.service.workflow.ApprovalCommentsPropMapping;
import com.caldanor.edp.bff.api.manager.context.RetrieveContext;
import com.caldanor.edp.bff.spi.action.retrieve.AfterRetrieveAction;
import com.caldanor.edp.cef.entity.entity.IChildEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.wf.runtime.api.payload.GetLogsPayload;

import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.rpc.api.service.RpcClient;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.springframework.util.StringUtils;

public class ApprovalWorkItemLogsVoRetrieveAction extends AfterRetrieveAction {
    /**
     * 评论回填的子表编号
     */
    private List<String> workItemLogChildCode;

    /**
     * 单据内码标签名称
     */
    private String billCodeLabelId;

    /**
     * 评论字段映射关系
     */
    private ApprovalCommentsPropMapping mapping;

    /**
     * 工作流服务及su
     */
    private static final String WF_SERVICE = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.getLogsByPayload";
    private static final String WF_SU = "wf";

    /**
     * 工作流服务的参数名
     */
    private static final String WF_PAR_PROCESS_INST = "getLogsPayLoad";

    /**
     * Lazily filled by getRpcClient and reused for the life of this instance.
     */
    private RpcClient rpcClient;

    /**
     * @param context               查询上下文
     * @param workItemLogChildCode  评论回填的子表编号
     * @param billCodeLabelId       单据内码标签名称
     * @param propMapping           评论字段映射关系
     */
    public ApprovalWorkItemLogsVoRetrieveAction(RetrieveContext context, List<String> workItemLogChildCode, String billCodeLabelId, ApprovalCommentsPropMapping propMapping) {
        // Null arguments fail at construction, so execute can rely on all three being present.
        super(context);
        Objects.requireNonNull(workItemLogChildCode, "workItemLogChildCode");
        Objects.requireNonNull(billCodeLabelId, "billCodeLabelId");
        Objects.requireNonNull(propMapping, "propMapping");
        this.workItemLogChildCode = workItemLogChildCode;
        this.billCodeLabelId = billCodeLabelId;
        this.mapping = propMapping;
    }

    @Override
    public void execute() {
        Collection<IEntityData> datas = getRetrieveContext().getRetrieveResult();
        // An empty or missing retrieve result means no RPC calls and no change.
        if (datas == null || datas.isEmpty())
            return;
        enumerateDatas(datas, workItemLogChildCode, 0);
    }

    /**
     * codes lists one child-table code per depth. For example, with ["Items","Logs"], each root's
     * Items rows are visited at level 1, and each Items row's own bill ID fills its Logs table. A
     * record missing the named table aborts with an error.
     */
    private void enumerateDatas(Collection<IEntityData> datas, List<String> codes, int level) {
        String nextCode = codes.get(level);
        for (IEntityData data : datas) {
            IEntityDataCollection childData = data.getChilds().get(nextCode);
            if (childData == null)
                throw new RuntimeException("子表不存在" + nextCode);
            if (level == codes.size() - 1) {
                String processInst = getProcessInstanceValue(data);
                if (StringUtils.isEmpty(processInst)) {
                    continue;
                }
                fillComment(processInst, childData, data.getID(), nextCode);
            } else {
                // Empty intermediate tables are skipped; at the final level, even an empty table
                // receives logs.
                if (childData.size() == 0)
                    continue;
                enumerateDatas(childData, codes, level + 1);
            }
        }
    }


    /**
     * Only a String value is accepted. Null makes the caller skip the record, and any other type
     * raises an error naming the label.
     */
    private String getProcessInstanceValue(IEntityData data) {
        Object value = data.getValue(billCodeLabelId);
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        throw new RuntimeException(billCodeLabelId + "不是有效的单据内码字段");
    }

    private RpcClient getRpcClient() {
        if (rpcClient == null)
            rpcClient = SpringBeanUtils.getBean(RpcClient.class);
        return rpcClient;
    }

    private void fillComment(String processInst, IEntityDataCollection childCollection, String parentId, String nodeCode) {
        //获取流程意见记录
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        GetLogsPayload logsPayload = new GetLogsPayload();
        // processInst here carries the bill ID read from billCodeLabelId, sent as the business
        // instance ID with the process instance ID left null.
        logsPayload.setBizInstId(processInst);
        logsPayload.setProcInstId(null);
        logsPayload.setIsIncludeSignImageBase64(true);
        logsPayload.setIsIncludeBackLogs(mapping.isIncludeBackLogs());
        params.put(WF_PAR_PROCESS_INST, logsPayload);

        // A null answer adds nothing; otherwise each map becomes one new row appended to the
        // existing child rows.
        List<HashMap> comments = getRpcClient().invoke(List.class, WF_SERVICE, WF_SU, params, null);
        if (comments == null)
            return;
        for (HashMap<String, String> comment : comments) {
            // The row's ID comes from the entry's "id" and its parent ID is the owning record's
            // ID, so rows attach under the record whose bill ID was queried.
            IChildEntityData item = (IChildEntityData) getContext().createData(nodeCode);
            item.setID(comment.get("id"));
            item.setParentID(parentId);
            // An empty mapping property means the matching log field is not copied into any
            // column.
            if (!StringUtils.isEmpty(mapping.getProcessInstanceId())) {
                item.setValue(mapping.getProcessInstanceId(), comment.get("processInstanceId"));
            }
            if (!StringUtils.isEmpty(mapping.getRootProcessInstanceId())) {
                item.setValue(mapping.getRootProcessInstanceId(), comment.get("rootProcessInstanceId"));
            }
            if (!StringUtils.isEmpty(mapping.getActivityInstanceId())) {
                item.setValue(mapping.getActivityInstanceId(), comment.get("activityInstanceId"));
            }
            if (!StringUtils.isEmpty(mapping.getActivityName())) {
                item.setValue(mapping.getActivityName(), comment.get("activityName"));
            }
            if (!StringUtils.isEmpty(mapping.getWorkItemId())) {
                item.setValue(mapping.getWorkItemId(), comment.get("workItemId"));
            }
            if (!StringUtils.isEmpty(mapping.getOperatorId())) {
                item.setValue(mapping.getOperatorId(), comment.get("operatorId"));
            }
            if (!StringUtils.isEmpty(mapping.getOperatorName())) {
                item.setValue(mapping.getOperatorName(), comment.get("operatorName"));
            }
            if (!StringUtils.isEmpty(mapping.getType())) {
                item.setValue(mapping.getType(), comment.get("actionType"));
            }
            if (!StringUtils.isEmpty(mapping.getActionCode())) {
                item.setValue(mapping.getActionCode(), comment.get("action"));
            }
            if (!StringUtils.isEmpty(mapping.getActionName())) {
                item.setValue(mapping.getActionName(), comment.get("actionName"));
            }
            if (!StringUtils.isEmpty(mapping.getMessage())) {
                item.setValue(mapping.getMessage(), comment.get("message"));
            }
            // Needs both a time column and a non-empty operatorTime. Quoting the text turns it
            // into a JSON string literal that the serializer can parse into a Date.
            if (!StringUtils.isEmpty(mapping.getTime()) && !StringUtils.isEmpty(comment.get("operatorTime"))) {
                item.setValue(mapping.getTime(), JSONSerializer.deserialize("\"" + comment.get("operatorTime") + "\"", Date.class));
            }
            if (!StringUtils.isEmpty(mapping.getSignatureImage())) {
                item.setValue(mapping.getSignatureImage(), comment.get("signatureImage"));
            }
            if (!StringUtils.isEmpty(mapping.getAttachment())) {
                item.setValue(mapping.getAttachment(), comment.get("attachment"));
            }
            childCollection.add(item);
        }
    }
}
