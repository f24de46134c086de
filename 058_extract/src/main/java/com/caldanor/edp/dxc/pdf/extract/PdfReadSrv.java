/*
 * Validates an import/export rule and turns its PDF input settings into a PdfExtractionRule, then
 * hands that rule, the relative path and the parameters to the inherited getData of
 * PdfExtractExecutor. ReadData first checks the rule, its models and its steps, and it records
 * each problem in the returned CommonResult instead of throwing. The private converters then walk
 * the first model's main object and its children recursively. They pair each model object with its
 * PDF data area by refAOID and each PDF element with its model element by id. Only the first
 * model, the first input rule and the first PDF page are used.
 */
package com.caldanor.edp.dxc.pdf.extract;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeElement;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.model.DataExchangeObject;
import com.caldanor.edp.dataie.entity.step.PdfInputStep;
import com.caldanor.edp.dataie.entity.tablerule.PdfInputRule;
import com.caldanor.edp.dataie.entity.tablerule.pdfrule.PdfDataArea;
import com.caldanor.edp.dataie.entity.tablerule.pdfrule.PdfElement;
import com.caldanor.edp.dataie.entity.tablerule.pdfrule.PdfPage;
import com.caldanor.edp.dataie.entity.tablerule.pdfrule.PdfRange;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.excel.common.ModelConvertSerUtil;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.ElementObjectType;
import com.caldanor.edp.dxc.pdf.extract.common.PdfExtractExceptionCodeHelper;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPageAreaType;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfAreaType;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfDataArea;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfElement;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfPage;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfRange;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfRangeType;
import com.caldanor.edp.dxc.pdf.extract.rule.PdfExtractionRule;
import com.caldanor.edp.dxc.spi.extraction.AbstractFileExtractionExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PdfReadSrv implements IPdfReadSrv {

	/**
	 * Every failure path returns a CommonResult carrying an error entry; on success the result is
	 * the one getData returns, which replaces the local one.
	 */
	@Override
	public CommonResult ReadData(DataImportExportRule ieRule, String relativePath,Map<String, Object> params) {
		CommonResult commonResult = new CommonResult();
		try {
			if (ieRule == null) {
				commonResult.addException2ExceptionList("传入的表单导入导出实体为空", ExceptionLevel.Error,
						PdfExtractExceptionCodeHelper.IMPORT_PDF_RULE_NULL);
				return commonResult;
			}

			if (ieRule.getModels() == null || ieRule.getModels().isEmpty()) {
				commonResult.addException2ExceptionList("PDF抽取，获取数据交换模型为空！", ExceptionLevel.Error,
						PdfExtractExceptionCodeHelper.IMPORT_PDF_MODELNULL);
				return commonResult;
			}

			ExtractionContext extractionContext = new ExtractionContext();
			// A rule without any DataBaseUpdate step is treated as a form import; a rule with one
			// is not.
			CommonStep dbStep = ieRule.getSteps().stream()
					.filter(step1 -> step1.getStepType() == IEStepType.DataBaseUpdate).findAny().orElse(null);
			if (dbStep == null) {
				extractionContext.setImportForm(true);
			} else {
				extractionContext.setImportForm(false);
			}
			AbstractFileExtractionExecutor stepExe;
			stepExe = new PdfExtractExecutor();
			// If several FileExtract steps exist, findAny does not fix which one is returned.
			CommonStep eStep = ieRule.getSteps().stream()
					.filter(step -> step.getStepType() == IEStepType.FileExtract).findAny().orElse(null);
			if (eStep == null) {
				commonResult.addException2ExceptionList("PDF抽取数据，获取到的步骤实体为空", ExceptionLevel.Error,
						PdfExtractExceptionCodeHelper.IMPORT_PDF_STEPNULL);
				return commonResult;
			}

			// The step must be a PdfInputStep because its input sheet rules supply the PDF layout
			// converted below.
			if (!(eStep instanceof PdfInputStep)) {
				commonResult.addException2ExceptionList("PDFLoad，从导入元数据获取到的步骤实体类型不正确", ExceptionLevel.Error,
						PdfExtractExceptionCodeHelper.IMPORT_PDF_STEPTYPEERROR);
				return commonResult;
			}

			PdfInputStep step = (PdfInputStep) eStep;
			// The step's before and after hooks are set on the executor before getData runs.
			stepExe.setDoBefore(step.getDoBefore());
			stepExe.setDoAfter(step.getDoAfter());

			// 将下面的pdfRule变成公共的pdfExtractionRule的规则
			PdfExtractionRule extractionRule = pdfExtractionRule(ieRule, step);

			commonResult = stepExe.getData(extractionRule, extractionContext, relativePath,params);
		} catch (Exception exp) {
			String errorMessage = "PDF数据导入抽取异常";
			DxcLogHelper.error(errorMessage, exp);
			commonResult.addException2ExceptionList(errorMessage, ExceptionLevel.Error,
					ExceptionCodeDefineUtil.Import_Excel_Extraction_Error);
		}
		return commonResult;
	}

	/**
	 * Only the first model and the first input sheet rule are converted; an empty input rule list
	 * throws and ends in the catch of ReadData.
	 */
	private PdfExtractionRule pdfExtractionRule(DataImportExportRule ieRule, PdfInputStep step) {
		DataExchangeModel dem = ieRule.getModels().get(0);
		// 获取Pdf规则
		PdfInputRule pdfInputRule = step.getInputSheetRules().get(0);
		return getPdfRule(pdfInputRule, dem);
	}

	/**
	 * The built rule always holds exactly one page, made from the rule's first PDF page.
	 */
	private PdfExtractionRule getPdfRule(PdfInputRule rule, DataExchangeModel dem) {
		PdfExtractionRule pdfRule = new PdfExtractionRule();
		List<DxcPdfPage> pdfPages = new ArrayList<DxcPdfPage>();
		DxcPdfPage page = getPdfPage(rule.getPdfPages().get(0), dem);
		pdfPages.add(page);
		pdfRule.setPdfPages(pdfPages);
		return pdfRule;
	}

	/**
	 * The page takes its id, code and name from the model, and it takes its main area from the
	 * model's main object.
	 */
	private DxcPdfPage getPdfPage(PdfPage page, DataExchangeModel model) {
		DxcPdfPage pdfPage = new DxcPdfPage();
		pdfPage.setId(model.getId());
		pdfPage.setCode(model.getCode());
		pdfPage.setName(model.getName());

		DataExchangeObject deo = model.getMainObject();
		List<PdfDataArea> dataAreas = page.getDataAreas();
		DxcPdfDataArea area = getPdfDataArea(deo, dataAreas);
		pdfPage.setMainObject(area);

		return pdfPage;

	}

	/**
	 * Converts one model object and, recursively, its children. Each child is looked up in the
	 * same flat list of page areas, so the nesting comes from the model tree, not from the areas.
	 * For example, a main object with id A and one child B needs areas with refAOID A and B in the
	 * list.
	 */
	private DxcPdfDataArea getPdfDataArea(DataExchangeObject deo, List<PdfDataArea> dataAreas) {
		// get() throws NoSuchElementException when no area refers to this object's id.
		PdfDataArea area = dataAreas.stream().filter(t -> deo.getID().equals(t.getRefAOID())).findFirst().get();
		DxcPdfDataArea dataArea = new DxcPdfDataArea();

		// Area types outside the three known cases default to NotList.
		switch (area.getAreaType()) {
		case NotList:
			dataArea.setAreaType(DxcPdfAreaType.NotList);
			break;
		case Horizontal:
			dataArea.setAreaType(DxcPdfAreaType.Horizontal);
			break;
		case Vertical:
			dataArea.setAreaType(DxcPdfAreaType.Vertical);
			break;
		default:
			dataArea.setAreaType(DxcPdfAreaType.NotList);
			break;
		}

		DxcPdfRange areaRange = getPdfRange(area.getAreaRange());
		dataArea.setAreaRange(areaRange);

		dataArea.setId(area.getRefAOID());
		dataArea.setCode(deo.getCode());
		dataArea.setName(deo.getName());
		dataArea.setAreaNumber(area.getAreaNumber());
		dataArea.setAreaOffset(area.getAreaOffset());
		// Only Vertical maps to Vertical; every other page area type becomes Horizontal.
		switch (area.getPageAreaType()) {
		case Vertical:
			dataArea.setPageAreaType(DxcPageAreaType.Vertical);
			break;
		default:
			dataArea.setPageAreaType(DxcPageAreaType.Horizontal);
			break;
		}
		dataArea.setIdColumn(deo.getIdColumn());
		dataArea.setParentObjectId(deo.getParentObjectId());
		dataArea.setRefObjectName(deo.getRefObjectName());

		List<DxcCommonElement> pdfElements = new ArrayList<DxcCommonElement>();
		// Elements follow the order of the area's PDF elements, and model elements that have no
		// PDF element are left out. A PDF element whose id matches no model element makes get()
		// throw.
		for (PdfElement item : area.getPdfElements()) {
			DataExchangeElement dee = deo.getElements().stream()
					.filter(t -> item.getRefElementID().equals(t.getId())).findFirst().get();
			pdfElements.add(getPdfElement(dee, item));
		}
		dataArea.setElements(pdfElements);

		// 转换子对象
		dataArea.setChildrenDeo(new ArrayList<>());
		for (DataExchangeObject chiDeo : deo.getChildrenDeo()) {
			DxcPdfDataArea chiDataArea = getPdfDataArea(chiDeo, dataAreas);
			dataArea.getChildrenDeo().add(chiDataArea);
		}

		return dataArea;
	}

	/**
	 * Copies the position and size unchanged; only Image stays Image, and every other range type
	 * becomes String.
	 */
	private DxcPdfRange getPdfRange(PdfRange range) {
		DxcPdfRange pdfRange = new DxcPdfRange();
		pdfRange.setY(range.getY());
		pdfRange.setX(range.getX());
		pdfRange.setHeight(range.getHeight());
		pdfRange.setWidth(range.getWidth());
		switch (range.getRangeType()) {
		case Image:
			pdfRange.setRangeType(DxcPdfRangeType.Image);
			break;
		default:
			pdfRange.setRangeType(DxcPdfRangeType.String);
			break;
		}
		return pdfRange;
	}

	/**
	 * Merges a model element's definition with the PDF element's prefix, suffix and value range;
	 * the column id reuses the element id.
	 */
	private DxcPdfElement getPdfElement(DataExchangeElement dee, PdfElement ele) {
		DxcPdfElement pdfElement = new DxcPdfElement();
		pdfElement.setId(dee.getId());
		pdfElement.setCode(dee.getCode());
		pdfElement.setName(dee.getName());
		pdfElement.setLabelId(dee.getLabelId());
		pdfElement.setColId(dee.getId());
		// The enum is picked by index: a model data type whose getValue() is 2 becomes the third
		// DataType constant, and a value past the end throws ArrayIndexOutOfBoundsException.
		pdfElement.setDataType(DataType.values()[dee.getMDataType().getValue()]);
		pdfElement.setIsKey(dee.isKey());
		pdfElement.setObjectId(dee.getBelongDeObjectId());
		pdfElement.setModelId(dee.getBelongDeModelId());
		pdfElement.setLength(dee.getLength());
		pdfElement.setPrecision(dee.getPrecision());
		pdfElement.setIsRequire(dee.isRequire());
		// The object type uses the same index lookup as the data type.
		pdfElement.setObjectType(ElementObjectType.values()[dee.getObjectType().getValue()]);
		pdfElement.setDefaultValue(dee.getDefaultValue());
		pdfElement.setDxcAssociation(ModelConvertSerUtil.convertAssociation(dee.getChildAssociations()));
		pdfElement.setContainEnumValues(ModelConvertSerUtil.convertEnumList(dee.getContainEnumValues()));
		pdfElement.setIsUdt(dee.isUdt());
		pdfElement.setUdtId(dee.getUdtId());
		pdfElement.setUdtName(dee.getUdtName());
		pdfElement.setUdtPkgName(dee.getUdtPkgName());
		// Nested UDT elements are converted by convertElements, which recurses into their own UDT
		// elements.
		pdfElement.setUdtElements(convertElements(dee.getUdtElements()));
		pdfElement.setParentElementId(dee.getParentElementId());
		pdfElement.setIsAssociation(dee.isAssociation());
		pdfElement.setPrefix(ele.getPrefix());
		pdfElement.setSuffix(ele.getSuffix());
		DxcPdfRange valueRange = getPdfRange(ele.getValueRange());
		pdfElement.setValueRange(valueRange);
		return pdfElement;
	}

	/**
	 * A null or empty input gives an empty list. Unlike getPdfElement, these elements get the file
	 * element name and no prefix, suffix or value range.
	 */
	private static List<DxcCommonElement> convertElements(List<DataExchangeElement> elements) {
		List<DxcCommonElement> dxcCommonElements = new ArrayList<>();
		if (elements != null && elements.size() > 0) {
			for (DataExchangeElement e : elements) {
				DxcPdfElement pdfElement = new DxcPdfElement();
				pdfElement.setId(e.getId());
				pdfElement.setCode(e.getCode());
				pdfElement.setName(e.getName());
				pdfElement.setLabelId(e.getLabelId());
				pdfElement.setColId(e.getId());
				pdfElement.setDataType(DataType.values()[e.getMDataType().getValue()]);
				pdfElement.setIsKey(e.isKey());
				pdfElement.setObjectId(e.getBelongDeObjectId());
				pdfElement.setModelId(e.getBelongDeModelId());
				pdfElement.setLength(e.getLength());
				pdfElement.setPrecision(e.getPrecision());
				pdfElement.setIsRequire(e.isRequire());
				pdfElement.setObjectType(ElementObjectType.values()[e.getObjectType().getValue()]);
				pdfElement.setDefaultValue(e.getDefaultValue());
				pdfElement.setDxcAssociation(ModelConvertSerUtil.convertAssociation(e.getChildAssociations()));
				pdfElement.setContainEnumValues(ModelConvertSerUtil.convertEnumList(e.getContainEnumValues()));
				pdfElement.setIsUdt(e.isUdt());
				pdfElement.setUdtId(e.getUdtId());
				pdfElement.setUdtName(e.getUdtName());
				pdfElement.setUdtPkgName(e.getUdtPkgName());
				// The recursion ends at elements whose UDT element list is null or empty.
				pdfElement.setUdtElements(convertElements(e.getUdtElements()));
				pdfElement.setParentElementId(e.getParentElementId());
				pdfElement.setIsAssociation(e.isAssociation());
				pdfElement.setFileElementName(e.getFileElementName());

				dxcCommonElements.add(pdfElement);
			}
		}
		return dxcCommonElements;
	}
}
