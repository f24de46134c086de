/*
 * Turns imported tabular data (a main table plus nested child tables) into modify change sets for
 * a business entity and, for form imports, applies them through the entity's LCP. `execute`
 * resolves the LCP from the first model's source metadata and picks one of two paths. With a
 * parent ID, all rows become new child rows under that one existing record; without it,
 * `getChangeDetail` builds one root change per main-table row and recurses through
 * `addChildChangeToDetail` for child and grandchild tables. New rows get their IDs from UUIDs plus
 * `retrieveDefault`/`retrieveDefaultChild`. A configured post-processor may replace the built
 * change list before it is executed or returned.
 */
package com.caldanor.edp.dxc.dataconversion.dataconvertor;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveResult;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.excel.common.BefSessionOperator;
import com.caldanor.edp.dxc.common.excel.common.ModelConvertSerUtil;
import com.caldanor.edp.dxc.common.excel.utils.MetaDataUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.common.utils.UUIDGenerateUtil;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceModel;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonObject;
import com.caldanor.edp.dxc.spi.ComponentInvokeHelper;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.stream.Collectors;

/**
 * 组织变更集执行器
 */
public class ChangeSetExecutor {


    /**
     * Only form imports (`isImportForm` true) call `slcp.modify`; otherwise the change list is
     * stored in the result for the caller to apply. Any exception cancels the LCP session if one
     * was obtained and is rethrown as a `DipCommonException`, so `setSuccess(true)` is reached
     * only when every step succeeded.
     */
    public static CommonResult execute(DataImportExportRule ieRule, DxcCommonData commonData, boolean isImportForm, String parentId, CommonStep step, Map<String, Object> params) {
        DxcLogHelper.debug("执行组织变更集开始");
        CommonResult executedResult = new CommonResult();

        // Declared outside the try so the catch block can cancel the session opened on it.
        IStandardLcp slcp = null;
        try {
            List<ModifyChangeDetail> changeDetailList = new ArrayList<>();

            BefSessionOperator befSessionOperator = new BefSessionOperator();

            // Only the first model of the rule is used, both for the entity type here and for the
            // template object below.
            String configId = MetaDataUtil.getBeTypeByMetadataId(ieRule.getModels().get(0).getSource().getSourceMetadataId());

            //获取lcp
            slcp = befSessionOperator.getBefLcp(configId);


            //获取模板信息
            CommonServiceModel commonServiceModel = ModelConvertSerUtil.exchangeModel2DxcCommonModel(ieRule.getModels().get(0));
            CommonServiceObject commonServiceObject = (CommonServiceObject) commonServiceModel.getMainObject();

            //明细表导入
            if (isImportForm) {
                // A non-empty parentId means the rows are detail rows of one existing record. The
                // main template object is itself treated as the child collection, with codes
                // `[mainCode]` and ids `[parentId]` as the path passed to `retrieveDefaultChild`.
                if (parentId != null && !parentId.isEmpty()) {
                    DxcLogHelper.debug("明细表导入组织变更集");
                    List<String> ids = new ArrayList<>();
                    ids.add(parentId);
                    List<String> codes = new ArrayList<>();
                    codes.add(commonServiceObject.getCode());

                    // The wrapper change carries only child changes for parentId and no property
                    // changes of its own.
                    ModifyChangeDetail changeDetail = new ModifyChangeDetail(parentId);
                    addMingXiChangeToDetail(changeDetail, commonData, commonServiceObject, slcp, codes, ids);
                    changeDetailList.add(changeDetail);
                } else {
                    DxcLogHelper.debug("全表导入组织变更集");
                    // With `isImportForm` true, `addChildChangeToDetail` receives it, but it does
                    // not alter how rows are handled there.
                    changeDetailList = getChangeDetail(slcp, commonData, commonServiceObject, isImportForm);
                }

                //调用后处理
                ComponentInvokeHelper.afterDataConvertExe(step.getConvertAfter(), changeDetailList, executedResult, params);

                //处理后重新获取变更集
                if (executedResult.getChangeDetails() != null && executedResult.getChangeDetails().size() > 0) {
                    // The post-processor signals a replacement by filling the result's change
                    // details; an empty or null list keeps the list built here.
                    changeDetailList = executedResult.getChangeDetails();
                }

                // `modify` takes `IChangeDetail` items, so the concrete list is copied into that
                // type while the root IDs are collected in the same order for the result.
                ArrayList<IChangeDetail> changeDetails = new ArrayList<>();
                List<String> changeDetailIdList = new ArrayList<>();
                for (ModifyChangeDetail changeDetail : changeDetailList) {
                    changeDetails.add(changeDetail);
                    changeDetailIdList.add(changeDetail.getDataID());
                }

                //执行modify
                DxcLogHelper.info("执行变更集modify开始");
                // Elapsed milliseconds are passed to the log call so the modify cost is recorded.
                long startMili = System.currentTimeMillis();
                slcp.modify(changeDetails);
                DxcLogHelper.info("执行变更集modify结束", System.currentTimeMillis() - startMili);

                executedResult.setModifyChangeDetailList(changeDetails);
                executedResult.setChangeDetailIdList(changeDetailIdList);
            } else {
                // Non-form path: the change sets are built and post-processed exactly as in the
                // full-table form case, but nothing is written.
                DxcLogHelper.debug("全表导入组织变更集");
                changeDetailList = getChangeDetail(slcp, commonData, commonServiceObject, isImportForm);

                //调用后处理
                ComponentInvokeHelper.afterDataConvertExe(step.getConvertAfter(), changeDetailList, executedResult, params);

                //处理后重新获取变更集
                if (executedResult.getChangeDetails() != null && executedResult.getChangeDetails().size() > 0) {
                    changeDetailList = executedResult.getChangeDetails();
                }

                executedResult.setChangeDetails(changeDetailList);
            }
        } catch (Exception e) {
            //执行取消
            if (slcp != null) {
                // Cancelling discards whatever the session has buffered (retrieves, default rows,
                // partial modify) before the error is rethrown.
                slcp.cancel();
            }
            String errorMessage = "执行组织变更集异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_OrganizeChangeSet_Error, errorMessage, e, ExceptionLevel.Error);
        }

        executedResult.setSuccess(true);
        return executedResult;
    }

