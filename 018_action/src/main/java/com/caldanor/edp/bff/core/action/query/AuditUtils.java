/*
 * Builds audit message text from a template whose #-delimited placeholders name data fields.
 * getAuditMessageField parses the template into two maps: root field keys, and child path to field
 * keys, each key with an empty value list. addAuditMessageFieldValue is then called once per data
 * row and appends that row's formatted values. setAuditMessage finally replaces each placeholder
 * in the audit description with its values joined by commas. The caller owns the maps and must
 * call these steps in parse, fill, replace order.
 */
package com.caldanor.edp.bff.core.action.query;

import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfigItem;
import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.cef.api.ValueGetterConfig;
import com.caldanor.edp.cef.core.valuegetter.CefValueGetter;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import io.iec.edp.caf.audit.api.data.GspAudit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * 获取自定义审计配置的相关类
 */
public class AuditUtils {
    /**
     * 获取自定义审计消息中包含的字段，格式必须为：审计消息的所有字段放置在#符号中间，#data:字段Key#其中 <br>
     * 1）若字段的Key在表VO层，则格式为：#data:数据字段名称# <br>
     * 2）若字段的Key在子表VO层，则格式为：#data:父层数据字段名称/数据字段名称# <br>
     * 3）若字段的Key在还在孙表中，则格式为：#data:父层数据字段名称/父层数据字段名称/数据字段名称#
     */
    public static Map<String, List<String>> getAuditMessageField(GspAudit gspAudit, BefAuditConfigItem item, Map<String, List<String>> auditMessageDataFields,
                                                                 Map<String, Map<String, List<String>>> childAuditMessageDataFields) {
        // The stack acts as a one-element flag. While it is empty, the current segment counts as
        // literal text. Reading a data: segment clears it again, so the text after that
        // placeholder's closing # is skipped.
        Stack<String> stack = new Stack<>();
        Map<String, List<String>> fields = new HashMap<>();
        Map<String, Map<String, List<String>>> childFields = new HashMap<>();
        if (item.getAuditMessage() != null && item.getAuditMessage().getAuditMessage() != null && item.getAuditMessage().getAuditMessage().contains("#")) {
            // For "Found #data:Code# in #data:Items/Name#", split gives ["Found ", "data:Code", "
            // in ", "data:Items/Name"]. Indexes 0 and 2 set the flag, index 1 adds Code to the
            // root fields, and index 3 adds Name under child path Items.
            String[] list = item.getAuditMessage().getAuditMessage().split("#");
            for (int i = 0; i < list.length; i++) {
                if (stack.isEmpty()) {
                    stack.push("0");
                } else {
                    if (list[i].contains("data:")) {
                        if (list[i].indexOf("/") < 0) {
                            fields.put(list[i].replaceFirst("data:", ""), new ArrayList<>());
                        } else {
                            // Everything before the last / is the child path, so
                            // data:Items/Lines/Qty gives path Items/Lines and key Qty. A key
                            // repeated in the template shares one entry.
                            String prefix = list[i].substring(0, list[i].lastIndexOf("/")).replaceFirst("data:", "");
                            if (!childFields.containsKey(prefix)) {
                                childFields.put(prefix, new HashMap<>());
                            }
                            childFields.get(prefix).put(list[i].replaceFirst("data:" + prefix + "/", ""), new ArrayList<>());
                        }
                        stack.pop();
                    }
                }
            }
            // Parsed keys are merged into the caller's maps. The returned map holds only the root
            // fields and is empty when the template has no #.
            auditMessageDataFields.putAll(fields);
            childAuditMessageDataFields.putAll(childFields);
            return fields;
        }

        return fields;
    }

    /**
     * 为记录中要输出的字段添加VO数据
     */
    public static void addAuditMessageFieldValue(IEntityData data, String entityCode, Map<String, List<String>> auditMessageDataFields,
                                                 Map<String, Map<String, List<String>>> childAuditMessageDataFields, IFSManagerContext managerContext) {
        // Root fields are read from the row itself, and each child path is then resolved below
        // that row.
        setCurrentDataValue(data, auditMessageDataFields, entityCode, managerContext);
        for (Map.Entry<String, Map<String, List<String>>> childFields : childAuditMessageDataFields.entrySet()) {
            addAuditMessageChildFieldsValue(childFields, data, managerContext);
        }
    }

