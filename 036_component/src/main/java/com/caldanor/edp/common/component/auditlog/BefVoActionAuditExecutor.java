/*
 * Writes audit log entries for a VO action from the save event that the root executor exposes,
 * driven by the configured audit items. For each applicable item, audit() calls executeAudit,
 * which builds a GspAudit record and parses data placeholders from the message template. It then
 * collects change details per changed entity, fills the placeholders and sends the record through
 * GspAuditManager. Original and latest entity data are loaded lazily through the BE LCP and cached
 * for the executor's lifetime, so every item audited by one instance sees the same snapshots. A
 * marker written into the action context's extend infos stops an item from being audited a second
 * time.
 */
package com.caldanor.edp.common.component.auditlog;

import com.caldanor.edp.bef.api.event.save.BeforeSaveEventArgs;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bef.api.parameter.retrieve.RequestedBufferType;
import com.caldanor.edp.bef.api.parameter.retrieve.RespectiveRetrieveResult;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveResult;
import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfig;
import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfigItem;
import com.caldanor.edp.bef.auditconfig.entity.info.BeFieldsInfo;
import com.caldanor.edp.bff.spi.action.actionstatck.VoActionContext;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.DeleteChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

import io.iec.edp.caf.audit.api.data.GspAudit;
import io.iec.edp.caf.audit.api.manager.GspAuditManager;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.stream.Collectors;

/**
 * 对VO动作的日志审计处理,包含VO动作的配置项审计
 *
 */
class BefVoActionAuditExecutor {
    /**
     * Source of the BeforeSaveEventArgs; its change set and BE info drive every lookup here, so it
     * must already hold the save context when audit() runs.
     */
    private BefAuditLogExecutor rootExecutor;
    private VoActionContext actionContext;
    private BefAuditConfig config;
    /**
     * Cache keyed by data id and filled on first use; an id stays absent if its retrieval threw or
     * returned null.
     */
    private Map<String, IEntityData> orignalDatas;
    private Map<String, IEntityData> latestDatas;
    /**
     * Placeholder field name to collected values for the main entity; only keys present here
     * receive values, so it must be parsed before any data is gathered.
     */
    private Map<String, List<String>> auditMessageDataFields = new HashMap<>();
    /**
     * Prefix of the extend-info marker key; the full key also appends the item's target action id
     * and its audit extend.
     */
    private static String auditConfigKey = "hasAudited";
    //增加子表虚拟动作code
    private static String actionAddchild = "a167ff9b-dd39-4c1c-a450-0dad297a361b";
    //删除子表虚拟动作code
    private static String actionDeleteChild = "f8652556-51af-4a37-90ae-9025d7d61424";

    /**
     * Only stores references; no data is read until an audit method asks for it.
     */
    BefVoActionAuditExecutor(BefAuditLogExecutor rootExecutor, VoActionContext actionContext, BefAuditConfig config) {
        this.rootExecutor = rootExecutor;
        this.actionContext = actionContext;
        this.config = config;
    }

    /**
     * 保存上下文
     */
    private BeforeSaveEventArgs getBeforeSaveEventArgs() {
        return rootExecutor.getBeforeSaveEventArgs();
    }

    /**
     * 变更的原始数据
     */
    private Map<String, IEntityData> getOriginalDatas() {
        // Original-buffer reads go one id at a time without locking, so a single failing id does
        // not stop the others from loading.
        if (orignalDatas == null) {                                  // 首次调用时获取原始数据
            // 设置参数
            RetrieveParam retrieveParam = new RetrieveParam();
            retrieveParam.setNeedLock(false);
            retrieveParam.setCacheType(RequestedBufferType.Original);
            //通过beType创建Lcp
            IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcp(getBeforeSaveEventArgs().getBeType());
            orignalDatas = new HashMap<>();

            // An id that is skipped here makes addChangeAuditData return early for that Modify or
            // Deleted change.
            for (String id : getChangeIds()) {                             // 逐条获取变更数据的原始数据，获取失败的忽略
                try {
                    RespectiveRetrieveResult result = lcp.retrieve(id, retrieveParam);

                    if (result != null) {
                        orignalDatas.put(id, result.getData());
                    }

                } catch (Exception e) {
                }
            }
        }
        return orignalDatas;
    }

