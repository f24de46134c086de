/*
 * Fills an ExtractionServiceRule from an import/export rule and its Excel input step. The
 * business-entity type comes from the first model's source metadata id. The character set is
 * copied from the step, the file extension is mapped to a FileVersion, and the sheet layout is
 * copied from the first sheet rule. Organize change is switched off for a Comp-mode database
 * update step that has it disabled. Last, the model is converted to a common service model; a
 * failed validation of that conversion is returned as the result.
 */
package com.caldanor.edp.dxc.excel.extraction.common;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.common.ExcelVersion;
import com.caldanor.edp.dataie.entity.commonstep.ExecuteStrategy;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.DatabaseInputStep;
import com.caldanor.edp.dataie.entity.step.ExcelInputStep;
import com.caldanor.edp.dataie.entity.tablerule.ExcelSheetInputRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.excel.common.ModelConvertSerUtil;
import com.caldanor.edp.dxc.common.excel.utils.MetaDataUtil;
import com.caldanor.edp.dxc.entity.ie.common.FileVersion;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceModel;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionServiceRule;

import java.util.List;

public class RuleGenerator {
    public RuleGenerator() {

    }

    /**
     * Expects at least one model, and at least one sheet rule in excelStep. The result is
     * successful only when the model conversion validates. On failure, extractionRule keeps the
     * type, charset, version and layout values already written, but gets no common service model.
     */
    public static CommonResult organizeExtractionRule(ExtractionServiceRule extractionRule,
                                                      DataImportExportRule rule, ExcelInputStep excelStep) {
        CommonResult commonResult = new CommonResult();
        // 模型转换
        DataExchangeModel model = rule.getModels().get(0);
        extractionRule.setBeType(MetaDataUtil.getBeTypeByMetadataId(model.getSource().getSourceMetadataId()));
        extractionRule.setCharacterSet(excelStep.getCharacter());
        extractionRule.setFileVersion(fileVersionConvert(excelStep.getImportFileExtension()));

        // 规则抽离与转换
        extractionAndConvertRule(extractionRule, excelStep.getInputSheetRules());

        // 组织变更
        // 保存步骤是COMP的不需要设置组织变更
        DatabaseInputStep dbStep = (DatabaseInputStep) rule.getSteps().stream().filter(t -> t.getStepType() == IEStepType.DataBaseUpdate).findAny().orElse(null);
        // Organize change is only ever turned off here. For example, Comp mode with
        // isOrganizeChange true leaves extractionRule's existing value as it was.
        if (dbStep != null && dbStep.getExecuteMode() == ExecuteStrategy.Comp && !dbStep.isOrganizeChange())
            extractionRule.setOrganizeChange(false);
        CommonServiceModel commonServiceModel = ModelConvertSerUtil.exchangeModel2DxcCommonModel(model);
        // The validation result is read only after the conversion call above, so the order of
        // these two lines matters.
        ValidateResult validateResult = ModelConvertSerUtil.validateResult.get();
        if (!validateResult.isSuccess()) {
            commonResult.convertValidateResult(validateResult);
            return commonResult;
        }
        // The converted model is attached only on success.
        extractionRule.setCommonServiceModel(commonServiceModel);
        commonResult.setSuccess(true);
        return commonResult;
    }

    /**
     * Copies only the first sheet rule's layout. The row and column numbers are copied unchanged;
     * ExcelExtractor later subtracts 1 from them, so they are 1-based.
     */
    private static void extractionAndConvertRule(ExtractionServiceRule extractionRule,
                                                 List<ExcelSheetInputRule> inputSheetRules) {
        ExcelSheetInputRule excelSheetInputRule = inputSheetRules.get(0);
        extractionRule.setContainColumnName(excelSheetInputRule.isContainColumnName());
        extractionRule.setColumnNameRowNum(excelSheetInputRule.getColumnNameRow());
        extractionRule.setDataStartColumnNum(excelSheetInputRule.getDataFirstCol());
        extractionRule.setDataStartRowNum(excelSheetInputRule.getDataFirstRow());
    }

    /**
     * Maps each ExcelVersion constant to the FileVersion of the same name; any other constant
     * yields UnKnown. A null argument makes the switch throw NullPointerException.
     */
    private static FileVersion fileVersionConvert(ExcelVersion importFileExtension) {
        FileVersion fileVersion = FileVersion.UnKnown;
        switch (importFileExtension) {
            case XLS:
                fileVersion = FileVersion.XLS;
                break;
            case XLSM:
                fileVersion = FileVersion.XLSM;
                break;
            case XLSX:
                fileVersion = FileVersion.XLSX;
                break;
            case ET:
                fileVersion = FileVersion.ET;
                break;
            case ETT:
                fileVersion = FileVersion.ETT;
                break;
            default:
        }
        return fileVersion;
    }
}
