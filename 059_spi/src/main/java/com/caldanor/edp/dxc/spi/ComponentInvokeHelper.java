/*
 * Runs user-configured extension components at fixed points of data extraction, conversion,
 * validation, database update, custom file export and extract, and import or export flows. Each
 * static method fetches ComponentInvokeService from the Spring context and walks the configured
 * ServiceComponent list in order. For each entry it looks up the instance by component id, checks
 * that it extends the base class for that hook, hands it the hook's context through setters, and
 * invokes the configured method with the parameter values as a positional list. Most hooks give
 * every component the same CommonResult. Any exception during the loop is logged and rethrown as a
 * DipCommonException at Error level with a hook-specific code.
 */
package com.caldanor.edp.dxc.spi;

import com.caldanor.edp.cdf.component.api.service.ComponentInvokeService;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.dataie.entity.common.ActualParameter;
import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.entity.model.DxcCommonModel;
import com.caldanor.edp.dxc.spi.components.BaseAfterDBExtractComponent;
import com.caldanor.edp.dxc.spi.components.BaseAfterDBUpdateComponent;
import com.caldanor.edp.dxc.spi.components.BaseAfterDataConvertComponent;
import com.caldanor.edp.dxc.spi.components.BaseAfterExportFlowsComponent;
import com.caldanor.edp.dxc.spi.components.BaseAfterFileExtractComponent;
import com.caldanor.edp.dxc.spi.components.BaseBeforeDBUpdateComponent;
import com.caldanor.edp.dxc.spi.components.BaseBeforeExportFlowsComponent;
import com.caldanor.edp.dxc.spi.components.BaseBeforeImportFlowsComponent;
import com.caldanor.edp.dxc.spi.components.BaseCustomFileExportComponent;
import com.caldanor.edp.dxc.spi.components.BaseCustomFileExtractComponent;
import com.caldanor.edp.dxc.spi.components.BaseCustomValidateComponent;
import com.caldanor.edp.dxc.spi.domain.ImportActionType;
import com.caldanor.edp.dxc.spi.domain.ImportContext;

import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Holds only static methods and no fields, so each call depends on its arguments and the service
 * taken from the Spring context.
 */
public class ComponentInvokeHelper {