    /**
     * 变更的最新数据
     */
    private Map<String, IEntityData> getLatestDatas() {
        // All changed ids are read in one batch call with the default buffer type, which gives the
        // current (changed) state rather than the original snapshot.
        if (latestDatas == null) {                                  // 首次调用时获取最新数据
            // 设置参数
            RetrieveParam retrieveParam = new RetrieveParam();
            retrieveParam.setNeedLock(false);
            IStandardLcp lcp = getLcp();
            RetrieveResult result = lcp.retrieve(getChangeIds(), retrieveParam);
            latestDatas = result.getDatas();

        }
        return latestDatas;
    }

    /**
     * Lazily creates and reuses one LCP for the event's BE type; only the latest-data path uses
     * this cached instance.
     */
    IStandardLcp getLcp() {
        if (lcp == null) {
            lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcp(getBeforeSaveEventArgs().getBeType());
        }
        return lcp;
    }

    private IStandardLcp lcp;

    /**
     * 获取变更的dataId集合
     */
    private List<String> getChangeIds() {
        // Ids follow the order of the change set; duplicates are passed through unchanged.
        return rootExecutor.getBeforeSaveEventArgs().getChanges().stream().map(change -> change.getDataID()).collect(Collectors.toList());
    }


    /**
     * 对VO动作执行审计
     */
    public void audit() {

        // Config items are handled in list order, and each one is either skipped or audited
        // independently, so several items can produce several audit records for one action.
        List<BefAuditConfigItem> items = config.getConfigItems();
        if (items == null || items.size() == 0) {//没有审计配置项
            return;
        }
        boolean useCustomAction = false;
        boolean addOrDeleteChild = false;
        ChangeType changeType = ChangeType.Added;
        String customActionID = "";
        for (BefAuditConfigItem item : items
        ) {//自定义动作被执行时，审计处理
            //vo动作审计配置项包含的be code与被执行动作所在be一致时，或未选中被操作be，才执行
            if (item.getTargetBeId() != null && !item.getTargetBeId().equals("") && (rootExecutor.getBeforeSaveEventArgs().getBeInfo() != null && !item.getTargetBeId().equals(rootExecutor.getBeforeSaveEventArgs().getBeInfo().getBEID()))) {
                continue;
            }
            //单独处理自定义动作审计
            useCustomAction = false;
            // Both flags are cleared for every item so that a custom-action match from an earlier
            // item does not leak into one that matches the executing action directly.
            addOrDeleteChild = false;
            // An item whose target equals the executing action id falls through with
            // useCustomAction false; any other item is audited only through the fixed-id mapping
            // below.
            if (!item.getTargetVoActionId().equals(actionContext.getActionId())) {
                //主表数据处理
                if ("6cb6c52d-6cb3-4f26-89c0-af9bd54ccf72".equals(actionContext.getActionId())) {
                    // Applies only when the running action has the fixed id checked above; the
                    // item's target id then selects the change type to filter on, e.g. the second
                    // id maps to Modify, so only Modify changes count.
                    if ("Tji_dbrLtEKQlOLRpOJj9Q".equals(item.getTargetVoActionId())) {
                        useCustomAction = true;
                        changeType = ChangeType.Added;
                        //新增自定义动作编号
                        customActionID = "Tji_dbrLtEKQlOLRpOJj9Q";
                    } else if ("8Wna6KaBQEOHpRJfmGMBYQ".equals(item.getTargetVoActionId())) {
                        useCustomAction = true;
                        changeType = ChangeType.Modify;
                        //修改自定义动作编号
                        customActionID = "8Wna6KaBQEOHpRJfmGMBYQ";
                    } else if ("9sEsnADPFkCRK6ZBC0OwiA".equals(item.getTargetVoActionId())) {
                        useCustomAction = true;
                        changeType = ChangeType.Deleted;
                        //删除自定义动作编号
                        customActionID = "9sEsnADPFkCRK6ZBC0OwiA";
                    }
                    //子表数据处理
                    else if (actionAddchild.equals(item.getTargetVoActionId())) {
                        useCustomAction = true;
                        changeType = ChangeType.Added;
                        customActionID = actionAddchild;
                        addOrDeleteChild = true;
                    } else if (actionDeleteChild.equals(item.getTargetVoActionId())) {
                        useCustomAction = true;
                        changeType = ChangeType.Deleted;
                        customActionID = actionDeleteChild;
                        addOrDeleteChild = true;
                    } else {
                        continue;
                    }

                } else {
                    // Items targeting a different action are ignored when the running action is
                    // not the fixed one.
                    continue;
                }
            }
            //有extedinfo，表示已审计过，则不再审计
            //如果是要审计添加或删除子表，则主表的动作也会触发，此时不再审计

            if (actionContext.getExtendInfos().containsKey(auditConfigKey + item.getTargetVoActionId() + item.getExtendInfo().getAuditExtend())) {
                // Only this item is skipped once its marker is present; later items are still
                // checked. The key is "hasAudited" plus the target action id
                // plus the audit extend, the same key executeAudit writes after sending.
                continue;
            }
            // The changeType and customActionID passed here matter only when useCustomAction is
            // true.
            executeAudit(item, actionContext, useCustomAction, changeType, customActionID, addOrDeleteChild);
        }
    }

