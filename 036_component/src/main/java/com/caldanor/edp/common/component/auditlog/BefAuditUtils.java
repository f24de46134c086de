/*
 * Shared helpers for the audit sub-executors: creating the GspAudit record for one configuration
 * item, finding the configured node for an entity code, turning a field value into audit text, and
 * choosing the display name of an audit row. Node lookup compares the configured BE node code of
 * each entry, not the map key. Field paths may be dotted; only the first two segments are used,
 * the first naming a property of the entity and the second a property inside it.
 */
package com.caldanor.edp.common.component.auditlog;

import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfigItem;
import com.caldanor.edp.bef.auditconfig.entity.info.BeEntityFieldsInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.BeFieldInfo;
import com.caldanor.edp.bff.spi.action.actionstatck.VoActionContext;
import com.caldanor.edp.cef.api.ValueGetterConfig;
import com.caldanor.edp.cef.core.valuegetter.CefValueGetter;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.IAuthFieldValue;
import com.caldanor.edp.udt.entity.IUdtData;

import io.iec.edp.caf.audit.api.data.AuditType;
import io.iec.edp.caf.audit.api.data.EventResultType;
import io.iec.edp.caf.audit.api.data.GspAudit;
import io.iec.edp.caf.audit.api.data.GspAuditData;
import io.iec.edp.caf.boot.context.CAFContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 审计执行器的通用服务。
 *
 */
class BefAuditUtils {
    /**
     * 创建GSP审计实例。
     * @param item 配置项
     * @param actionContext 上下文
     * @return GSP审计实例
     */
    static GspAudit createGspAudit(BefAuditConfigItem item, VoActionContext actionContext) {
        // Every call yields a new record with a random id and an empty, mutable data list that the
        // sub-executors append rows to; the type is always message and the result always success.
        GspAudit gspAudit = new GspAudit();
        gspAudit.setId(UUID.randomUUID().toString());
        gspAudit.setCategoryId(item.getAuditTypeId());
        gspAudit.setEventId(item.getAuditEventId());
        gspAudit.setDateTime(new Date());
        gspAudit.setType(AuditType.message);
        gspAudit.setEventResult(EventResultType.success);
        gspAudit.setGspAuditData(new ArrayList<>());
        gspAudit.setDescription(item.getAuditMessage().getAuditMessage());
        // Function id and code come from the framework context only when one exists; otherwise
        // they stay unset.
        if (CAFContext.current.getFrameworkContext() != null) {
            gspAudit.setFunctionId(CAFContext.current.getFrameworkContext().getFuncId());
            gspAudit.setFunctionCode(CAFContext.current.getFrameworkContext().getFuncCode());
            // The function name is set only when the items hold a menuName key; String.valueOf
            // turns a null value into the text null.
            if (CAFContext.current.getFrameworkContext().getItems().containsKey("menuName")) {
                gspAudit.setFunctionName(String.valueOf(CAFContext.current.getFrameworkContext().getItems().get("menuName")));
            }
        }

        return gspAudit;
    }

