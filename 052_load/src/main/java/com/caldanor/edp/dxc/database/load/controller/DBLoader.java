/*
 * Writes imported data to the database, either through the business entity's standard LCP or
 * through custom update components, as chosen by context.isComponentExecute(). The list overload
 * of load sends ready-made change details straight to modify. The DxcCommonData overload first
 * runs organizeData, which polishes and type-converts each cell, rebuilds the data and recurses
 * into child objects; ChangeSetExecutor then turns the result into change details. On the LCP
 * path, modify is followed by save and cleanUp, and any exception cancels the LCP if one was
 * obtained and is rethrown as a DipCommonException with the BE-save error code. The component
 * paths hand the data, the context body and one shared CommonResult to each configured component
 * in order.
 */
package com.caldanor.edp.dxc.database.load.controller;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.cdf.component.api.service.ComponentInvokeService;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.dataie.entity.common.ActualParameter;
import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.common.excel.common.BefSessionOperator;
import com.caldanor.edp.dxc.common.excel.convert.DataConvertUtil;
import com.caldanor.edp.dxc.common.excel.utils.SheetPageUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.dataconversion.dataconvertor.ChangeSetExecutor;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceModel;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.ie.load.DBLoadRule;
import com.caldanor.edp.dxc.entity.ie.load.LoadContext;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.excel.extraction.controller.ReadDataExecutor;
import com.caldanor.edp.dxc.spi.SpiLogUtil;
import com.caldanor.edp.dxc.spi.components.BaseCustomDBUpdateComponent;

import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 数据库表数据更新引擎
 *
 */
public class DBLoader {
    /**
     * Resolved once when the class is initialized, so the Spring context must be available before
     * DBLoader is first used.
     */
    private static IBefSessionManager sessionManager = SpringBeanUtils.getBean(IBefSessionManager.class);