    /**
     * 从审计配置项、VO动作上下文、VO实体的原始数据、VO实体新数据等数据，执行审计功能
     */
    private void executeAudit(BefAuditConfigItem item, VoActionContext actionContext, boolean useCustomAction, ChangeType changeType, String customActionID, boolean addOrDeleteChild) {
        // 根据全局审计配置项创建GspAudit表体实体数据
        GspAudit gspAudit = BefAuditUtils.createGspAudit(item, actionContext);
        // 解析审计消息模板中的数据变量，各变量待取到数据后替换
        getAuditMessageField(gspAudit, item, actionContext);
        // 若传入BEFieldsInfo，则审计配置项中只对指定的元素进行审计
        getAuditData(gspAudit, item, useCustomAction, changeType, customActionID);    // 获取待审计的数据：设置日志数据
        // 只有配置审计的属性有变化或变化中包含主表数据时，才进行审计处理
        boolean audit = setAuditMessage(gspAudit, useCustomAction, changeType, addOrDeleteChild);            // 设置审计消息，即对包含变量的审计消息替换具体变量值
        // The steps run in a fixed order: placeholders are parsed before data is gathered, because
        // values are appended only to keys already parsed. The child-existence check runs only
        // after setAuditMessage has said yes, and the marker is written only after a successful
        // send, so an item skipped for lack of child changes can still be audited later.
        if (audit) {
            // 若子表新增或删除审计，检查审计项中的子表是否存在
            if (addOrDeleteChild && isAODChildButNotHasChildChange(actionContext, customActionID, item))
                return;


            // 调用审计接口发送审计日志
            SpringBeanUtils.getBean(GspAuditManager.class).addAuditSync(gspAudit);
            //执行过审计后则在扩展信息中添加已审计标识
            actionContext.getExtendInfos().put(auditConfigKey + item.getTargetVoActionId() + item.getExtendInfo().getAuditExtend(), true);
        }
    }