    private static void setCurrentDataValue(IEntityData data, Map<String, List<String>> fields, String entityCode, IFSManagerContext managerContext) {
        if (fields == null || fields.size() == 0) {
            return;
        }
        // Appends one formatted value per field key for this row. A null or empty field map adds
        // nothing.
        for (Map.Entry<String, List<String>> entry : fields.entrySet()) {
            entry.getValue().add(getEntityDataFieldValue(data, entityCode, entry.getKey(), managerContext));
        }
    }

    private static void addAuditMessageChildFieldsValue(Map.Entry<String, Map<String, List<String>>> childFields, IEntityData data, IFSManagerContext managerContext) {
        // The path is split into child collection codes, one per level below the row.
        String[] childs = childFields.getKey().split("/");
        if (childs == null || childs.length == 0) {
            return;
        }
        List<IEntityData> parentDatas = new ArrayList<>();
        parentDatas.add(data);
        int index = 0;
        // Collects every descendant at the end of the path: for example, path Items/Lines returns
        // every line of every item. Nothing is recorded if a level is missing.
        List<IEntityData> childDatas = addItems(index, childs, parentDatas);
        if (childDatas == null || childDatas.size() == 0) {
            return;
        }
        for (IEntityData item : childDatas) {
            // The last path segment serves as the entity code when enum display names are looked
            // up.
            setCurrentDataValue(item, childFields.getValue(), childs[childs.length - 1], managerContext);
        }
    }

    /**
     * Flattens one level per call: index selects the child code, and the rows found become the
     * parents for the next call. It returns null when the parent list is empty or any parent lacks
     * that child collection, which drops the whole path rather than part of it.
     */
    private static List<IEntityData> addItems(int index, String[] childs, List<IEntityData> parentDatas) {
        if (parentDatas == null || parentDatas.size() == 0) {
            return null;
        }

        List<IEntityData> childDatas = new ArrayList<>();
        for (IEntityData item : parentDatas) {
            if (item.getChilds() == null || !item.getChilds().containsKey(childs[index])) {
                return null;
            }
            childDatas.addAll(item.getChilds().get(childs[index]));
        }
        if (index == childs.length - 1) {
            return childDatas;
        } else {
            return addItems(index + 1, childs, childDatas);
        }
    }

    static String getEntityDataFieldValue(IEntityData data, String entityCode, String fieldLabel, IFSManagerContext managerContext) {
        // An empty entity code means the root node, whose custom resource is looked up as
        // RootNode.
        if (entityCode == null || entityCode.equals("")) {
            entityCode = "RootNode";
        }
        CefValueGetter valueGetter = new CefValueGetter();
        Object value = valueGetter.getValue(data, fieldLabel, new ValueGetterConfig());

        // Null values render as an empty string, enums as their configured display text, dates to
        // the millisecond, and anything else through String.valueOf.
        if (value == null) {
            return "";
        }

        if (value instanceof Enum) {
            return managerContext.getBffManager().getModelInfo().getCustomResource(entityCode).getEnumPropertyDispalyValue(fieldLabel, String.valueOf(value));
        }
        if (value instanceof Date) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
            return sdf.format((Date) value);
        }
        return String.valueOf(value);
    }

    public static void setAuditMessage(GspAudit gspAudit, Map<String, List<String>> auditMessageDataFields, Map<String, Map<String, List<String>>> childAuditMessageDataFields) {
        for (Map.Entry<String, List<String>> entry : auditMessageDataFields.entrySet()) {
            String message = getFieldValue(entry.getValue());
            // Each root placeholder is replaced with the values of all rows: for example, two rows
            // with codes A and B give "A,B".
            gspAudit.setDescription(gspAudit.getDescription().replace(("#data:" + entry.getKey() + "#"), message));
        }
        for (Map.Entry<String, Map<String, List<String>>> entry : childAuditMessageDataFields.entrySet()) {
            for (Map.Entry<String, List<String>> childEntry : entry.getValue().entrySet()) {
                String message = getFieldValue(childEntry.getValue());
                if (message == null) {
                    message = "";
                }
                // Child placeholders are rebuilt as #data:path/key# so they match the template
                // text they were parsed from.
                gspAudit.setDescription(gspAudit.getDescription().replace(("#data:" + entry.getKey() + "/" + childEntry.getKey() + "#"), message));
            }
        }
    }

    private static String getFieldValue(List<String> value) {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the values with commas and no trailing separator. An empty list yields an empty
        // string.
        for (int i = 0; i < value.size(); i++) {
            stringBuilder.append(value.get(i));
            if (i != value.size() - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }
}