    /**
     * 数据库抽取后构件执行
     *
     * @param comps 预配置的构件列表
     * @param result 抽取数据后的执行结果
     * @param params 预配置自定义参数
     */
    public static void afterDBExtractionExe(List<ServiceComponent> comps, CommonResult result, Map<String, Object> params) {
        SpiLogUtil.debug("执行数据库抽取后构件开始！");
        try {
            // A null or empty list skips all work but still reaches setSuccess(true) below, so the
            // result reports success when nothing is configured.
            if (comps != null && comps.size() > 0) {
                // The start time is taken once before the loop, so the log after it reports the
                // combined time of all components, not the time of each.
                long startMili = System.currentTimeMillis();
                // The service is looked up on every call, so callers need no setup before using
                // these methods.
                ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    // The configured component id is resolved to an object whose type is unknown
                    // until the check below.
                    Object instance = componentInvokeService.getInstance(comp.getComponentId());
                    // A wrong type ends the run. The message goes into the result at Info level
                    // and the method returns before setSuccess(true), so the success flag is left
                    // as it was and no later component runs. For example, with three components
                    // where the second has the wrong type, only the first is invoked.
                    if (!(instance instanceof BaseAfterDBExtractComponent)) {
                        String errorMessage = "数据抽取后构件没有继承抽象类:BaseAfterDBExtractComponent";
                        SpiLogUtil.info(errorMessage);
                        result.addException2ExceptionList(errorMessage, ExceptionLevel.Info, ExceptionCodeDefineUtil.Component_AfterDBExtractionExe);
                        return;
                    }
                    BaseAfterDBExtractComponent component = (BaseAfterDBExtractComponent) instance;
                    // The extracted data is read from the result itself, so the caller must have
                    // stored it there before this call.
                    component.setData(result.getExecutedData());
                    component.setParams(params);
                    // Every component of this call gets the same result object, so an entry or
                    // change one component makes is there for the next one and for the caller.
                    component.setResult(result);

                    // Only the values of the configured actual parameters are kept, in their
                    // listed order. For example, parameters with values "A" and 5 become the list
                    // ["A", 5], which is passed positionally to the method named by getMethodCode.
                    List<Object> paras = comp.getParameters().stream()
                            .map(ActualParameter::getValue).collect(Collectors.toList());
                    SpiLogUtil.debug("执行数据库抽取后构件-调用构件执行开始！");
                    componentInvokeService.invoke(component, comp.getComponentId(), comp.getMethodCode(), paras);
                    SpiLogUtil.debug("执行数据库抽取后构件-调用构件执行完成！");
                }
                DxcLogHelper.info("执行数据库抽取后构件，用时：", (System.currentTimeMillis() - startMili));
            }

        } catch (Exception e) {
            String errorMessage = "执行数据库抽取后构件异常！";
            SpiLogUtil.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Component_AfterDBExtractionExe, errorMessage, e, ExceptionLevel.Error);
        }
        // Reached only when every component ran, or when none were configured.
        result.setSuccess(true);
    }

    /**
     * 文件抽取后构件执行
     *
     * @param comps 预配置的构件列表
     * @param params 预配置自定义参数
     * @param result 抽取数据后的执行结果
     */
    public static void afterFileExtractionExe(List<ServiceComponent> comps, Map<String, Object> params, CommonResult result) {
        SpiLogUtil.debug("执行文件抽取后构件开始！");
        try {
            // Same flow as the database-extraction hook, except that instances must extend
            // BaseAfterFileExtractComponent and failures carry the
            // Component_AfterFileExtractionExe code.
            if (comps != null && comps.size() > 0) {
                long startMili = System.currentTimeMillis();
                ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    Object instance = componentInvokeService.getInstance(comp.getComponentId());
                    // A mismatch adds an Info entry and returns early, so the remaining
                    // file-extraction components are skipped and success is not set.
                    if (!(instance instanceof BaseAfterFileExtractComponent)) {
                        String errorMessage = "数据抽取后构件没有继承抽象类:BaseAfterFileExtractComponent";
                        SpiLogUtil.info(errorMessage);
                        result.addException2ExceptionList(errorMessage, ExceptionLevel.Info, ExceptionCodeDefineUtil.Component_AfterFileExtractionExe);
                        return;
                    }
                    BaseAfterFileExtractComponent component = (BaseAfterFileExtractComponent) instance;
                    // The data handed over is again the result's executed data, so the caller must
                    // fill the result before calling.
                    component.setData(result.getExecutedData());
                    component.setParams(params);
                    component.setResult(result);

                    List<Object> paras = comp.getParameters().stream()
                            .map(ActualParameter::getValue).collect(Collectors.toList());
                    SpiLogUtil.debug("执行文件抽取后构件-调用构件执行开始！");
                    componentInvokeService.invoke(component, comp.getComponentId(), comp.getMethodCode(), paras);
                    SpiLogUtil.debug("执行文件抽取后构件-调用构件执行完成！");
                }
                DxcLogHelper.info("执行文件抽取后构件，用时：", (System.currentTimeMillis() - startMili));
            }

        } catch (Exception e) {
            String errorMessage = "执行文件抽取后构件异常！";
            SpiLogUtil.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Component_AfterFileExtractionExe, errorMessage, e, ExceptionLevel.Error);
        }
        // Success is set only after a full pass or an empty list.
        result.setSuccess(true);
    }

    /**
     * 数据转换后构件执行
     *
     * @param comps 预配置的构件列表
     * @param changeDetailList 需转换后的数据集合
     * @param result 数据转换后的执行结果
     * @param params 预配置自定义参数
     */
    public static void afterDataConvertExe(List<ServiceComponent> comps, List<ModifyChangeDetail> changeDetailList, CommonResult result, Map<String, Object> params) {
        SpiLogUtil.debug("执行数据转换后构件开始！");
        try {
            // With no components configured, the change details are not touched and the result is
            // marked successful.
            if (comps != null && comps.size() > 0) {
                long startMili = System.currentTimeMillis();
                ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    Object instance = componentInvokeService.getInstance(comp.getComponentId());
                    // A mismatch records an Info entry under the data-convert code and stops
                    // before any later component runs.
                    if (!(instance instanceof BaseAfterDataConvertComponent)) {
                        String errorMessage = "数据转换后构件没有继承抽象类:BaseAfterDataConvertComponent";
                        SpiLogUtil.info(errorMessage);
                        result.addException2ExceptionList(errorMessage, ExceptionLevel.Info, ExceptionCodeDefineUtil.Component_AfterDataConvertExe);
                        return;
                    }
                    BaseAfterDataConvertComponent component = (BaseAfterDataConvertComponent) instance;
                    // The input here is the caller's list of converted change details, not the
                    // result's executed data as in the extraction hooks.
                    component.setDetails(changeDetailList);
                    component.setParams(params);
                    // The caller's result object is shared by all components of this call.
                    component.setResult(result);

                    List<Object> paras = comp.getParameters().stream()
                            .map(ActualParameter::getValue).collect(Collectors.toList());
                    SpiLogUtil.debug("执行数据转换后构件-调用构件执行开始！");
                    componentInvokeService.invoke(component, comp.getComponentId(), comp.getMethodCode(), paras);
                    SpiLogUtil.debug("执行数据转换后构件-调用构件执行完成！");
                }
                DxcLogHelper.info("执行数据转换后构件，用时：", (System.currentTimeMillis() - startMili));
            }

        } catch (Exception e) {
            String errorMessage = "执行数据转换后构件异常！";
            SpiLogUtil.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Component_AfterDataConvertExe, errorMessage, e, ExceptionLevel.Error);
        }
        result.setSuccess(true);
    }

    /**
     * 自定义校验构件执行
     *
     * @param comps 预配置的构件列表
     * @param model 需校验的模型
     * @param data 需校验的数据
     * @param result 校验结果
     * @param params 预配置自定义参数
     */
    public static void customValidateExe(List<ServiceComponent> comps, DxcCommonModel model, DxcCommonData data, CommonResult result, Map<String, Object> params) {
        SpiLogUtil.debug("执行自定义校验构件开始！");
        try {
            // Nothing runs for an empty list, but the block after the loop still marks the result
            // successful and stores the data and model.
            if (comps != null && comps.size() > 0) {
                long startMili = System.currentTimeMillis();
                ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    Object instance = componentInvokeService.getInstance(comp.getComponentId());
                    // A mismatch records an Info entry and returns before the success flag, data
                    // and model are written to the result.
                    if (!(instance instanceof BaseCustomValidateComponent)) {
                        String errorMessage = "自定义校验构件没有继承抽象类:BaseCustomValidateComponent";
                        SpiLogUtil.info(errorMessage);
                        result.addException2ExceptionList(errorMessage, ExceptionLevel.Info, ExceptionCodeDefineUtil.Component_CustomValidateExe);
                        return;
                    }
                    BaseCustomValidateComponent component = (BaseCustomValidateComponent) instance;
                    // Components get the data and the model as separate inputs, plus the params
                    // map and the shared result.
                    component.setData(data);
                    component.setModel(model);
                    component.setParams(params);
                    component.setResult(result);

                    List<Object> paras = comp.getParameters().stream()
                            .map(ActualParameter::getValue).collect(Collectors.toList());
                    SpiLogUtil.debug("执行自定义校验构件-调用构件执行开始！");

                    componentInvokeService.invoke(component, comp.getComponentId(), comp.getMethodCode(), paras);
                    SpiLogUtil.debug("执行自定义校验构件-调用构件执行完成！");
                }
                DxcLogHelper.info("执行自定义校验构件，用时：", (System.currentTimeMillis() - startMili));
            }
            // These writes sit inside the try, after the loop, so they happen only when no
            // component failed and none was rejected by the type check.
            result.setSuccess(true);
            // The validated data and model are stored in the result so that later steps can read
            // them from it.
            result.setExecutedData(data);
            result.setExecutedModel(model);
        } catch (Exception e) {
            String errorMessage = "执行自定义校验构件异常！";
            SpiLogUtil.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Component_CustomValidateExe, errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * 数据库更新前构件执行
     *
     * @param comps 预配置的构件列表
     * @param details 需要更新的内容
     * @param body RequestBody
     */
    public static CommonResult beforeDBUpdateExe(List<ServiceComponent> comps, List<ModifyChangeDetail> details, String body) {
        SpiLogUtil.debug("数据库更新前构件执行开始");
        // A fresh result is created for each call, so components of this hook see only entries
        // added during this run, and the caller gets it back as the return value.
        CommonResult result = new CommonResult();
        try {
            if (comps != null && comps.size() > 0) {
                long startMili = System.currentTimeMillis();

                ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    Object instance = componentInvokeService.getInstance(comp.getComponentId());
                    // A mismatch returns the new result holding just the Info entry, with success
                    // not set, and skips the remaining components.
                    if (!(instance instanceof BaseBeforeDBUpdateComponent)) {
                        String errorMessage = "数据库更新前构件没有继承抽象类:BaseBeforeDBUpdateComponent";
                        SpiLogUtil.info(errorMessage);
                        result.addException2ExceptionList(errorMessage, ExceptionLevel.Info, ExceptionCodeDefineUtil.Component_BeforeDBUpdateExe);
                        return result;
                    }
                    BaseBeforeDBUpdateComponent component = (BaseBeforeDBUpdateComponent) instance;
                    // This overload hands components the change-detail list; no params map is
                    // passed to this hook.
                    component.setDetails(details);
                    // The raw request body string is given to each component as its form context.
                    component.setFormContext(body);
                    component.setResult(result);

                    List<Object> paras = comp.getParameters().stream()
                            .map(ActualParameter::getValue).collect(Collectors.toList());
                    SpiLogUtil.debug("执行数据库更新前构件-调用构件执行开始！");
                    componentInvokeService.invoke(component, comp.getComponentId(), comp.getMethodCode(), paras);
                    SpiLogUtil.debug("执行数据库更新前构件-调用构件执行完成！");
                }
                DxcLogHelper.info("执行数据库更新前构件，用时：", (System.currentTimeMillis() - startMili));
            }
        } catch (Exception e) {
            String errorMessage = "执行数据库更新前构件异常！";
            SpiLogUtil.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Component_BeforeDBUpdateExe, errorMessage, e, ExceptionLevel.Error);
        }
        // Success is set after every component ran, or at once when none were configured.
        result.setSuccess(true);
        return result;
    }

    /**
     * 数据库更新前构件执行
     *
     * @param comps 预配置的构件列表
     * @param data 数据库内容
     * @param body RequestBody
     */
    public static CommonResult beforeDBUpdateExe(List<ServiceComponent> comps, DxcCommonData data, String body) {
        SpiLogUtil.debug("数据库更新前构件执行开始");
        // Like the overload above, this builds its own result instead of taking one from the
        // caller.
        CommonResult result = new CommonResult();
        try {
            if (comps != null && comps.size() > 0) {
                long startMili = System.currentTimeMillis();

                ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    Object instance = componentInvokeService.getInstance(comp.getComponentId());
                    if (!(instance instanceof BaseBeforeDBUpdateComponent)) {
                        String errorMessage = "数据库更新前构件没有继承抽象类:BaseBeforeDBUpdateComponent";
                        SpiLogUtil.info(errorMessage);
                        result.addException2ExceptionList(errorMessage, ExceptionLevel.Info, ExceptionCodeDefineUtil.Component_BeforeDBUpdateExe);
                        return result;
                    }
                    BaseBeforeDBUpdateComponent component = (BaseBeforeDBUpdateComponent) instance;
                    // Only difference from the overload above: components receive the whole data
                    // object through setData instead of a change-detail list.
                    component.setData(data);
                    component.setFormContext(body);
                    component.setResult(result);

                    List<Object> paras = comp.getParameters().stream()
                            .map(ActualParameter::getValue).collect(Collectors.toList());
                    SpiLogUtil.debug("执行数据库更新前构件-调用构件执行开始！");
                    componentInvokeService.invoke(component, comp.getComponentId(), comp.getMethodCode(), paras);
                    SpiLogUtil.debug("执行数据库更新前构件-调用构件执行完成！");
                }
                DxcLogHelper.info("执行数据库更新前构件，用时：", (System.currentTimeMillis() - startMili));
            }
        } catch (Exception e) {
            String errorMessage = "执行数据库更新前构件异常！";
            SpiLogUtil.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Component_BeforeDBUpdateExe, errorMessage, e, ExceptionLevel.Error);
        }
        result.setSuccess(true);
        return result;
    }

    /**
     * 数据库更新后构件执行
     *
     * @param comps 预配置的构件列表
     * @param body RequestBody
     */
    public static CommonResult afterDBUpdateExe(List<ServiceComponent> comps, String body, CommonResult result) {
        SpiLogUtil.debug("数据库更新后构件执行开始");
        try {
            // The caller's result is used and returned, so the return value is the same object the
            // caller passed in.
            if (comps != null && comps.size() > 0) {
                long startMili = System.currentTimeMillis();
                ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    Object instance = componentInvokeService.getInstance(comp.getComponentId());
                    // A mismatch adds an Info entry under the after-update code and returns that
                    // same result at once.
                    if (!(instance instanceof BaseAfterDBUpdateComponent)) {
                        String errorMessage = "数据库更新后构件没有继承抽象类:BaseAfterDBUpdateComponent";
                        SpiLogUtil.info(errorMessage);
                        result.addException2ExceptionList(errorMessage, ExceptionLevel.Info, ExceptionCodeDefineUtil.Component_AfterDBUpdateExe);
                        return result;
                    }
                    BaseAfterDBUpdateComponent component = (BaseAfterDBUpdateComponent) instance;
                    // Components get only the request body and the shared result; no data or
                    // params are passed to them.
                    component.setFormContext(body);
                    component.setResult(result);

                    List<Object> paras = comp.getParameters().stream()
                            .map(ActualParameter::getValue).collect(Collectors.toList());
                    SpiLogUtil.debug("执行数据库更新后构件-调用构件执行开始！");
                    componentInvokeService.invoke(component, comp.getComponentId(), comp.getMethodCode(), paras);
                    SpiLogUtil.debug("执行数据库更新后构件-调用构件执行完成！");
                }
                DxcLogHelper.info("执行数据库更新后构件，用时：", (System.currentTimeMillis() - startMili));
            }
        } catch (Exception e) {
            String errorMessage = "执行数据库更新前构件异常！";
            SpiLogUtil.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Component_AfterDBUpdateExe, errorMessage, e, ExceptionLevel.Error);
        }
        // The success flag is not written in this method, so the result carries whatever the
        // caller and the components set on it.
        return result;
    }

    /**
     * 自定义导出构件执行
     *
     * @param comps 预配置的构件列表
     * @param model 模型
     * @param data 需导出数据
     * @param filePath 文件地址
     * @param result 导出结果
     */
    public static CommonResult customFileExportExe(List<ServiceComponent> comps, DxcCommonModel model, DxcCommonData data, String filePath, CommonResult result) {
        try {
            // The caller's result is filled and returned; an empty list goes straight to success.
            if (comps != null && comps.size() > 0) {
                long startMili = System.currentTimeMillis();
                ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    Object instance = componentInvokeService.getInstance(comp.getComponentId());
                    // A mismatch adds an Info entry, using the Component_AfterDBUpdateExe code,
                    // and returns the result without setting success.
                    if (!(instance instanceof BaseCustomFileExportComponent)) {
                        String errorMessage = "自定义导出数据构件没有继承抽象类:BaseCustomFileExportComponent";
                        SpiLogUtil.info(errorMessage);
                        result.addException2ExceptionList(errorMessage, ExceptionLevel.Info, ExceptionCodeDefineUtil.Component_AfterDBUpdateExe);
                        return result;
                    }
                    BaseCustomFileExportComponent component = (BaseCustomFileExportComponent) instance;
                    // Components receive the model, the data to export and the target file path;
                    // no result or params are handed to them.
                    component.setModel(model);
                    component.setData(data);
                    component.setFilePath(filePath);

                    List<Object> paras = comp.getParameters().stream()
                            .map(ActualParameter::getValue).collect(Collectors.toList());
                    componentInvokeService.invoke(component, comp.getComponentId(), comp.getMethodCode(), paras);
                }
                DxcLogHelper.info("执行自定义导出数据到文件构件，用时：", (System.currentTimeMillis() - startMili));
            }
        } catch (Exception e) {
            String errorMessage = "执行自定义导出数据到文件构件异常！";
            SpiLogUtil.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Component_AfterDBUpdateExe, errorMessage, e, ExceptionLevel.Error);
        }
        // Success is set only after all components ran or when none were configured.
        result.setSuccess(true);
        return result;
    }

    /**
     * 自定义抽取构件执行
     *
     * @param comps 预配置的构件列表
     * @param rule 配置规则
     * @param context 上下文
     * @param filePath 文件地址
     * @param params 预配置自定义参数
     * @param result 导出结果
     */
    public static CommonResult customFileExtractExe(List<ServiceComponent> comps, CommonServiceRule rule, ExtractionContext context, String filePath, Map<String, Object> params, CommonResult result) {
        try {
            // Components share the caller's result, which is returned at the end.
            if (comps != null && comps.size() > 0) {
                long startMili = System.currentTimeMillis();
                ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    Object instance = componentInvokeService.getInstance(comp.getComponentId());
                    // A mismatch adds an Info entry and returns before the executed model is set
                    // below.
                    if (!(instance instanceof BaseCustomFileExtractComponent)) {
                        String errorMessage = "自定义抽取数据构件没有继承抽象类:BaseCustomFileExtractComponent";
                        SpiLogUtil.info(errorMessage);
                        result.addException2ExceptionList(errorMessage, ExceptionLevel.Info, ExceptionCodeDefineUtil.Component_AfterDBUpdateExe);
                        return result;
                    }
                    BaseCustomFileExtractComponent component = (BaseCustomFileExtractComponent) instance;
                    // Each component gets the rule, the extraction context, the file path, the
                    // params map and the shared result.
                    component.setRule(rule);
                    component.setContext(context);
                    component.setFilePath(filePath);
                    component.setParams(params);
                    component.setResult(result);

                    List<Object> paras = comp.getParameters().stream()
                            .map(ActualParameter::getValue).collect(Collectors.toList());
                    componentInvokeService.invoke(component, comp.getComponentId(), comp.getMethodCode(), paras);
                }
                DxcLogHelper.info("执行自定义抽取文件数据构件，用时：", (System.currentTimeMillis() - startMili));
            }
        } catch (Exception e) {
            String errorMessage = "执行自定义抽取文件数据构件异常！";
            SpiLogUtil.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Component_AfterDBUpdateExe, errorMessage, e, ExceptionLevel.Error);
        }
        result.setSuccess(true);
        // The rule is read here even when no components ran, so it must not be null. Its common
        // service model becomes the result's executed model.
        result.setExecutedModel(rule.getCommonServiceModel());
        return result;
    }

    /**
     * 导出流程前处理构件执行
     *
     * @param comps 预配置的构件列表
     * @param model 模型
     * @param filter 过滤器
     * @param params 参数
     * @param customExportRelativePath 自定义导出文件相对地址
     */
    public static void beforeExportFlowsExe(List<ServiceComponent> comps, DataExchangeModel model, EntityFilter filter, Map<String, Object> params, StringBuilder customExportRelativePath) {
        try {
            // This hook returns nothing; its outputs are whatever the components change on the
            // model, the filter, the params map and the path buffer.
            if (comps != null && comps.size() > 0) {
                long startMili = System.currentTimeMillis();
                ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    Object instance = componentInvokeService.getInstance(comp.getComponentId());
                    // Unlike the hooks above, a wrong type is an error rather than an Info entry.
                    // The exception thrown here is caught by the catch below and rethrown wrapped
                    // with the generic flow message, with this one as its cause.
                    if (!(instance instanceof BaseBeforeExportFlowsComponent)) {
                        String errorMessage = "构件没有继承抽象类:BaseBeforeExportFlowsComponent";
                        SpiLogUtil.info(errorMessage);
                        throw new DipCommonException(ExceptionCodeDefineUtil.Component_FlowsBAErrorExe, errorMessage, null, ExceptionLevel.Error);
                    }
                    BaseBeforeExportFlowsComponent component = (BaseBeforeExportFlowsComponent) instance;
                    component.setModel(model);
                    component.setFilter(filter);
                    component.setParams(params);
                    // The caller's StringBuilder is passed in; being mutable, it lets a component
                    // change the custom export path in place for the caller to read back.
                    component.setCustomExportRelativePath(customExportRelativePath);

                    List<Object> paras = comp.getParameters().stream()
                            .map(ActualParameter::getValue).collect(Collectors.toList());
                    componentInvokeService.invoke(component, comp.getComponentId(), comp.getMethodCode(), paras);
                }
                DxcLogHelper.info("执行构件，用时：", (System.currentTimeMillis() - startMili));
            }
        } catch (Exception e) {
            String errorMessage = "导入导出流程前后构件执行异常！";
            SpiLogUtil.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Component_FlowsBAErrorExe, errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * 导出流程后处理构件执行
     *
     * @param comps 预配置的构件列表
     * @param result 导出结果
     * @param params 参数
     * @param relativePath 输出文件相对地址
     */
    public static void afterExportFlowsExe(List<ServiceComponent> comps, CommonResult result, Map<String, Object> params, StringBuilder relativePath) {
        try {
            // Runs after export with the caller's result, params map and output path buffer.
            if (comps != null && comps.size() > 0) {
                long startMili = System.currentTimeMillis();
                ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    Object instance = componentInvokeService.getInstance(comp.getComponentId());
                    // A mismatch throws, and the catch below wraps it with the flow code, so no
                    // later component runs.
                    if (!(instance instanceof BaseAfterExportFlowsComponent)) {
                        String errorMessage = "构件没有继承抽象类:BaseAfterExportFlowsComponent";
                        SpiLogUtil.info(errorMessage);
                        throw new DipCommonException(ExceptionCodeDefineUtil.Component_FlowsBAErrorExe, errorMessage, null, ExceptionLevel.Error);
                    }
                    BaseAfterExportFlowsComponent component = (BaseAfterExportFlowsComponent) instance;
                    // The export result is shared with each component so they can read or add to
                    // it. This method does not set a success flag.
                    component.setResult(result);
                    component.setParams(params);
                    // The same relative-path buffer is given to every component, so a later
                    // component sees what an earlier one wrote into it.
                    component.setRelativePath(relativePath);

                    List<Object> paras = comp.getParameters().stream()
                            .map(ActualParameter::getValue).collect(Collectors.toList());
                    componentInvokeService.invoke(component, comp.getComponentId(), comp.getMethodCode(), paras);
                }
                DxcLogHelper.info("执行构件，用时：", (System.currentTimeMillis() - startMili));
            }
        } catch (Exception e) {
            String errorMessage = "导入导出流程前后构件执行异常！";
            SpiLogUtil.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Component_FlowsBAErrorExe, errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * 导入流程前处理构件执行
     *
     * @param comps 预配置的构件列表
     * @param model 模型
     * @param importActionType 导入类型
     * @param importContext 导入上下文
     */
    public static void beforeImportFlowsExe(List<ServiceComponent> comps, DataExchangeModel model, ImportActionType importActionType, ImportContext importContext) {
        try {
            // Runs before import with the model, the import action type and the import context; an
            // empty list does nothing.
            if (comps != null && comps.size() > 0) {
                long startMili = System.currentTimeMillis();
                ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    Object instance = componentInvokeService.getInstance(comp.getComponentId());
                    // A mismatch throws, and the catch below rewraps it with the generic flow
                    // message.
                    if (!(instance instanceof BaseBeforeImportFlowsComponent)) {
                        String errorMessage = "构件没有继承抽象类:BaseBeforeImportFlowsComponent";
                        SpiLogUtil.info(errorMessage);
                        throw new DipCommonException(ExceptionCodeDefineUtil.Component_FlowsBAErrorExe, errorMessage, null, ExceptionLevel.Error);
                    }
                    BaseBeforeImportFlowsComponent component = (BaseBeforeImportFlowsComponent) instance;
                    component.setModel(model);
                    // Components learn which import action is being performed and share the
                    // caller's import context, through which they can pass state back to the
                    // caller.
                    component.setImportActionType(importActionType);
                    component.setImportContext(importContext);

                    List<Object> paras = comp.getParameters().stream()
                            .map(ActualParameter::getValue).collect(Collectors.toList());
                    componentInvokeService.invoke(component, comp.getComponentId(), comp.getMethodCode(), paras);
                }
                DxcLogHelper.info("执行构件，用时：", (System.currentTimeMillis() - startMili));
            }
        } catch (Exception e) {
            String errorMessage = "导入导出流程前后构件执行异常！";
            SpiLogUtil.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Component_FlowsBAErrorExe, errorMessage, e, ExceptionLevel.Error);
        }
    }
}