    /**
     * 若是增加或删除子表行为，则需检查子表是否存在
     */
    private boolean isAODChildButNotHasChildChange(VoActionContext actionContext, String customActionID, BefAuditConfigItem item) {
        //若不是增加或删除子表审计，则返回false

        if (!actionAddchild.equals(customActionID) && !actionDeleteChild.equals(customActionID)) {
            return false;
        }

        // An empty or null child path skips the check, so the add/delete-child audit proceeds.
        String childPath = item.getExtendInfo().getAuditExtend();
        if (childPath == null || childPath.isEmpty())
            return false;

        //子表的path从主表开始为“主表/子表/孙表”
        String[] childPaths = childPath.replaceAll("#", "").split("/");
        // For an audit extend of "#Items/Details#" the path becomes ["Items","Details"]; index 0
        // is looked up among the child collections of each changed root row.
        int currentIndex = 0;
        //若changeset中存在子及以下节点的Add、Modify或Delete，则包含子表的审计，否则不包含
        for (IChangeDetail changeDetail : getBeforeSaveEventArgs().getChanges()) {
            switch (changeDetail.getChangeType()) {
                //当前进行的是删除子表操作，需忽略changeSet中Add节点的检查
                case Added:
                    // A delete-child audit has nothing to learn from added roots, so Added changes
                    // are not inspected for it.
                    if (actionDeleteChild.equals(customActionID))
                        break;
                    //Added则从最新数据中检查
                    IEntityData data = getLatestDatas().get(changeDetail.getDataID());
                    if (hasChildData(data, childPaths, currentIndex))
                        return false;
                    break;
                case Modify:
                    data = getLatestDatas().get(changeDetail.getDataID());
                    IEntityData oriData = getOriginalDatas().get(changeDetail.getDataID());
                    // Modify is the only case that consults nested child change details rather
                    // than just the presence of child rows.
                    if (hasChildDataForModify(data, oriData, (ModifyChangeDetail) changeDetail, childPaths, currentIndex, customActionID))
                        return false;
                    break;
                //Deleted则从原始数据中检查
                case Deleted:
                    // Deleted roots no longer exist in the latest data, so their children are
                    // checked in the original snapshot.
                    data = getOriginalDatas().get(changeDetail.getDataID());
                    if (hasChildData(data, childPaths, currentIndex))
                        return false;
                    break;
            }


        }

        // True means no change in the set reached the configured child path, which makes
        // executeAudit return without sending.
        return true;

    }

    /**
     * Walks the nested child changes level by level along childPaths and returns true once a
     * qualifying change is found under the configured path.
     */
    private boolean hasChildDataForModify(IEntityData data, IEntityData originalData, ModifyChangeDetail changeDetail, String[] childPaths, int currentIndex, String customActionID) {
        if (currentIndex >= childPaths.length)
            return false;
        String childCode = childPaths[currentIndex];
        Map<String, Map<String, IChangeDetail>> childchanges = changeDetail.getChildChanges();

        if (!childchanges.isEmpty() && childchanges.containsKey(childCode)) {
            Map<String, IChangeDetail> childs = childchanges.get(childCode);
            // At the last level, an entry with no child changes cannot satisfy the check.
            if (currentIndex == childPaths.length - 1 && childs.isEmpty())
                return false;
            for (Map.Entry<String, IChangeDetail> item : childs.entrySet()) {
                IChangeDetail childChange = item.getValue();
                // At the deepest level only the change type matters: an Added child counts for the
                // add-child action and a Deleted child counts for the delete-child action. For
                // example, a Modify child at the last level never counts.
                if (currentIndex == childPaths.length - 1) {
                    //最后一级子节点不需要一路查找，直接返回即可
                    if ((childChange.getChangeType() == ChangeType.Added && actionAddchild.equals(customActionID)) || (childChange.getChangeType() == ChangeType.Deleted && actionDeleteChild.equals(customActionID)))
                        return true;
                    continue;
                }
                // At intermediate levels, any change type can lead to qualifying data further
                // down, so each type continues the walk from the next index.
                switch (childChange.getChangeType()) {

                    case Added:
                        if (hasChildData(((AddChangeDetail) childChange).getEntityData(), childPaths, currentIndex + 1))
                            return true;
                        break;
                    case Modify:
                        // The nested Modify case fetches the row with the same data id from both
                        // snapshots so that the recursive call compares matching rows.
                        if (hasChildDataForModify(
                                data.getChilds().get(childCode).getItem(childChange.getDataID()),
                                originalData.getChilds().get(childCode).getItem(childChange.getDataID()),
                                (ModifyChangeDetail) childChange,
                                childPaths,
                                currentIndex + 1,
                                customActionID))
                            return true;
                        break;
                    case Deleted:
                        if (hasChildData(originalData.getChilds().get(childCode).getItem(childChange.getDataID()), childPaths, currentIndex + 1))
                            return true;
                        break;
                }

            }
        }

        return false;
    }