    /**
     * 判断be节点字段信息中是否含有该节点所需要的数据。
     * @param entityFieldsInfo be节点字段信息
     * @param entityCode be节点编号
     * @return 存在该被审计的节点是否存在的true与false。
     */
    static boolean containsNode(HashMap<String, BeEntityFieldsInfo> entityFieldsInfo, String entityCode) {
        if (entityFieldsInfo == null || entityFieldsInfo.size() == 0) {
            return false;
        }
        // Linear scan over the entries; entries with a null value or a null node code are skipped,
        // and a null entityCode never matches.
        for (Map.Entry<String, BeEntityFieldsInfo> item : entityFieldsInfo.entrySet()) {
            if (item.getValue() == null || item.getValue().getBeNodeCode() == null) {
                continue;
            }
            if (item.getValue().getBeNodeCode().equals(entityCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取需要被审计的节点。
     * @param entityFieldsInfo 需要被审计的节点
     * @param entityCode be节点编号
     * @return 需要被审计的节点
     */
    static BeEntityFieldsInfo getNode(HashMap<String, BeEntityFieldsInfo> entityFieldsInfo, String entityCode) {
        if (entityFieldsInfo == null || entityFieldsInfo.size() == 0) {
            return null;
        }
        // Same scan as containsNode, so after containsNode returns true this returns a non-null
        // node; if two entries share a node code, which one is returned follows HashMap iteration
        // order.
        for (Map.Entry<String, BeEntityFieldsInfo> item : entityFieldsInfo.entrySet()) {
            if (item.getValue() == null || item.getValue().getBeNodeCode() == null) {
                continue;
            }
            if (item.getValue().getBeNodeCode().equals(entityCode)) {
                return item.getValue();
            }
        }
        return null;

    }

    /**
     * 获取审计数据。
     * @param data 节点数据
     * @param entityCode be节点编号
     * @param fieldLabel 属性ID
     * @return 审计数据
     */
    static String getEntityDataFieldValue(IEntityData data, String entityCode,
                                          String fieldLabel, BefVoActionAuditExecutor executor) {
        // An empty code falls back to RootNode for the resource lookups below.
        if (entityCode == null || entityCode.equals("")) {
            entityCode = "RootNode";
        }
        CefValueGetter cefValueGetter = new CefValueGetter();
        // The lookup uses a new default ValueGetterConfig, not the cached one from
        // getDefaultValueGetterConfig.
        Object value = cefValueGetter.getValue(data, fieldLabel, new ValueGetterConfig());
        // A missing value is recorded as an empty string rather than null.
        if (value == null) {
            return "";
        }
        if (value instanceof Enum) {
            // Example: the label Order.Status splits into Order and Status, and the enum text
            // comes from the association reference of Order; segments past the second are ignored,
            // and errors from this lookup are not caught.
            if (fieldLabel.contains(".")) {
                String[] names = fieldLabel.split("\\.");
                return executor.getLcp().getModelInfo().getCustomResource(entityCode)
                        .getAssoRefEnumPropertyDisplayValue(names[0], names[1], String.valueOf(value));
            }
            try {
                return executor.getLcp().getModelInfo().getCustomResource(entityCode)
                        .getEnumPropertyDispalyValue(fieldLabel, String.valueOf(value));
            } catch (RuntimeException ex) {
                return String.valueOf(value);
            }
        }
        if (value instanceof java.util.Date) {
            // A new formatter is built on each call; the output has seconds and milliseconds
            // separated by a space.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
            return sdf.format((java.util.Date) value);
        }

        return String.valueOf(value);
    }

    private static ValueGetterConfig defaultValueGetterConfig;

    /**
     * 获取默认值获取配置。
     * @return 值获取配置
     */
    static ValueGetterConfig getDefaultValueGetterConfig() {
        // Created on the first call and shared afterwards, with setAssociationValue and
        // setSingleValueUdt both false.
        if (defaultValueGetterConfig == null) {
            defaultValueGetterConfig = new ValueGetterConfig();
            defaultValueGetterConfig.setAssociationValue(false);
            defaultValueGetterConfig.setSingleValueUdt(false);
        }
        return defaultValueGetterConfig;
    }

    /**
     * 设置审计数据对象的审计数据名称。
     * @param entityData 节点数据
     * @param beEntityFieldsInfo be节点字段信息
     * @param fieldInfo 字段信息
     * @param data 审计数据对象
     */
    static void setDataName(IEntityData entityData, BeEntityFieldsInfo beEntityFieldsInfo, Map.Entry<String, BeFieldInfo> fieldInfo, GspAuditData data, BefVoActionAuditExecutor voActionAuditExecutor) {
        String fieldPath = fieldInfo.getValue().getFieldPath();
        if (fieldPath == null || fieldPath.isEmpty()) {
            fieldPath = fieldInfo.getValue().getFieldLabelId();
        }
        // Both path and label id empty is treated as a configuration error; the message names the
        // BE node and the field key.
        if (fieldPath == null || fieldPath.equals("")) {
            throw new RuntimeException("审计日志配置对应的配置字段为空，请检查。对应的be节点：" + beEntityFieldsInfo.getBeNodeName() + "，对应字段ID：" + fieldInfo.getKey());
        }
        if (fieldPath.contains(".")) {
            String[] names = fieldPath.split("\\.");
            //设值的属性为udt属性和关联属性
            Object obj = entityData.getValue(names[0]);
            // Example: the path Addr.City on a UDT property gives the display name of Addr
            // followed by the configured field name.
            if (obj instanceof IUdtData) {
                data.setDataName(voActionAuditExecutor.getLcp().getModelInfo()
                        .getCustomResource(beEntityFieldsInfo.getBeNodeCode()).getPropertyDispalyName(names[0]) + fieldInfo.getValue().getFieldName());
            } else if (obj instanceof IAuthFieldValue) {
                data.setDataName(voActionAuditExecutor.getLcp().getModelInfo().getCustomResource(beEntityFieldsInfo.getBeNodeCode())
                        .getPropertyDispalyName(names[0]) + voActionAuditExecutor.getLcp().getModelInfo().getCustomResource(beEntityFieldsInfo.getBeNodeCode())
                        .getAssoRefPropertyDisplay(names[0], names[1]));
            } else {
                data.setDataName(voActionAuditExecutor.getLcp().getModelInfo()
                        .getCustomResource(beEntityFieldsInfo.getBeNodeCode())
                        .getAssoRefPropertyDisplay(names[0], names[1]));
            }

        } else {
            // A plain path uses the property's own display name on the configured node.
            data.setDataName(voActionAuditExecutor.getLcp().getModelInfo().getCustomResource(beEntityFieldsInfo.getBeNodeCode()).getPropertyDispalyName(fieldPath));
        }
    }
}
