/*
 * Validates a data import/export rule, builds an extraction context and a CSV extraction rule from
 * it, and runs a CsvExtractionExecutor over the given file, returning the executor's result. Setup
 * problems are reported as errors inside the returned CommonResult: a missing rule, no models, or
 * a missing or wrongly typed file-extract step. Unexpected exceptions are logged and rethrown as
 * DipCommonException. readDataByParentId stores a parent ID in the instance field for the length
 * of one readData call, and readData copies it into the context for child-table imports.
 */
package com.caldanor.edp.dxc.csv.extraction;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.CsvInputStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.excel.common.ModelConvertSerUtil;
import com.caldanor.edp.dxc.common.excel.utils.MetaDataUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.csv.extraction.controller.CsvExtractionExecutor;
import com.caldanor.edp.dxc.entity.ie.common.FileVersion;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceModel;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionServiceRule;
import com.caldanor.edp.dxc.spi.extraction.AbstractFileExtractionExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.Map;

/**
 * csv数据导入服务
 */
public class CsvReadSrv implements ICsvReadSrv
{
	/**
	 * Parent ID copied into each extraction context. It is null except while readDataByParentId is
	 * running, which clears it in a finally block.
	 */
	private String parentId = null;

	public CommonResult readData(DataImportExportRule dataImportExportRule, String filePath, Map<String, Object> sparam) {
		CommonResult commonResult = new CommonResult();
		try {
			if (dataImportExportRule == null) {
				commonResult.addException2ExceptionList("传入的表单导入导出实体为空", ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_Excel_EntityEmpty);
				return commonResult;
			}

			if (dataImportExportRule.getModels() == null || dataImportExportRule.getModels().isEmpty()) {
				String errorMsg = "Csv抽取，获取数据交换模型为空！";
				commonResult.addException2ExceptionList(errorMsg, ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_Excel_ModelNull);
				return commonResult;
			}

			ExtractionContext extractionContext = new ExtractionContext();
			extractionContext.setParentId(this.parentId);
			// Import-form mode depends on whether the rule has a DataBaseUpdate step: with none,
			// importForm is true; with one, it is false.
			CommonStep dbStep = dataImportExportRule.getSteps().stream().filter(p -> p.getStepType() == IEStepType.DataBaseUpdate).findAny().orElse(null);
			if (dbStep == null) {
				extractionContext.setImportForm(true);
			} else {
				extractionContext.setImportForm(false);
			}

			// 获取csv拉取的实现类
			AbstractFileExtractionExecutor stepExe = new CsvExtractionExecutor();
			// findAny takes one FileExtract step, and the check below requires it to be a
			// CsvInputStep before it is cast.
			CommonStep eStep = dataImportExportRule.getSteps().stream().filter(p -> p.getStepType() == IEStepType.FileExtract).findAny().orElse(null);
			if (eStep == null) {
				commonResult.addException2ExceptionList("Csv抽取数据，获取到的步骤实体为空", ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_Excel_StepNull);
				return commonResult;
			}

			if (!(eStep instanceof CsvInputStep)) {
				commonResult.addException2ExceptionList("CsvLoad，从导入元数据获取到的步骤实体类型不正确", ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_Excel_StepTypeError);
				return commonResult;
			}
			CsvInputStep csvStep = (CsvInputStep) eStep;
			// The step's before, custom and after hooks are handed to the executor before getData
			// runs.
			stepExe.setDoBefore(csvStep.getDoBefore());
			stepExe.setCustomExtract(csvStep.getCustomComponents());
			stepExe.setDoAfter(csvStep.getDoAfter());

			// 整理客户端所需要的文件拉取及数据抽取的服务规则
			ExtractionServiceRule extractionRule = new ExtractionServiceRule();
			// The result is replaced by the rule-building outcome, so a failed model validation
			// returns its messages without any extraction.
			commonResult = organizeExtractionRule(extractionRule, dataImportExportRule, csvStep);
			if (!commonResult.isSuccess()) {
				return commonResult;
			}

			DxcLogHelper.info("执行csv数据抽取开始");
			long startMili = System.currentTimeMillis();

			// 执行Csv文件数据拉取抽取,并返回公共数据交换格式
			commonResult = stepExe.getData(extractionRule, extractionContext, filePath, sparam);

			// The second argument is the elapsed time in milliseconds since startMili.
			DxcLogHelper.info("执行csv数据抽取结束", System.currentTimeMillis() - startMili);

		} catch (Exception e) {
			String errorMessage = "csv数据导入抽取异常";
			DxcLogHelper.error(errorMessage, e);
			throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_Extraction_Error, errorMessage, e, ExceptionLevel.Error);
		}
		return commonResult;
	}

	public CommonResult readDataByParentId(DataImportExportRule dataImportExportRule, String filePath, String parentId, Map<String, Object> sparam) {
		CommonResult commonResult = new CommonResult();
		// An empty parent ID is rejected before the field is touched, so readData never runs in
		// child mode without one.
		if (parentId == null || parentId.isEmpty()) {
			DxcLogHelper.error("子表导入，传入的父级ID为空");
			commonResult.addI18nException2ExceptionList(ExceptionCodeDefineUtil.Import_Excel_ParentIdNull);
			return commonResult;
		}
		this.parentId = parentId;
		try {
			commonResult = readData(dataImportExportRule, filePath, sparam);
		} finally {
			// Clearing here keeps a later plain readData call from inheriting this parent ID, even
			// when readData throws.
			this.parentId = null;
		}
		return commonResult;
	}


	/**
	 * 获取文件拉取的服务规则
	 *
	 * @param extractionRule
	 * @param dataImportExportRule
	 * @param csvStep
	 * @return
	 */
	private CommonResult organizeExtractionRule(ExtractionServiceRule extractionRule, DataImportExportRule dataImportExportRule, CsvInputStep csvStep) {
		CommonResult commonResult = new CommonResult();
		// Only the first model of the rule is used; readData has already checked that at least one
		// exists.
		DataExchangeModel model = dataImportExportRule.getModels().get(0);
		extractionRule.setRuleId(dataImportExportRule.getId());
		// The business entity type is looked up from the source metadata ID of that model.
		extractionRule.setBeType(MetaDataUtil.getBeTypeByMetadataId(model.getSource().getSourceMetadataId()));
		extractionRule.setCharacterSet(csvStep.getCharacter());
		extractionRule.setFileVersion(FileVersion.CSV);

		// 获取导入数据交换模型
		CommonServiceModel commonServiceModel = ModelConvertSerUtil.exchangeModel2DxcCommonModel(model);
		// The validation outcome of the conversion is read from ModelConvertSerUtil. On failure
		// its messages go into the result and the converted model is left unset.
		ValidateResult validateResult = ModelConvertSerUtil.validateResult.get();
		if (!validateResult.isSuccess()) {
			commonResult.convertValidateResult(validateResult);
			return commonResult;
		}
		extractionRule.setCommonServiceModel(commonServiceModel);
		// Success is set only after the converted model has been attached to the rule.
		commonResult.setSuccess(true);
		return commonResult;
	}

}