    /**
     * Returns true when any row reached by following childPaths from data exists at the final
     * level; for ["Items","Details"] that is any Details row under any Items row.
     */
    private boolean hasChildData(IEntityData data, String[] childPaths, int currentIndex) {
        if (currentIndex >= childPaths.length)
            return false;
        String childCode = childPaths[currentIndex];
        HashMap<String, IEntityDataCollection> childs = data.getChilds();
        if (childs != null && childs.containsKey(childCode)) {
            // At the last segment, a non-empty collection is enough; at earlier segments, each row
            // recurses into the next segment.
            IEntityDataCollection datas = childs.get(childCode);

            //子节点是最后一级节点后，直接判断子节点容器下是否有数据
            if (currentIndex == childPaths.length - 1)
                return !datas.isEmpty();

            //非最后一级节点则遍历继续判断子节点中是否存在数据
            for (IEntityData childData : datas) {
                if (hasChildData(childData, childPaths, currentIndex + 1))
                    return true;

            }

        }
        return false;
    }

    /**
     * 若数据有变化或有变化中包含主表数据，则设置审计消息
     */
    private boolean setAuditMessage(GspAudit gspAudit, boolean useCustomAction, ChangeType changeType, boolean addOrDeleteChild) {
        // Placeholders are still replaced for add/delete-child audits even when no change
        // qualified, although the returned flag then stays false.
        boolean audit = setAuditMessageDataFields(gspAudit, useCustomAction, changeType, addOrDeleteChild);
        if (!audit && !addOrDeleteChild) {
            return audit;
        }

        for (Map.Entry<String, List<String>> entry : auditMessageDataFields.entrySet()
        ) {
            String message = getFieldValue(entry.getValue());
            // Each main-entity placeholder is replaced by its values joined with commas, e.g.
            // "#data:Code#" collected as ["A","B"] becomes "A,B".
            gspAudit.setDescription(gspAudit.getDescription().replace("#data:" + entry.getKey() + "#", message));
        }
        for (Map.Entry<String, Map<String, List<String>>> entry : childAuditMessageDataFields.entrySet()
        ) {
            for (Map.Entry<String, List<String>> childEntry : entry.getValue().entrySet()) {
                String message = getFieldValue(childEntry.getValue());
                //未匹配到字段信息，替换为空
                if (message == null) {
                    message = "";
                }
                // Child placeholders are written as "#data:" plus the child path, "/" and the
                // field, e.g. "#data:Items/Name#".
                gspAudit.setDescription(gspAudit.getDescription().replace("#data:" + entry.getKey() + "/" + childEntry.getKey() + "#", message));
            }
        }
        return audit;
    }

