/*
 * Turns a newly added entity and, recursively, all of its child rows into audit rows appended to
 * the shared GspAudit given at construction. addAddedChangeAuditData audits the node itself when
 * the audit configuration has an entry whose node code matches. It then walks every child
 * collection, using each collection key as the child's entity code. Each audited field becomes one
 * GspAuditData with no old value and the current value as new data, named and formatted through
 * BefAuditUtils. setAddedAuditData hands the entity to the main executor instead.
 */
package com.caldanor.edp.common.component.auditlog;

import com.caldanor.edp.bef.auditconfig.entity.info.BeEntityFieldsInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.BeFieldInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.BeFieldsInfo;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

import io.iec.edp.caf.audit.api.data.GspAudit;
import io.iec.edp.caf.audit.api.data.GspAuditData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * BE实体新增审计子执行器。
 *
 */
final class BefAddedChangeAuditLogExecutor {
    /**
     * Main executor; BefAuditUtils reaches the model display resources through it when building
     * names and enum texts.
     */
    private final BefVoActionAuditExecutor voActionAuditExecutor;
    /**
     * Audit record shared with the caller; every row created here carries its id and is appended
     * to its data list.
     */
    private final GspAudit gspAudit;
    private final BeFieldsInfo fieldsInfo;

    /**
     * BE实体新增审计子执行器。
     * @param voActionAuditExecutor 审计主执行器
     * @param gspAudit GSP审计对象
     * @param fieldsInfo 审计配置
     */
    BefAddedChangeAuditLogExecutor(BefVoActionAuditExecutor voActionAuditExecutor, GspAudit gspAudit, BeFieldsInfo fieldsInfo) {
        this.voActionAuditExecutor = voActionAuditExecutor;
        this.gspAudit = gspAudit;
        this.fieldsInfo = fieldsInfo;
    }

    /**
     * 获取审计数据
     * @param entityData
     * @param entityCode
     */
    void addAddedChangeAuditData(IEntityData entityData, String entityCode) {
        // A null or empty code ends the walk here, so this node's children are not visited either.
        if (entityCode == null || entityCode.equals("")) {
            return;
        }
        // With no node configuration nothing can match at any depth, so the recursion is skipped
        // as a whole.
        if (fieldsInfo.getEntityFieldsInfo() == null || fieldsInfo.getEntityFieldsInfo().size() == 0) {
            return;
        }
        if (BefAuditUtils.containsNode(fieldsInfo.getEntityFieldsInfo(), entityCode)) {
            addSelfAuditData(entityData, BefAuditUtils.getNode(fieldsInfo.getEntityFieldsInfo(), entityCode));
        }
        // Children are walked even when this node itself is not configured, so a configured
        // grandchild under an unconfigured child is still audited.
        addChildsDataAuditDatas(entityData.getChilds(), fieldsInfo);

    }

    /**
     * 子节点审计数据
     * @param childs
     * @param fieldsInfo
     */
    private void addChildsDataAuditDatas(HashMap<String, IEntityDataCollection> childs, BeFieldsInfo fieldsInfo) {
        if (childs == null || childs.size() == 0) {
            return;
        }
        // Each collection key is the child node's entity code; every row in that collection is
        // audited as a separate added entity.
        for (Map.Entry<String, IEntityDataCollection> child : childs.entrySet()) {
            for (IEntityData data : child.getValue()) {
                addAddedChangeAuditData(data, child.getKey());
            }
        }
    }

    /**
     * 新增自己节点审计数据
     * @param entityData 节点数据
     * @param beEntityFieldsInfo 所需审计数据字段信息
     */
    private void addSelfAuditData(IEntityData entityData, BeEntityFieldsInfo beEntityFieldsInfo) {
        if (beEntityFieldsInfo == null || beEntityFieldsInfo.getBeFieldsInfo() == null || beEntityFieldsInfo.getBeFieldsInfo().size() == 0) {
            return;
        }

        for (Map.Entry<String, BeFieldInfo> fieldInfo : beEntityFieldsInfo.getBeFieldsInfo().entrySet()) {
            // A field key with a null info entry yields no audit row.
            if (fieldInfo.getValue() == null) {
                continue;
            }
            GspAuditData data = new GspAuditData();
            data.setAuditId(gspAudit.getId());
            // This runs before the value is read; if both the field path and the label id are
            // empty it throws, which ends the whole walk.
            BefAuditUtils.setDataName(entityData, beEntityFieldsInfo, fieldInfo, data, voActionAuditExecutor);
            data.setOldData(null);
            String fieldPath = fieldInfo.getValue().getFieldPath();
            // A configured path takes precedence and the label id is the fallback, the same rule
            // setDataName applies, so the name and the value refer to the same field.
            if(fieldPath == null || fieldPath.isEmpty()) {
                fieldPath = fieldInfo.getValue().getFieldLabelId();
            }

            data.setNewData(BefAuditUtils.getEntityDataFieldValue(entityData, beEntityFieldsInfo.getBeNodeCode(), fieldPath,voActionAuditExecutor));
            data.setId(UUID.randomUUID().toString());
            // Example: a node configured with fields A and B appends two rows for each added
            // entity, each row with its own random id.
            gspAudit.getGspAuditData().add(data);
        }


    }

    /**
     * 获取用户信息数据
     * @param entityData 节点数据
     * @param entityCode be节点编号
     */
    void setAddedAuditData(IEntityData entityData, String entityCode) {
        voActionAuditExecutor.addAuditMessageFieldValue(entityData, entityCode);
    }
}