    /**
     * 数据库更新Executor
     *
     * @param rule    更新规则
     * @param details 导入的数据详细信息
     * @param context 导入上下文信息
     * @return 更新结果
     * @throws DipCommonException
     */
    public static CommonResult load(DBLoadRule rule, List<ModifyChangeDetail> details, LoadContext context) throws DipCommonException {
        CommonResult commonResult = new CommonResult();
        DxcLogHelper.debug("执行数据库更新");
        IStandardLcp slcp = null;
        try {
            if (context.isComponentExecute()) {
                commonResult = executeUpdateComponent(context, details);
            } else {
                String beType = rule.getBeType();
                BefSessionOperator befSessionOperator = new BefSessionOperator();
                slcp = befSessionOperator.getBefLcp(beType);

                // The list is copied into an ArrayList<IChangeDetail> because a
                // List<ModifyChangeDetail> is not a List<IChangeDetail> under Java generics; all
                // details go to modify in one call before a single save.
                ArrayList<IChangeDetail> changeDetails = new ArrayList<>(details);
                DxcLogHelper.info("数据更新，执行modify操作开始");
                long startMili = System.currentTimeMillis();
                slcp.modify(changeDetails);
                DxcLogHelper.info("数据更新，执行modify操作结束", System.currentTimeMillis() - startMili);
                DxcLogHelper.info("数据更新，执行save操作开始");
                long startMili2 = System.currentTimeMillis();
                slcp.save();
                DxcLogHelper.info("数据更新，执行save操作结束", System.currentTimeMillis() - startMili2);
                // cleanUp runs only after a successful save; on failure the catch calls cancel
                // instead.
                slcp.cleanUp();
            }
            // Both branches record the caller's details list on the result.
            commonResult.setChangeDetails(details);
        } catch (Exception e) {
            // slcp is still null if the component path was taken or if getBefLcp itself failed, so
            // cancel is called only on an LCP that was obtained.
            if (slcp != null) {
                slcp.cancel();
            }
            String errorMessage = "根据BE写入数据库错误";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_DBLoad_ExecBESave_Error,
                    errorMessage, e, ExceptionLevel.Error);
        }
        // Any path that reaches this line without an exception is marked successful, including one
        // where a component step recorded an entry in the exception list.
        commonResult.setSuccess(true);
        return commonResult;
    }

    /**
     * 自定义数据库更新构件
     *
     * @param context
     * @param details
     * @throws DipCommonException
     */
    private static CommonResult executeUpdateComponent(LoadContext context, List<ModifyChangeDetail> details) throws
            DipCommonException {
        CommonResult result = new CommonResult();
        try {
            List<ServiceComponent> comps = context.getCustomComponents();
            // With no components configured, the empty result is returned and nothing is written.
            if (comps != null && comps.size() > 0) {
                ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    Object instance = componentInvokeService.getInstance(comp.getComponentId());
                    // A component of the wrong type stops the loop: its message is recorded at
                    // Info level, components after it are not run, and earlier ones have already
                    // run.
                    if (!(instance instanceof BaseCustomDBUpdateComponent)) {
                        String errorMessage = "自定义数据库更新构件没有继承抽象类:BaseCustomDBUpdateComponent";
                        SpiLogUtil.info(errorMessage);
                        result.addException2ExceptionList(errorMessage, ExceptionLevel.Info, ExceptionCodeDefineUtil.Component_CustomDBUpdateExe);
                        return result;
                    }
                    BaseCustomDBUpdateComponent component = (BaseCustomDBUpdateComponent) instance;
                    component.setDetails(details);
                    component.setBody(context.getBody());
                    // All components share one result object, so each can see and add to what
                    // earlier ones wrote.
                    component.setResult(result);
                    // Actual parameter values are passed in their listed order; a null parameter
                    // list throws, and the catch below wraps it.
                    List<Object> paras = comp.getParameters().stream().map(ActualParameter::getValue).collect(Collectors.toList());
                    SpiLogUtil.debug("执行自定义数据库更新构件-调用构件执行开始！");
                    componentInvokeService.invoke(component, comp.getComponentId(), comp.getMethodCode(), paras);
                    SpiLogUtil.debug("执行自定义数据库更新构件-调用构件执行完成！");
                }
                return result;
            }
        } catch (Exception e) {
            String errorMessage = "执行数据库自定义更新构件异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Component_CustomDBUpdateExe,
                    errorMessage, e, ExceptionLevel.Error);
        }
        return result;
    }

    /**
     * 自定义数据库更新构件
     *
     * @param context
     * @param data
     * @param result
     * @throws DipCommonException
     */
    private static CommonResult executeUpdateComponent(LoadContext context, DxcCommonData data, CommonResult result) throws
            DipCommonException {
        try {
            List<ServiceComponent> comps = context.getCustomComponents();
            if (comps != null && comps.size() > 0) {
                ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    Object instance = componentInvokeService.getInstance(comp.getComponentId());
                    if (!(instance instanceof BaseCustomDBUpdateComponent)) {
                        String errorMessage = "自定义数据库更新构件没有继承抽象类:BaseCustomDBUpdateComponent";
                        SpiLogUtil.info(errorMessage);
                        result.addException2ExceptionList(errorMessage, ExceptionLevel.Info, ExceptionCodeDefineUtil.Component_CustomDBUpdateExe);
                        return result;
                    }
                    BaseCustomDBUpdateComponent component = (BaseCustomDBUpdateComponent) instance;
                    // Unlike the list overload, the component receives the data object, and the
                    // result it gets is the caller's, which already holds the executed model and
                    // data.
                    component.setData(data);
                    component.setBody(context.getBody());
                    component.setResult(result);
                    List<Object> paras = comp.getParameters().stream().map(ActualParameter::getValue).collect(Collectors.toList());
                    SpiLogUtil.debug("执行自定义数据库更新构件-调用构件执行开始！");
                    componentInvokeService.invoke(component, comp.getComponentId(), comp.getMethodCode(), paras);
                    SpiLogUtil.debug("执行自定义数据库更新构件-调用构件执行完成！");
                }
                return result;
            }
        } catch (Exception e) {
            String errorMessage = "执行自定义更新构件异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Component_CustomDBUpdateExe,
                    errorMessage, e, ExceptionLevel.Error);
        }
        return result;
    }

    /**
     * 数据库更新Executor
     *
     * @param rule    更新规则
     * @param data    导入的数据详细信息
     * @param context 导入上下文信息
     * @return 更新结果
     * @throws DipCommonException
     */
    public static CommonResult load(DBLoadRule rule, DxcCommonData data, CommonServiceModel commonModel, LoadContext context) {
        CommonResult commonResult = new CommonResult();
        DxcLogHelper.debug("执行数据库更新");
        IStandardLcp slcp = null;
        try {

            if (context.isComponentExecute()) {
                // These values are set before the components run so the components can see them.
                // After either branch, the model is overwritten with commonModel and the data set again.
                commonResult.setExecutedModel(rule.getCommonServiceModel());
                commonResult.setExecutedData(data);
                // Reassigning is harmless, because executeUpdateComponent returns its result
                // argument on every path that does not throw.
                commonResult = executeUpdateComponent(context, data, commonResult);
            } else {
                BefSessionOperator befSessionOperator = new BefSessionOperator();
                slcp = befSessionOperator.getBefLcp(rule.getBeType());
                // The runtime object must be a CommonServiceObject.
                CommonServiceObject commonServiceObject = (CommonServiceObject) commonModel.getMainObject();
                // Marking the main object makes organizeData give it an empty create-entity code,
                // while other objects use their own code.
                commonServiceObject.setMainObject(true);

                DxcCommonData resultData = organizeData(data, commonServiceObject, rule.getBeType());
                // ChangeSetExecutor builds the change details from the organized data with the
                // LCP; each detail goes to modify on its own, and a single save follows.
                List<ModifyChangeDetail> details = ChangeSetExecutor.getChangeDetail(slcp, resultData, commonServiceObject, false);
                for (ModifyChangeDetail detail : details) {
                    slcp.modify(detail);
                }

                slcp.save();
                slcp.cleanUp();
                commonResult.setChangeDetails(details);

            }
            // On both paths the executed model is overwritten with commonModel, replacing the
            // rule's model that was set before the components ran.
            commonResult.setExecutedModel(commonModel);
            commonResult.setExecutedData(data);
        } catch (Exception e) {
            if (slcp != null) {
                slcp.cancel();
            }
            String errorMessage = "根据BE写入数据库错误";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_DBLoad_ExecBESave_Error,
                    errorMessage, e, ExceptionLevel.Error);
        }
        commonResult.setSuccess(true);
        return commonResult;
    }

    /**
     * Writes converted values back into each row's data array column by column, then builds the
     * entity-shaped data with DataConvertUtil. It repeats this for each child object that has both
     * rows and columns and attaches the child results. A parse error, or a null value left after
     * polishing in a date, decimal, integer or boolean column, throws, and load wraps it.
     */
    private static DxcCommonData organizeData(DxcCommonData data, CommonServiceObject commonServiceObject, String configId) throws
            ParseException {
        CommonDataHeader dataHeader = data.getCommonDataHeader();
        List<CommonDataRow> dataRows = data.getDataSet();
        List<CommonServiceElement> elements = SheetPageUtil.getAllColumns(commonServiceObject.getCommonServiceElements(), true);
        ExtractionParams extractionParams = new ExtractionParams();
        // configId is the BE type that load passes in.
        extractionParams.setConfigId(configId);
        String objCode = commonServiceObject.isMainObject() ? "" : commonServiceObject.getCode();
        extractionParams.setCreateEntityCode(objCode);
        for (CommonServiceElement e : elements) {
            // The header must hold a column for each element id; the index is looked up once per
            // element and reused for every row.
            int fieldIndex = dataHeader.getFiledIndex(e.getId());
            for (CommonDataRow row : dataRows) {
                Object[] datas = row.getData();
                // Polishing runs before conversion, so the type conversion below parses the
                // polished value.
                datas[fieldIndex] = ReadDataExecutor.polishData(e, datas[fieldIndex], commonServiceObject, false);
                // 按字段类型转换值
                DataType dataType = e.getDataType();
                if (dataType == DataType.Date || dataType == DataType.DateTime) {
                    String valueStr = datas[fieldIndex].toString();
                    // A new formatter is created for each cell because SimpleDateFormat keeps
                    // mutable state. A value without a time part is parsed with a date-only
                    // pattern.
                    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Pattern choice: a value with '/' and ':' uses the slash date-time pattern,
                    // one with '-' and ':' the dash date-time pattern, and one with no ':' the
                    // date-only pattern for its separator.
                    if (valueStr.contains("/")) {
                        dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    }
                    if (!valueStr.contains(":")) {
                        dateTimeFormat = new SimpleDateFormat(valueStr.contains("/") ? "yyyy/MM/dd" : "yyyy-MM-dd");
                    }
                    datas[fieldIndex] = dateTimeFormat.parse(valueStr);
                } else if (dataType == DataType.Decimal) {
                    // The value is parsed directly as a decimal, so every significant digit is kept.
                    datas[fieldIndex] = new BigDecimal(datas[fieldIndex].toString().trim());
                } else if (dataType == DataType.Integer) {
                    // Parsing through Double accepts decimal and exponent text and truncates
                    // toward zero, so "12.7" becomes 12 and "1e3" becomes 1000; values beyond the
                    // int range clamp to its bounds.
                    datas[fieldIndex] = new Double(datas[fieldIndex].toString()).intValue();
                } else if (dataType == DataType.Boolean) {
                    // Only text equal to "true", ignoring case, gives true; "1", "yes" or "Y" all
                    // become false.
                    datas[fieldIndex] = Boolean.parseBoolean(datas[fieldIndex].toString());
                }
            }
        }

        // The rebuilt data comes from the converted rows and the extraction params set above.
        DxcCommonData resultData = DataConvertUtil.productComplexData(data, commonServiceObject, extractionParams);
        List<CommonServiceObject> childrenDeo = commonServiceObject.getCommonServiceChildrenDeo();
        if (childrenDeo != null && childrenDeo.size() > 0) {
            List<DxcCommonData> childrenData = new ArrayList<>();
            for (CommonServiceObject obj : childrenDeo) {
                if (obj == null) {
                    continue;
                }
                DxcCommonData dxcCommonData = data.findChildData(obj.getId());
                // Child data is looked up by the child object's id; a child without rows or
                // without columns is skipped, and the recursion converts a kept child's rows the
                // same way.
                if (dxcCommonData != null && dxcCommonData.getDataSet() != null && !dxcCommonData.getDataSet().isEmpty() && obj.getCommonServiceElements() != null && !obj.getCommonServiceElements().isEmpty()) {
                    DxcCommonData childData = organizeData(dxcCommonData, obj, configId);
                    childrenData.add(childData);
                }

            }
            // Child data is set only when at least one child was organized; otherwise resultData
            // keeps what productComplexData gave it.
            if (childrenData.size() > 0)
                resultData.setChildData(childrenData);
        }

        return resultData;
    }


}