    /**
     * Walks every change with an executor that has no field filter and decides whether the item
     * should be audited. A non-custom action audits by default; a custom action audits only if
     * some change has its configured type.
     */
    private boolean setAuditMessageDataFields(GspAudit gspAudit, boolean useCustomAction, ChangeType changeType, boolean hasAddOrDeleteChild) {
        // With no change set, a custom action is reported as auditable and a normal action is not.
        if (rootExecutor.getBeforeSaveEventArgs().getChanges() == null)
            return useCustomAction;

        //自定义动作只在变更集中有对应类型的变更时才审计，其余情况默认审计；添加或删除子表动作总是审计
        boolean audit = !useCustomAction;
        Map<String, IEntityData> orignalDatas = getOriginalDatas();
        Map<String, IEntityData> latestData = getLatestDatas();
        for (IChangeDetail change : rootExecutor.getBeforeSaveEventArgs().getChanges()) {
            switch (change.getChangeType()) {
                // 获取Added审计日志表体数据
                case Added:
                    // Only changes of the custom action's type turn the flag on, but every change
                    // is still passed to its executor.
                    if (useCustomAction && changeType.equals(ChangeType.Added))
                        audit = true;
                    new BefAddedChangeAuditLogExecutor(this, gspAudit, null)
                            .setAddedAuditData(((AddChangeDetail) change).getEntityData(), "");
                    break;
                // 获取Modified审计日志表体数据
                case Modify:
                    if (useCustomAction && changeType.equals(ChangeType.Modify))
                        audit = true;
                    new BefModifiedAuditLogExecutor(this, gspAudit, null)
                            .setModifiedAuditData(latestData.get(change.getDataID()), "");
                    break;
                // 获取Deleted审计日志表体数据
                case Deleted:
                    if (useCustomAction && changeType.equals(ChangeType.Deleted))
                        audit = true;
                    new BefDeletedChangeAuditLogExecutor(this, gspAudit, null)
                            .setDeleteAuditData(orignalDatas.get(change.getDataID()), "");
                    break;
                default:
                    break;
            }
            // For add/delete-child actions any single change in the set forces auditing; an empty
            // set leaves the flag as computed.
            if (hasAddOrDeleteChild)
                audit = true;
        }
        return audit;

    }