    /**
     * Builds one root `ModifyChangeDetail` per main-table row. When the template has an element
     * coded "ID", column 0 holds the row ID and "IDISNULL" marks a blank one. Example: column 0
     * values A, IDISNULL, B, IDISNULL, where only A exists in storage, give needAddIdList = [u1,
     * u2, B]. Row A becomes Modify; the rows become u1 Added, B Added and u2 Added.
     */
    public static List<ModifyChangeDetail> getChangeDetail(IStandardLcp slcp, DxcCommonData commonData, CommonServiceObject commonServiceObject, boolean isImportForm) {
        List<ModifyChangeDetail> changeDetailList = new ArrayList<>();
        try {
            //获取行数据
            List<CommonDataRow> dataRowList = commonData.getDataSet();
            //获取表头
            CommonDataHeader dataHeader = commonData.getCommonDataHeader();
            //获取字段
            String[] fields = dataHeader.getFields();
            //默认修改
            ChangeType changeType = ChangeType.Modify;
            //主表是否有ID字段
            boolean hasIdColumn = hasIdElement(commonServiceObject);
            // Holds the IDs of every row to be added: generated UUIDs for blank IDs first, in row
            // order, then filled IDs that storage does not yet contain.
            List<String> needAddIdList = new ArrayList<>();
            if (hasIdColumn) {
                //所有数据ID,多id
                List<String> idList = dataRowList.stream().map(x -> x.getData()[0].toString()).collect(Collectors.toList());

                //未填写ID
                for (int i = 0; i < idList.size(); i++) {
                    // One UUID per blank ID, so the k-th blank row later takes the k-th entry of
                    // the list.
                    if ("IDISNULL".equals(idList.get(i))) {
                        needAddIdList.add(UUIDGenerateUtil.newUUID());
                    }
                }

                //填写了ID
                idList.removeIf(x -> "IDISNULL".equals(x));
                // Skipping retrieve when every ID was blank avoids a call with an empty ID list.
                if (idList.size() > 0) {
                    DxcLogHelper.info("组织变更集，执行retrieve操作开始");
                    long startMili = System.currentTimeMillis();
                    // A filled ID counts as existing only when the retrieve result has a non-null
                    // entry for it.
                    RetrieveResult retrieveResult = slcp.retrieve(idList);
                    DxcLogHelper.info("组织变更集，执行retrieve操作结束", System.currentTimeMillis() - startMili);
                    //表里已存在的id
                    List<String> existIdList = idList.stream().filter(x -> retrieveResult.getDatas().get(x) != null).collect(Collectors.toList());
                    //表里不存在的id，都算是新增的数据
                    idList.removeAll(existIdList);
                }
                // The filled IDs left after removing the existing ones are appended after the
                // generated UUIDs, which keeps the index-based mapping for blank rows valid.
                needAddIdList.addAll(idList);
            } else {
                //若无ID，后续所有为新增
                String[] idArray = new String[dataRowList.size()];
                for (int i = 0; i < idArray.length; i++) {
                    idArray[i] = UUIDGenerateUtil.newUUID();
                }
                // Without an ID column, row j is always paired with UUID j and every row is an
                // addition.
                needAddIdList = Arrays.asList(idArray);
            }

            //单次获取新增数据
            DxcLogHelper.info("组织变更集，执行retrieveDefault操作开始");
            long startMili = System.currentTimeMillis();
            // One batched call creates default data for every row to be added, instead of one call
            // per row.
            Map<String, IEntityData> retrieveDefaultResult = slcp.retrieveDefault(needAddIdList);
            DxcLogHelper.info("组织变更集，执行retrieveDefault操作结束", System.currentTimeMillis() - startMili);

            // k walks the generated UUIDs at the head of needAddIdList and advances only on
            // blank-ID rows.
            int k = 0;
            for (int j = 0; j < dataRowList.size(); j++) {
                CommonDataRow dataRow = dataRowList.get(j);
                Object[] data = dataRow.getData();
                String rootId;
                if (hasIdColumn) {
                    rootId = data[0].toString();
                    // Assumes the UUIDs were added in the same row order as this loop visits the
                    // rows; both passes scan dataRowList from the start.
                    if ("IDISNULL".equals(rootId)) {
                        rootId = needAddIdList.get(k);
                        k++;
                    }
                    // A generated UUID or an ID missing from storage makes the row an addition; an
                    // ID found by retrieve makes it a modification.
                    boolean isAdd = needAddIdList.contains(rootId);
                    if (isAdd) {
                        changeType = ChangeType.Added;
                    } else {
                        changeType = ChangeType.Modify;
                    }
                } else {
                    rootId = needAddIdList.get(j);
                    changeType = ChangeType.Added;
                }

                // For added roots this holds the default entity's ID and becomes the parent path
                // for child `retrieveDefaultChild` calls. For modified roots it stays empty, which
                // makes ID-less child rows fail further down.
                List<String> ids = new ArrayList<>();
                if (changeType == ChangeType.Added) {
                    IEntityData dbData = retrieveDefaultResult.get(rootId);
                    if (dbData != null) {
                        ids.add(dbData.getID());
                    }
                }

                // The ID cell is skipped when present, so the ID is carried by the change's data
                // ID and not as a property change.
                ModifyChangeDetail changeDetail = new ModifyChangeDetail(rootId);
                List<String> tableCodes = new ArrayList<>();
                //添加主表属性变更集
                for (int i = 0; i < data.length; i++) {
                    //新增id字段不处理
                    if (hasIdColumn) {
                        if (i == 0) {
                            continue;
                        }
                    }

                    //根据code找单元格
                    DxcCommonElement element = findElement(commonServiceObject, fields[i]);
                    // Empty cells and columns with no matching template element produce no
                    // property change, so they leave the stored value untouched.
                    if (element != null && data[i] != null && data[i].toString().length() > 0) {
                        changeDetail.getPropertyChanges().put(element.getCode(), data[i]);
                    }
                }

                // Each child template object is matched to its data block by object ID; missing or
                // empty blocks are skipped, so child tables are optional per import.
                if (commonServiceObject.getChildrenDeo() != null && commonServiceObject.getChildrenDeo().size() > 0) {
                    //添加从表变更集
                    for (DxcCommonObject childObject : commonServiceObject.getChildrenDeo()) {
                        if (childObject == null) continue;

                        DxcCommonData childData = findChildData(commonData, childObject.getId());
                        if (childData == null) continue;
                        if (childData.getDataSet() == null || childData.getDataSet().isEmpty()) continue;
                        // tableCodes starts empty, so the first child level's code path is just
                        // that child's own code.
                        addChildChangeToDetail(changeDetail, childData, childObject, rootId, changeType, slcp, tableCodes, ids, isImportForm);
                    }
                }

                changeDetailList.add(changeDetail);
            }
        } catch (Exception e) {
            // Wraps every failure, including the more specific ones thrown by the child helpers,
            // with the main table code in the message.
            String errorMessage = String.format("执行主表{%s}组织变更集异常", commonServiceObject.getCode());
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_OrganizeChangeSet_Error, errorMessage, e, ExceptionLevel.Error);
        }
        return changeDetailList;
    }

    /**
     * True only when some element's code is exactly "ID"; a null or empty element list gives
     * false.
     */
    private static boolean hasIdElement(DxcCommonObject commonObject) {
        List<DxcCommonElement> elements = commonObject.getElements();
        if (elements != null && elements.size() > 0)
            return elements.stream().anyMatch(x -> "ID".equals(x.getCode()));
        return false;
    }

    /**
     * Builds one new child change per row under a single parent change; every row here is an
     * addition with a freshly generated ID.
     */
    private static void addMingXiChangeToDetail(ModifyChangeDetail pChangeDetail, DxcCommonData childData, CommonServiceObject childObject, IStandardLcp slcp, List<String> codes, List<String> pIds) {
        try {
            //获取行数据
            List<CommonDataRow> dataRowList = childData.getDataSet();
            //获取表头
            CommonDataHeader dataHeader = childData.getCommonDataHeader();
            //获取字段
            String[] fields = dataHeader.getFields();
            //是否有ID字段
            boolean hasIdColumn = hasIdElement(childObject);
            // Keyed by child data ID, which is the shape `getChildChanges` expects for one child
            // table code.
            Map<String, IChangeDetail> dic = new HashMap<>(16);
            List<String> idList = new ArrayList<>();
            // Creates one requested ID per row; null rows still receive one, so indexes stay
            // aligned with dataRowList.
            for (int i = 0; i < dataRowList.size(); i++) {
                idList.add(UUIDGenerateUtil.newUUID());
            }

            long startMili = System.currentTimeMillis();
            // The IDs actually used are the keys of the returned map, taken in that map's
            // iteration order, and row j receives `ids[j]`.
            Object[] ids = slcp.retrieveDefaultChild(codes, pIds, idList).keySet().toArray();
            DxcLogHelper.info("执行retrieveDefaultChild结束，用时:", System.currentTimeMillis() - startMili);
            // A size mismatch would misalign rows and IDs, so it aborts the import rather than
            // dropping or reusing rows.
            if (ids.length != idList.size()) {
                String errorMessage = String.format("调用retrieveDefaultChild产生数据异常，需要%d条，产生%d条", idList.size(), ids.length);
                DxcLogHelper.error(errorMessage);
                throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_OrganizeChangeSet_Error, errorMessage, null, ExceptionLevel.Error);
            }


            // Null rows are skipped here but keep their slot in ids, so the next row still gets
            // its own index.
            for (int j = 0; j < dataRowList.size(); j++) {
                CommonDataRow dataRow = dataRowList.get(j);
                if (dataRow == null) continue;
                Object[] data = dataRow.getData();
                String id = (String) ids[j];
                //构造子表变更集
                ModifyChangeDetail changeDetail = new ModifyChangeDetail(id);

                for (int i = 0; i < data.length; i++) {
                    //新增id字段不处理
                    if (hasIdColumn) {
                        if (i == 0) {
                            continue;
                        }
                    }
                    //根据code找单元格
                    DxcCommonElement element = findElement(childObject, fields[i]);

                    if (element != null && data[i] != null && data[i].toString().length() > 0) {
                        changeDetail.getPropertyChanges().put(element.getCode(), data[i]);
                    }
                }

                // The table is added to the parent only if at least one row produced a change, so
                // an empty import leaves no child entry behind.
                dic.put(id, changeDetail);
            }

            if (dic.size() > 0) {
                pChangeDetail.getChildChanges().put(childObject.getCode(), dic);
            }
        } catch (Exception e) {
            String errorMessage = String.format("执行明细表导入{%s}组织变更集异常", childObject.getCode());
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_OrganizeChangeSet_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * Adds to pChangeDetail the rows of one child table whose parent-ID column equals parentId,
     * then recurses into that table's own children. pCodes and pIds are the code and ID paths from
     * the root, as `retrieveDefaultChild` expects. pChangeType is the root row's type and is
     * passed unchanged to every depth.
     */
    private static void addChildChangeToDetail(ModifyChangeDetail pChangeDetail, DxcCommonData childData, DxcCommonObject dxcCommonObject, String parentId, ChangeType pChangeType, IStandardLcp slcp, List<String> pCodes, List<String> pIds, boolean isImportForm) {
        try {
            // A null argument or blank parentId adds nothing and reports no error.
            if (pChangeDetail == null || childData == null || dxcCommonObject == null || parentId == null || parentId.isEmpty())
                return;

            CommonServiceObject childObject = (CommonServiceObject) dxcCommonObject;


            //获取行数据
            List<CommonDataRow> dataRowList = childData.getDataSet();
            //获取表头
            CommonDataHeader dataHeader = childData.getCommonDataHeader();
            //获取字段
            String[] fields = dataHeader.getFields();


            Map<String, IChangeDetail> dic = new HashMap<>(16);
            // A copy, so extending the path for this table does not change the list the caller
            // passes to sibling tables.
            List<String> masterSlaveCodes = new ArrayList<>(pCodes);
            if (!masterSlaveCodes.contains(childObject.getCode())) {
                masterSlaveCodes.add(childObject.getCode());
            }

            //一个模板中可能有多个相同的从表节点 根据id和parentId确认children 然后在创建

            //判断从表是否有ID,有则是修改 没有则是新增
            boolean hasIdColumn = false;
            // Stays false when no row points at parentId, and the method then returns without
            // calling the LCP.
            boolean needCreateData = false;
            // -1 means the template has no ID column, so every matching row is new.
            int idIndex = childObject.getElementIndexById(childObject.getIdColumn());
            // -1 means the data carries no parent-ID column; no row can then match, and nothing is
            // added.
            int parentIdIndex = childData.getParentIdDataIndex();
            //所有数据ID
            String[] allIdList = new String[dataRowList.size()];
            //待添加ID
            Stack<String> addIdList = new Stack<>();
            //填写ID
            List<String> updateIdList = new ArrayList<>();

            // First pass: classify each row that belongs to parentId and record its ID in
            // allIdList. Rows of other parents keep a null slot and are skipped in the second
            // pass.
            for (int i = 0; i < dataRowList.size(); i++) {
                CommonDataRow dataRow = dataRowList.get(i);
                if (dataRow == null) continue;
                Object[] rowData = dataRow.getData();
                //判断是否选择了父节点
                boolean isChild = false;
                // Rows are matched by string comparison of the parent-ID cell, because one data
                // block holds rows for every parent.
                if (parentIdIndex != -1 && parentId.equals(rowData[parentIdIndex].toString())) {
                    isChild = true;
                }

                if (isChild) {
                    needCreateData = true;
                    if (idIndex == -1) {
                        //无ID
                        hasIdColumn = false;
                        String tempId = UUIDGenerateUtil.newUUID();
                        addIdList.push(tempId);
                        allIdList[i] = tempId;
                    } else {
                        //表里有id修改，填写ID修改
                        hasIdColumn = true;
                        Object data = rowData[idIndex];
                        // An empty, null or "IDISNULL" cell means no ID was filled in, so a UUID
                        // is generated and the row becomes an addition.
                        if (data == null || data.toString().isEmpty() || "IDISNULL".equals(data.toString())) {
                            //未填写ID
                            String tempId = UUIDGenerateUtil.newUUID();
                            addIdList.push(tempId);
                            allIdList[i] = tempId;
                        } else {
                            // Under an added parent a filled child ID is used as the new row's ID;
                            // under a modified parent it marks an existing row to update.
                            if (pChangeType == ChangeType.Added) {
                                //填写ID,主表新增
                                String tempId = data.toString();
                                addIdList.push(tempId);
                                allIdList[i] = tempId;
                            } else {
                                //填写ID,主表修改
                                updateIdList.add(data.toString());
                                allIdList[i] = data.toString();
                            }
                        }
                    }
                }
            }

            //没有属于当前父节点的数据,return
            if (!needCreateData) {
                // Nothing belongs to this parent, so no child entry is created.
                return;
            }
            // New child rows need defaults created under a known parent path. A modified parent
            // reaches this point with an empty pIds, so child rows without IDs are rejected.
            if (addIdList.size() > 0) {
                //表里没有id并且主表为修改 报错
                if (pChangeType == ChangeType.Modify && pIds.isEmpty()) {
                    String errorMessage = String.format("主表ID为{%s}的数据为修改，对应的从表数据也必须为修改，请检查从表{%s}的parentId为{%s}的数据所在行的ID值!", parentId, childObject.getFileObjectName(), parentId);
                    DxcLogHelper.error(errorMessage);
                    throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_MasterSlaveChangeSet_Error, new String[]{parentId, childObject.getFileObjectName()}, null, ExceptionLevel.Error, true);
                }
                // Only the count of returned keys is checked; the IDs in addIdList are the ones
                // placed in the change sets below.
                Object[] ids = slcp.retrieveDefaultChild(masterSlaveCodes, pIds, addIdList).keySet().toArray();
                if (ids.length != addIdList.size()) {
                    String errorMessage = String.format("调用retrieveDefaultChild产生数据异常，需要%d条，产生%d条", addIdList.size(), ids.length);
                    DxcLogHelper.error(errorMessage);
                    throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_OrganizeChangeSet_Error, errorMessage, null, ExceptionLevel.Error);
                }
            }


            // Second pass: builds the change for each row recorded in the first pass.
            for (int j = 0; j < dataRowList.size(); j++) {
                //跳过非当前父节点的数据
                if (allIdList[j] == null || allIdList[j].isEmpty()) continue;
                CommonDataRow dataRow = dataRowList.get(j);
                Object[] rowData = dataRow.getData();

                //子表有id代表填写ID修改
                ModifyChangeDetail changeDetail;
                List<String> masterSlaveIds = null;
                // A row whose ID is in updateIdList becomes a modification of that existing child;
                // every other matching row takes the next pending add ID.
                if (idIndex != -1 && rowData[idIndex] != null && updateIdList.contains(rowData[idIndex].toString())) {
                    //构造子表变更集
                    changeDetail = new ModifyChangeDetail(rowData[idIndex].toString());
                } else {
                    //子表无id代表新增
                    if (addIdList.empty()) {
                        continue;
                    }
                    //构造子表变更集
                    String addId = addIdList.remove(0);
                    changeDetail = new ModifyChangeDetail(addId);
                    // Only added rows extend the ID path for their own children; for updated rows
                    // masterSlaveIds stays null.
                    masterSlaveIds = new ArrayList<>(pIds);
                    masterSlaveIds.add(addId);
                }


                for (int i = 0; i < rowData.length; i++) {
                    //新增id字段不处理
                    if (hasIdColumn) {
                        if (i == 0) {
                            continue;
                        }
                    }
                    // Under an added parent the parent-ID cell is not copied as a property.
                    if (i == parentIdIndex && pChangeType == ChangeType.Added) {
                        continue;
                    }
                    //根据code找单元格
                    DxcCommonElement element = findElement(childObject, fields[i]);

                    if (element != null && rowData[i] != null && rowData[i].toString().length() > 0) {
                        changeDetail.getPropertyChanges().put(element.getCode(), rowData[i]);
                    }
                }

                // Grandchild data is looked up inside this table's data block, with the current
                // row's ID as the parent to match.
                if (childObject.getChildrenDeo() != null && childObject.getChildrenDeo().size() > 0) {
                    for (DxcCommonObject childObj : childObject.getChildrenDeo()) {
                        DxcCommonData cData = findChildData(childData, childObj.getId());
                        if (cData == null) continue;
                        if (cData.getDataSet() == null || cData.getDataSet().isEmpty()) continue;
                        addChildChangeToDetail(changeDetail, cData, childObj, changeDetail.getDataID(), pChangeType, slcp, masterSlaveCodes, masterSlaveIds, isImportForm);
                    }
                }

                // Keyed by data ID, so two matching rows with the same ID keep only the later
                // change.
                dic.put(changeDetail.getDataID(), changeDetail);
            }

            if (dic.size() > 0) {
                pChangeDetail.getChildChanges().put(childObject.getCode(), dic);
            }
        } catch (Exception e) {
            // The message names the child table and wraps any error from the LCP calls or from
            // deeper recursion.
            String errorMessage = String.format("执行从表{%s}组织变更集异常", dxcCommonObject.getCode());
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_OrganizeChangeSet_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * Linear search by object ID; returns the first match, or null when none matches.
     */
    private static DxcCommonData findChildData(DxcCommonData commonData, String id) {
        for (DxcCommonData data : commonData.getChildData()) {
            if (data.getObjectId().equals(id)) {
                return data;
            }
        }
        return null;
    }

    /**
     * Looks up the element's position with `getElementIndexById` using the header's field code,
     * then reads the element list at that position; returns null when the lookup gives -1.
     */
    private static DxcCommonElement findElement(DxcCommonObject excelCommonObject, String code) {
        List<DxcCommonElement> elements = excelCommonObject.getElements();
        //根据code找单元格
        int index = excelCommonObject.getElementIndexById(code);
        if (index == -1) return null;
        return elements.get(index);
    }


}
