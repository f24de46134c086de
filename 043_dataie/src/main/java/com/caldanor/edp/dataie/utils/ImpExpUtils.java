/*
 * Static helpers for import/export rules: getRuleById loads a rule from runtime metadata or, when
 * none is found, over RPC, while copyRule, deserializeDataImportExportRule and getRuleByKeys build
 * rules from JSON. getFileSuffix picks an extension from the rule's file-output step, and
 * getFileName and getRelativePathByRule build names and paths on top of it. The change*Info
 * methods rewrite an Excel step's type, display name and extension from a suffix string through
 * the private getStepName and getFileExtension mappings. resolveRule and resolveRuleModel work
 * only on a rule's first model and walk its object tree recursively, changing it in place.
 * getExceptionMessage and organizeValidatedResults turn failures into user-facing messages and
 * numbered validation entries.
 */
package com.caldanor.edp.dataie.utils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.cef.designtime.api.util.Guid;
import com.caldanor.edp.dataie.domain.DataIEResult;
import com.caldanor.edp.dataie.domain.MessageLevel;
import com.caldanor.edp.dataie.domain.ValidatedInfo;
import com.caldanor.edp.dataie.domain.ValidatedResult;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.common.ExcelVersion;
import com.caldanor.edp.dataie.entity.common.FileType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeElement;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.model.DataExchangeObject;
import com.caldanor.edp.dataie.entity.step.ExcelInputStep;
import com.caldanor.edp.dataie.entity.step.ExcelOutPutStep;
import com.caldanor.edp.dataie.entity.step.common.FileOutputStep;
import com.caldanor.edp.dataie.manager.DataIESerializer;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.excel.common.BefSessionOperator;
import com.caldanor.edp.dxc.common.excel.utils.MetaDataUtil;
import com.caldanor.edp.dxc.common.exception.CommonException;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.rpc.api.service.RpcClient;
import io.iec.edp.caf.userprofileconfig.api.data.UserConfigSetting;
import io.iec.edp.caf.userprofileconfig.api.manager.UserConfigService;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class ImpExpUtils {
    /**
     * Runtime metadata service shared by every call of getRuleById; when it is still null there,
     * it is fetched from SpringBeanUtils and kept for later calls.
     */
    @Autowired
    private static MetadataRTService rtService;

    public static DataImportExportRule getRuleById(String ruleId) {
        try {
            // A null or empty id is rejected before any lookup; the exception thrown here is
            // itself caught by the outer catch and wrapped again.
            if (ruleId == null || ruleId.isEmpty()) {
                String err = "规则Id为空，请检查!";
                DataIELogUtil.error(err);
                throw new DipCommonException("", err, null, ExceptionLevel.Error);
            }

            if (rtService == null) {
                rtService = SpringBeanUtils.getBean(MetadataRTService.class);
            }

            // The metadata lookup comes first; only when it returns null does the method fall back
            // to an RPC call for the stored rule content.
            GspMetadata gspMetadata = rtService.getMetadata(ruleId);
            DataImportExportRule ieRule;
            if (gspMetadata == null) {
                RpcClient client = SpringBeanUtils.getBean(RpcClient.class);
                LinkedHashMap<String, Object> params = new LinkedHashMap();
                params.put("ruleId", ruleId);
                // The RPC reply is expected to be the rule serialized as JSON text, requested with
                // the single ruleId parameter; a null or empty reply is treated as not found.
                String ruleContent = client.invoke(String.class, "com.caldanor.edp.dataie.rpc.core.DataIeRpcService.getDataIeMgrRule", "dip",
                        params, null);
                if (ruleContent == null || ruleContent.isEmpty()) {
                    String err = "从db中未找到对应的规则数据内容，规则ID：【" + ruleId + "】";
                    DataIELogUtil.error(err);
                    throw new DipCommonException("", err, null, ExceptionLevel.Error, true);
                }
                ieRule = deserializeDataImportExportRule(ruleContent);
            } else {
                IMetadataContent metadataContent = gspMetadata.getContent();
                if (metadataContent == null) {
                    String err = "未找到对应的元数据，元数据ID：【" + ruleId + "】";
                    DataIELogUtil.error(err);
                    throw new DipCommonException("", err, null, ExceptionLevel.Error, true);
                }
                // Content of any other type yields null rather than an exception, so callers must
                // check the returned rule.
                ieRule = (metadataContent instanceof DataImportExportRule ? (DataImportExportRule) metadataContent : null);
            }
            return ieRule;
        } catch (Exception e) {
            String err = "VM动作中根据ID获取规则异常";
            DataIELogUtil.error(err);
            throw new DipCommonException("", err, e, ExceptionLevel.Error);
        }
    }

    public static String getRelativePathByRule(DataImportExportRule rule) {
        // Builds a relative path under a fresh GUID folder, e.g. a rule named Orders with XLSX
        // Excel output gives '<guid>/Orders.xlsx'; each call yields a different folder because a
        // new GUID is made every time.
        String fileName = getFileName(rule);
        return String.format("%1$s/%2$s", Guid.newGuid().toString(), fileName);
    }

    public static boolean isImportForm(DataImportExportRule rule) {
        boolean isForm = false;
        // A rule counts as a form import only when none of its steps is a DataBaseUpdate step; one
        // such step anywhere makes the result false.
        CommonStep commonStep = rule.getSteps().stream()
                .filter(step -> step.getStepType() == IEStepType.DataBaseUpdate).findAny().orElse(null);
        if (commonStep == null) {
            isForm = true;
        }
        return isForm;
    }

    /**
     * Walks the cause chain until it meets a business CAFRuntimeException, whose localized message
     * is returned, or an Error, or the innermost cause; for the last two the generic localized
     * message is returned. When ieResult is given, the exception that decided the message is
     * recorded as its source. Example: a RuntimeException wrapping a business CAFRuntimeException
     * returns the inner exception's message.
     */
    public static String getExceptionMessage(Throwable e, DataIEResult ieResult) {
        if (e instanceof CAFRuntimeException) {
            CAFRuntimeException exception = (CAFRuntimeException) e;
            // A CAFRuntimeException that is not a business exception falls through and is handled
            // like any other exception, so its cause is still inspected.
            if (exception.isBizException()) {
                if (ieResult != null) {
                    ieResult.setExceptionSource(exception);
                }
                return exception.getI18nMessage();
            }
        }
        // An Error stops the walk immediately and is logged with its stack before the generic
        // message is returned.
        if (e instanceof Error) {
            DataIELogUtil.error("发生Error", e);
            if (ieResult != null) {
                ieResult.setExceptionSource(e);
            }
            return getDefaultMessage();
        }
        //递归处理，定位引起异常的内部异常
        if (e.getCause() != null) {
            return getExceptionMessage(e.getCause(), ieResult);
        }

        // Reached only for the deepest exception in the chain, which becomes the recorded source.
        if (ieResult != null) {
            ieResult.setExceptionSource(e);
        }
        return getDefaultMessage();
    }

    public static String getDefaultMessage() {
        // A DipCommonException under the common data import/export error code is built only to
        // read its localized text; nothing is thrown.
        DipCommonException dipCommonException = new DipCommonException(ExceptionCodeDefineUtil.Common_DataIE_Error,
                new String[]{}, null, ExceptionLevel.Error, true);
        return dipCommonException.getI18nMessage();
    }

    public static String getFileName(DataImportExportRule rule) {
        // The suffix already carries its dot, so a rule named Orders with XLSX Excel output gives
        // 'Orders.xlsx'.
        String suffix = getFileSuffix(rule);
        return rule.getName() + suffix;
    }

    public static String getFileSuffix(DataImportExportRule rule) {
        // Takes any step of type FileUpdate and expects it to be a FileOutputStep; when the rule
        // has no such step or it is of another class, fileOutput is null.
        CommonStep commonStep = rule.getSteps().stream()
                .filter(step -> step.getStepType() == IEStepType.FileUpdate).findAny().orElse(null);
        FileOutputStep fileOutput = (commonStep instanceof FileOutputStep ? (FileOutputStep) commonStep : null);
        String suffix = "";
        switch (fileOutput.getType()) {
            case Excel:
                ExcelOutPutStep outPutStep = (commonStep instanceof ExcelOutPutStep ? (ExcelOutPutStep) commonStep : null);
                // Excel output defaults to '.xls', which stays in place when the export extension
                // matches none of the cases below, e.g. UnKnown.
                suffix = FileTypeConstHelper.XLS;
                switch (outPutStep.getExportFileExtension()) {
                    case XLS:
                        suffix = FileTypeConstHelper.XLS;
                        break;
                    case XLSM:
                        suffix = FileTypeConstHelper.XLSM;
                        break;
                    case XLSX:
                        suffix = FileTypeConstHelper.XLSX;
                        break;
                    case ET:
                        suffix = FileTypeConstHelper.ET;
                        break;
                    case ETT:
                        suffix = FileTypeConstHelper.ETT;
                        break;
                }
                break;
            case Pdf:
                suffix = ".pdf";
                break;
            case XML:
                suffix = ".xml";
                break;
            case CSV:
                suffix = ".csv";
                break;
            case WPS:
                ExcelOutPutStep wpsOutPutStep = (commonStep instanceof ExcelOutPutStep ? (ExcelOutPutStep) commonStep : null);
                // WPS output recognises only ET and ETT; any other extension leaves the suffix
                // empty, as do file types the outer switch does not handle.
                switch (wpsOutPutStep.getExportFileExtension()) {
                    case ET:
                        suffix = FileTypeConstHelper.ET;
                        break;
                    case ETT:
                        suffix = FileTypeConstHelper.ETT;
                        break;
                }
                break;
        }
        return suffix;
    }

    public static List<ValidatedResult> organizeValidatedResults(List<CommonResult> validateResult) {
        List<ValidatedResult> results = new ArrayList<>();
        // The order counter is not reset per result, so numbering runs across the whole list:
        // results with two and then three exceptions get orders 1, 2 and then 3, 4, 5.
        int order = 1;
        // Each CommonResult maps to one ValidatedResult with one ValidatedInfo per exception,
        // keeping input order.
        for (CommonResult validate : validateResult) {
            ValidatedResult result = new ValidatedResult();
            result.setComponentName(validate.getValidateType());
            result.setSuccess(validate.isSuccess());
            result.setValidatedInfoList(new ArrayList<>());
            for (CommonException commonexception : validate.getExceptionList()) {
                ValidatedInfo info = new ValidatedInfo();
                info.setOrder(order);
                info.setMessage(commonexception.getErrorMessage());
                // The exception code is stored in the message's table name field.
                info.setTableName(commonexception.getExceptionCode());
                info.setIllegalDataLocation(commonexception.getIllegalDataLocation());
                // A missing error level is reported as Error; each known level maps to the
                // MessageLevel of the same name.
                if (commonexception.getErrorLevel() == null) {
                    info.setLevel(MessageLevel.Error);
                } else {
                    switch (commonexception.getErrorLevel()) {
                        case Error:
                            info.setLevel(MessageLevel.Error);
                            break;
                        case Fatal:
                            info.setLevel(MessageLevel.Fatal);
                            break;
                        case Info:
                            info.setLevel(MessageLevel.Info);
                            break;
                        case Warning:
                            info.setLevel(MessageLevel.Warning);
                            break;
                    }
                }
                result.getValidatedInfoList().add(info);
                order++;
            }
            results.add(result);
        }
        return results;
    }

    public static DataImportExportRule copyRule(DataImportExportRule rule) {
        DataImportExportRule newRule = null;
        try {
            // Produces a separate rule object by serializing the source to a JSON tree and
            // constructing a new DataImportExportRule from that tree; any failure is logged and
            // rethrown as a DipCommonException carrying the cause.
            DataIESerializer dataIESerializer = new DataIESerializer();
            JsonNode jsonNode = dataIESerializer.Serialize(rule);
            newRule = new DataImportExportRule(jsonNode);
            return newRule;
        } catch (Exception e) {
            String err = "拷贝导入导出规则发生异常";
            DataIELogUtil.error(err);
            throw new DipCommonException("", err, e, ExceptionLevel.Error);
        }
    }

    public static DataImportExportRule deserializeDataImportExportRule(String content) {
        try {
            // Parses the text into a JSON tree and builds the rule from it; parse and construction
            // failures become a DipCommonException carrying the cause.
            ObjectMapper mapper = new ObjectMapper();
            JsonNode jsonNode = mapper.readTree(content);
            return new DataImportExportRule(jsonNode);
        } catch (IOException | ParseException e) {
            throw new DipCommonException("exceptionCode:反序列化导入导出规则发生异常！", e, ExceptionLevel.Error, true);
        }
    }

    /**
     * 取消规则模型中关联字段的帮助
     *
     * @param newRule
     * @return
     */
    public static DataImportExportRule resolveRule(DataImportExportRule newRule) {
        // Only the first model is processed; the model list is then replaced by a one-element list
        // holding it, so any further models are dropped and the passed rule itself is changed and
        // returned.
        DataExchangeModel model = newRule.getModels().get(0);
        DataExchangeObject dataExchangeObject = cancelHelp(model.getMainObject());
        model.setMainObject(dataExchangeObject);
        newRule.setModels(new ArrayList<DataExchangeModel>() {{
            add(model);
        }});
        return newRule;
    }

    /**
     * 取消父子节点帮助
     *
     * @param mainObject
     * @return
     */
    private static DataExchangeObject cancelHelp(DataExchangeObject mainObject) {
        List<DataExchangeElement> elements = mainObject.getElements();
        // Help is turned off only for association elements that currently have it enabled, and
        // their help id is cleared too; the element objects are changed in place.
        for (DataExchangeElement e : elements) {
            if (e.isAssociation() && e.isEnableHelp()) {
                e.setEnableHelp(false);
                e.setAssHelpId("");
            }
        }
        // Children are processed recursively and collected into a new list in the same order;
        // because cancelHelp returns the object it receives, that list holds the same child
        // objects.
        if (mainObject.getChildrenDeo() != null && mainObject.getChildrenDeo().size() > 0) {
            List<DataExchangeObject> childDeos = new ArrayList<>();
            for (DataExchangeObject deo : mainObject.getChildrenDeo()) {
                childDeos.add(cancelHelp(deo));
            }
            mainObject.setChildrenDeo(childDeos);
        }
        return mainObject;
    }

    public static CommonStep changeOutStepInfo(CommonStep commonStep, String newSuffix) {
        // The cast throws ClassCastException when the step is not an ExcelOutPutStep.
        ExcelOutPutStep excelOutPutStep = (ExcelOutPutStep) commonStep;
        // Only '.et' and '.ett' switch the step to WPS; every other suffix, including unrecognised
        // ones, sets it to Excel, and an unrecognised suffix also gets an empty step name and the
        // UnKnown extension.
        if (!FileTypeConstHelper.ET.equals(newSuffix) && !FileTypeConstHelper.ETT.equals(newSuffix)) {
            excelOutPutStep.setType(FileType.Excel);
            excelOutPutStep.setStepName(ImpExpUtils.getStepName(newSuffix));
            excelOutPutStep.setExportFileExtension(ImpExpUtils.getFileExtension(newSuffix));
        } else {
            excelOutPutStep.setType(FileType.WPS);
            excelOutPutStep.setStepName(ImpExpUtils.getStepName(newSuffix));
            excelOutPutStep.setExportFileExtension(ImpExpUtils.getFileExtension(newSuffix));
        }
        return excelOutPutStep;
    }

    /**
     * Maps a dotted suffix to its ExcelVersion by exact, case-sensitive string match, so '.XLSX'
     * or '.csv' yields UnKnown; newSuffix must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    private static ExcelVersion getFileExtension(String newSuffix) {
        ExcelVersion version = ExcelVersion.UnKnown;
        switch (newSuffix) {
            case FileTypeConstHelper.XLS:
                version = ExcelVersion.XLS;
                break;
            case FileTypeConstHelper.XLSM:
                version = ExcelVersion.XLSM;
                break;
            case FileTypeConstHelper.XLSX:
                version = ExcelVersion.XLSX;
                break;
            case FileTypeConstHelper.ET:
                version = ExcelVersion.ET;
                break;
            case FileTypeConstHelper.ETT:
                version = ExcelVersion.ETT;
                break;
        }
        return version;
    }

    /**
     * Returns the display name for each supported suffix with the same exact matching as
     * getFileExtension; an unknown suffix gives an empty string.
     */
    private static String getStepName(String newSuffix) {
        String stepName = "";
        switch (newSuffix) {
            case FileTypeConstHelper.XLS:
                stepName = "Excel 97-2003 工作簿(*.xls)";
                break;
            case FileTypeConstHelper.XLSM:
                stepName = "Excel 启用宏的工作簿(*.xlsm)";
                break;
            case FileTypeConstHelper.XLSX:
                stepName = "Excel 工作簿(*.xlsx)";
                break;
            case FileTypeConstHelper.ET:
                stepName = "WPS 表格(*.et)";
                break;
            case FileTypeConstHelper.ETT:
                stepName = "WPS 表格 模板文件(*.ett)";
                break;

        }
        return stepName;
    }

    /**
     * Appends the dotted suffix for the given version to the base name, e.g. 'report' with XLSX
     * becomes 'report.xlsx'; UnKnown leaves the name unchanged, and a null version throws
     * NullPointerException at the switch.
     */
    public static String getExcelFileName(ExcelVersion importFileExtension, String fileName) {
        switch (importFileExtension) {
            case XLS:
                fileName += FileTypeConstHelper.XLS;
                break;
            case XLSM:
                fileName += FileTypeConstHelper.XLSM;
                break;
            case XLSX:
                fileName += FileTypeConstHelper.XLSX;
                break;
            case ET:
                fileName += FileTypeConstHelper.ET;
                break;
            case ETT:
                fileName += FileTypeConstHelper.ETT;
                break;
        }
        return fileName;
    }

    /**
     * Applies the same suffix-driven updates as changeOutStepInfo to an ExcelInputStep, setting
     * its import extension instead; any other step class fails the cast.
     */
    public static CommonStep changeStepInfo(CommonStep commonStep, String newSuffix) {
        ExcelInputStep step = (ExcelInputStep) commonStep;
        if (!FileTypeConstHelper.ET.equals(newSuffix) && !FileTypeConstHelper.ETT.equals(newSuffix)) {
            step.setType(FileType.Excel);
            step.setStepName(ImpExpUtils.getStepName(newSuffix));
            step.setImportFileExtension(ImpExpUtils.getFileExtension(newSuffix));
        } else {
            step.setType(FileType.WPS);
            step.setStepName(ImpExpUtils.getStepName(newSuffix));
            step.setImportFileExtension(ImpExpUtils.getFileExtension(newSuffix));
        }
        return step;
    }

    /**
     * Performs the same updates as changeStepInfo on an ExcelInputStep and returns the same
     * object.
     */
    public static CommonStep changeInStepInfo(CommonStep commonStep, String newSuffix) {
        ExcelInputStep step = (ExcelInputStep) commonStep;
        if (!FileTypeConstHelper.ET.equals(newSuffix) && !FileTypeConstHelper.ETT.equals(newSuffix)) {
            step.setType(FileType.Excel);
            step.setStepName(ImpExpUtils.getStepName(newSuffix));
            step.setImportFileExtension(ImpExpUtils.getFileExtension(newSuffix));
        } else {
            step.setType(FileType.WPS);
            step.setStepName(ImpExpUtils.getStepName(newSuffix));
            step.setImportFileExtension(ImpExpUtils.getFileExtension(newSuffix));
        }
        return step;
    }

    /**
     * 按键获取规则内容
     *
     * @param keys
     * @return
     * @throws IOException
     * @throws ParseException
     */
    public static DataImportExportRule getRuleByKeys(List<String> keys) throws IOException, ParseException {
        DataImportExportRule ieRule = null;
        // Reads the current user's stored configuration for the given keys; null is returned when
        // keys is null or empty or the stored text is null or empty, and JSON parse errors reach
        // the caller.
        String uerid = CAFContext.current.getUserId();
        UserConfigService userConfigService = SpringBeanUtils.getBean(UserConfigService.class);
        if (keys != null && keys.size() > 0) {
            UserConfigSetting setting = userConfigService.getUserConfig(uerid, keys);
            if (setting.getTextValue() != null && setting.getTextValue().length() > 0) {
                ObjectMapper mapper = new ObjectMapper();
                JsonNode jsonNode = mapper.readTree(setting.getTextValue());
                ieRule = new DataImportExportRule(jsonNode);
            }
        }
        return ieRule;
    }

    /**
     * 获取lcp对象
     *
     * @param importRule
     * @return
     * @throws DipCommonException
     */
    public static IStandardLcp getLcp(DataImportExportRule importRule) throws DipCommonException {
        // Only the first model is used: its source metadata id resolves the business entity type,
        // and a new BefSessionOperator returns the LCP for that type.
        DataExchangeModel model = importRule.getModels().get(0);
        String beType = MetaDataUtil.getBeTypeByMetadataId(model.getSource().getSourceMetadataId());
        BefSessionOperator befSessionOperator = new BefSessionOperator();
        return befSessionOperator.getBefLcp(beType);
    }

    /**
     * 解析导入导出规则
     *
     * @param model
     * @param rule
     * @return
     * @throws IOException
     */
    public static DataImportExportRule resolveRuleModel(String model, DataImportExportRule rule) throws IOException {
        // The rule's current first model supplies the file-side names, which are carried onto the
        // fresh model built from the JSON text by matching ids.
        DataExchangeModel dataExchangeModel = rule.getModels().get(0);
        ObjectMapper mapper = new ObjectMapper();
        JsonNode jsonNode = mapper.readTree(model);
        DataExchangeModel newModel = new DataExchangeModel(jsonNode);
        resolveModelObj(newModel.getMainObject(), dataExchangeModel.getMainObject());
        // Once the names are carried over, the model list is replaced by a one-element list with
        // the new model, so the old model and any others are dropped; the passed rule is changed
        // and returned.
        rule.setModels(new ArrayList<DataExchangeModel>() {{
            add(newModel);
        }});
        return rule;
    }

    /**
     * 规则模型中的对象传递。将之前解析还原的模型，重新给新的模型赋值
     *
     * @param newObject
     * @param dataExchangeObject
     */
    private static void resolveModelObj(DataExchangeObject newObject, DataExchangeObject dataExchangeObject) {

        // The file object name is copied unconditionally; elements and children are matched by id,
        // and new entries without a counterpart in the old object keep their own values.
        newObject.setFileObjectName(dataExchangeObject.getFileObjectName());
        if (newObject.getElements() != null && newObject.getElements().size() > 0) {
            List<DataExchangeElement> dataExchangeElements = dataExchangeObject.getElements();
            for (DataExchangeElement element : newObject.getElements()) {
                // Each new element searches the old list linearly and takes the first old element
                // with an equal id.
                DataExchangeElement ele = dataExchangeElements.stream().filter(e -> e.getId().equals(element.getId())).findFirst().orElse(null);
                if (ele != null) {
                    element.setFileElementName(ele.getFileElementName());
                    resolveElement(element, ele);
                }
            }
        }
        if (newObject.getChildrenDeo() != null && newObject.getChildrenDeo().size() > 0) {
            for (DataExchangeObject childObj : newObject.getChildrenDeo()) {
                // Children are matched by getID on both sides and processed recursively, carrying
                // names down the whole object tree.
                DataExchangeObject obj =
                        dataExchangeObject.getChildrenDeo().stream().filter(o -> o.getID().equals(childObj.getID())).findFirst()
                                .orElse(null);
                if (obj != null) {
                    resolveModelObj(childObj, obj);
                }
            }
        }
    }

    /**
     * 规则模型中的字段传递将之前解析还原的模型，重新给新的模型赋值
     *
     * @param newElement
     * @param element
     */
    private static void resolveElement(DataExchangeElement newElement, DataExchangeElement element) {
        // Enum values are taken from the old element only when the new one already has a non-empty
        // list; an empty or absent list stays as it is.
        if (newElement.getContainEnumValues() != null && newElement.getContainEnumValues().size() > 0) {
            newElement.setContainEnumValues(element.getContainEnumValues());
        }
        if (newElement.getUdtElements() != null && newElement.getUdtElements().size() > 0) {
            // UDT sub-elements are matched by id, take the old file element name and recurse for
            // nested UDT structures.
            for (DataExchangeElement childEle : newElement.getUdtElements()) {
                DataExchangeElement ele = element.getUdtElements().stream().filter(e -> e.getId().equals(childEle.getId())).findFirst().orElse(null);
                if (ele != null) {
                    childEle.setFileElementName(ele.getFileElementName());
                    resolveElement(childEle, ele);
                }
            }
        }
    }
}