    /**
     * Joins values with commas and no trailing separator: ["A"] gives "A", and an empty list gives
     * "".
     */
    private String getFieldValue(List<String> value) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < value.size(); i++
        ) {
            stringBuilder.append(value.get(i));
            if (i != value.size() - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Parses "#data:...#" placeholders from the message template into empty value lists, split
     * into main-entity fields and child-path fields. A template that is null or has no '#' leaves
     * the stored maps untouched.
     */
    private Map<String, List<String>> getAuditMessageField(GspAudit gspAudit, BefAuditConfigItem item, VoActionContext actionContext) {
        Stack stack = new Stack();
        Map<String, List<String>> fields = new HashMap<>();
        //key值为子表path，以/连接各子节点，value的key为有效字段在子表中的属性名
        Map<String, Map<String, List<String>>> childFields = new HashMap<>();
        if (item.getAuditMessage() == null || item.getAuditMessage().getAuditMessage() == null || !item.getAuditMessage().getAuditMessage().contains("#")) {
            return fields;
        } else {
            // "Order #data:Code# saved" splits into ["Order ", "data:Code", " saved"]; segments
            // between '#' pairs alternate with literal text.
            String[] list = item.getAuditMessage().getAuditMessage().split("#");
            for (int i = 0; i < list.length; i++) {
                // The stack tracks whether the previous segment was literal text: an empty stack
                // pushes a marker, and a following "data:" segment is parsed and pops it. A
                // segment without "data:" while a marker is held changes nothing.
                if (stack.isEmpty()) {
                    stack.push(0);
                } else if (list[i].contains("data:")) {
                    if (list[i].indexOf("/") < 0) {
                        fields.put(list[i].replaceFirst("data:", ""), new ArrayList<>());
                    } else {
                        // For "data:Items/Details/Name" the prefix is "Items/Details" and the
                        // field key is "Name"; the prefix is taken up to the last '/'.
                        String prefix = list[i].substring(0, list[i].lastIndexOf("/")).replaceFirst("data:", "");
                        if (!childFields.containsKey(prefix)) {
                            childFields.put(prefix, new HashMap<>());
                        }
                        childFields.get(prefix).put(list[i].replaceFirst("data:" + prefix + "/", ""), new ArrayList<String>());
                    }
                    stack.pop();
                }

            }
            // Both maps are replaced as a whole, so values collected for a previous item are
            // dropped.
            auditMessageDataFields = fields;
            childAuditMessageDataFields = childFields;
            return fields;
        }
    }

    /**
     * 设置BE审计日志的表体数据：从指定的BEFieldsInfo中获取待审计的表体数据
     * 只对需要配置的动作的ID进行审计操作
     */
    private boolean getAuditData(GspAudit gspAudit, BefAuditConfigItem item, boolean useCustomAction, ChangeType changeType, String customActionID) {
        // Adds field-level detail only for configuration entries keyed by the event's BE id that
        // have entity fields. For a custom action, only changes of its configured type are
        // considered.
        boolean audit = false;
        // 如果审计配置项中不包含审计元素，则不进行审计处理
        if (item.getAuditFields() == null || item.getAuditFields().getAuditFields() == null || item.getAuditFields().getAuditFields().size() == 0) return audit;

        //在需要审计的beId匹配时，获取配置的字段
        for (Map.Entry<String, BeFieldsInfo> field : item.getAuditFields().getAuditFields().entrySet()) {
            // 获取变更的数据，若BE没有变更或无审计项，则不进行审计处理
            if (!field.getKey().equals(getBeforeSaveEventArgs().getBeInfo().getBEID()) || getBeforeSaveEventArgs().getChanges() == null || getBeforeSaveEventArgs().getChanges().size() == 0 || field.getValue().getEntityFieldsInfo() == null || field.getValue().getEntityFieldsInfo().size() == 0) continue;
            // 获取change的详细信息，例如，Added审计日志表体数据
            for (IChangeDetail changeDetail : getBeforeSaveEventArgs().getChanges()) {
                //自定义动作被执行时，根据自定义动作的执行类型对变更集进行筛选，只对配置项中有审计配置的字段添加日志信息
                if (changeDetail == null || (useCustomAction && changeDetail.getChangeType() != changeType))
                    continue;

                // Set true as soon as any change is handed over, whatever detail the executor then
                // records.
                audit = true;
                addChangeAuditData(gspAudit, changeDetail, getBeforeSaveEventArgs().getBeInfo().getRootEntityCode(), getOriginalDatas(), getLatestDatas(), field.getValue());
            }
        }
        return audit;

    }

    /**
     * 根据变更的类型设置不同的审计日志表体数据
     */
    void addChangeAuditData(GspAudit gspAudit, IChangeDetail changeDetail, String entityCode, Map<String, IEntityData> orignalDatas, Map<String, IEntityData> latestData, BeFieldsInfo value) {
        // Chooses the per-type executor and passes the configured fields info so that only
        // configured fields are recorded.
        switch (changeDetail.getChangeType()) {
            case Added:
                new BefAddedChangeAuditLogExecutor(this, gspAudit, value).addAddedChangeAuditData(((AddChangeDetail) changeDetail).getEntityData(), entityCode);
                break;
            case Modify:
                // A modified row with no original snapshot cannot be compared, so it is skipped
                // silently.
                if (!orignalDatas.containsKey(changeDetail.getDataID())) return;

                new BefModifiedAuditLogExecutor(this, gspAudit, value).addModifiedChangeAuditData((ModifyChangeDetail) changeDetail, orignalDatas.get(((ModifyChangeDetail) changeDetail).getDataID()), latestData.get(((ModifyChangeDetail) changeDetail).getDataID()), entityCode);
                break;
            case Deleted:
                if (!orignalDatas.containsKey(changeDetail.getDataID())) return;

                new BefDeletedChangeAuditLogExecutor(this, gspAudit, value).addDeletedChangeAuditData(entityCode, orignalDatas.get(((DeleteChangeDetail) changeDetail).getDataID()));
                break;
            default:
                // Change types other than Added, Modify and Deleted stop the audit with an
                // exception.
                throw new RuntimeException("未识别的变更类型：" + changeDetail.getChangeType());
        }

    }


    //审计消息中配置的字段信息
    public void addAuditMessageFieldValue(String fieldName, String fieldValue) {


        // Values for names that are not placeholders in the current template are discarded.
        if (auditMessageDataFields == null || !auditMessageDataFields.containsKey(fieldName)) {
            return;
        } else {
            auditMessageDataFields.get(fieldName).add(fieldValue);
        }
    }

    private Map<String, List<String>> getAuditMessageDataFields() {
        return auditMessageDataFields;
    }

    //子表字段信息
    private Map<String, Map<String, List<String>>> childAuditMessageDataFields = new HashMap<>();

    /**
     * Records placeholder values from one entity row: main fields are read from the row itself,
     * then each child path is resolved beneath it.
     */
    void addAuditMessageFieldValue(IEntityData data, String entityCode) {
        // 审计消息中包含主表数据
        setCurrentDataValue(data, getAuditMessageDataFields(), entityCode);
        //子表字段审计
        for (Map.Entry<String, Map<String, List<String>>> childFields : childAuditMessageDataFields.entrySet()
        ) {
            addAuditMessageChildFieldsValue(childFields, data);
        }
    }

    /**
     * Appends exactly one value per placeholder field for this row, so a field filled from N rows
     * collects N values to join.
     */
    private void setCurrentDataValue(IEntityData data, Map<String, List<String>> fields, String entityCode) {
        if (fields == null || fields.size() == 0) {
            return;
        } else {
            for (Map.Entry<String, List<String>> entry : fields.entrySet()) {
                entry.getValue().add(BefAuditUtils.getEntityDataFieldValue(data, entityCode, entry.getKey(), this));
            }
        }
    }

    private void addAuditMessageChildFieldsValue(Map.Entry<String, Map<String, List<String>>> childFields, IEntityData data) {
        // The stored child path, such as "Items/Details", is split into segments that are walked
        // from the given row.
        String[] childs = childFields.getKey().split("/");
        if (childs == null || childs.length == 0) {
            return;
        }
        List<IEntityData> parentDatas = new ArrayList<>();
        //递归获取该数据下childs中最末级节点的数据集合
        parentDatas.add(data);
        int index = 0;
        List<IEntityData> childDatas = addItems(index, childs, parentDatas);
        if (childDatas == null || childDatas.size() == 0)
            return;

        for (IEntityData item : childDatas
        ) {
            // Child rows are read using the last path segment as their entity code, e.g.
            // "Details".
            setCurrentDataValue(item, childFields.getValue(), childs[childs.length - 1]);
        }
    }

    /**
     * Descends one level per call, gathering the named child collection from all current rows. For
     * ["Items","Details"] it first collects every Items row, then every Details row beneath them,
     * and returns that final list.
     */
    private List<IEntityData> addItems(int index, String[] childs, List<IEntityData> parentDatas) {
        if (parentDatas == null || parentDatas.size() == 0)
            return null;
        List<IEntityData> childDatas = new ArrayList<>();
        for (IEntityData item : parentDatas) {
            if (item.getChilds() != null && item.getChilds().containsKey(childs[index])) {
                childDatas.addAll(item.getChilds().get(childs[index]));
            } else {
                // If any row at a level lacks the named child collection, the whole path yields
                // null and no child values are recorded for this row.
                return null;
            }
        }
        if (index == childs.length - 1) {
            return childDatas;
        }
        return addItems(index + 1, childs, childDatas);

    }
}
