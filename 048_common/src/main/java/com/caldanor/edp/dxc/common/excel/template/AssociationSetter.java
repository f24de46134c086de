/*
 * Builds the drop-down help for an association column of an Excel template. getAssRefData queries
 * the referenced business entity through a BEF session and turns each entity into one row of
 * AssInfo cells: display value, ID, the remaining UDT fields (custom-component or enum-name values
 * where they apply), then the values of the cascade preposition columns. setAssHelpData clears a
 * hidden helper sheet and then takes one of two paths. Without cascade help it writes those rows
 * as they are and attaches one list validation. With cascade help it sorts and groups the rows by
 * their trailing preposition value, defines one workbook name per group, and gives each template
 * row an INDIRECT validation that picks the group from the preposition's hidden column.
 */
package com.caldanor.edp.dxc.common.excel.template;

import com.caldanor.edp.bef.api.be.IBEService;
import com.caldanor.edp.cdf.component.api.service.ComponentInvokeService;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.condition.ExpressCompareType;
import com.caldanor.edp.cef.entity.condition.ExpressRelationType;
import com.caldanor.edp.cef.entity.condition.ExpressValueType;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.dataie.entity.common.ActualParameter;
import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dxc.common.domain.BaseCustomCascadeHelpComponent;
import com.caldanor.edp.dxc.common.excel.common.BefSessionOperator;
import com.caldanor.edp.dxc.common.excel.common.VbaCode;
import com.caldanor.edp.dxc.common.excel.common.VbaCodeContent;
import com.caldanor.edp.dxc.common.excel.utils.CommonParamUtil;
import com.caldanor.edp.dxc.common.excel.utils.MetaDataUtil;
import com.caldanor.edp.dxc.common.excel.utils.SheetPageUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.common.DxcCascadeHelpInfo;
import com.caldanor.edp.dxc.entity.ie.common.FileVersion;
import com.caldanor.edp.dxc.entity.ie.common.HelpFilterCondition;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.model.AssociationElement;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.DxcAssociation;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.DxcEnumValue;

import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataValidation;
import org.apache.poi.ss.usermodel.DataValidationConstraint;
import org.apache.poi.ss.usermodel.DataValidationHelper;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddressList;

// 设置模板的关联型帮助
public class AssociationSetter {
	/**
	 * Rows are fetched before the helper sheet is touched. Any exception, including a
	 * DipCommonException from the helpers, is rewrapped with the set-association-help error code.
	 */
	public void setAssHelpData(Workbook workbook, Sheet currentSheet, CommonServiceElement element, int currentColIdx, Map<String, String> helpIdColumns, FileVersion fileType,String sheetSmartName,VbaCode vbaCode) {
		try {
			DxcLogHelper.debug(String.format("设置字段{%s}关联帮助", element.getFileElementName()));
			List<List<AssInfo>> assColumnData = getAssRefData(element);
			SheetPageUtil.checkAndClearSheet(workbook, sheetSmartName);
			Sheet sheetSmart = SheetPageUtil.getOrCreateSheet(workbook, sheetSmartName);
			// The helper sheet is hidden; the template reaches it only through validations and
			// named ranges.
			workbook.setSheetHidden(workbook.getSheetIndex(sheetSmart), true);

			//先写入关联帮助的数据
			if (element.getDxcCascadeHelpInfos() != null && element.getDxcCascadeHelpInfos().size() > 0) {
				// TODO 级联帮助暂时只考虑一个业务前置的情况
				String prepositionId = element.getDxcCascadeHelpInfos().get(0).getPrepositionId();
				// Only the first cascade entry's preposition is used. helpIdColumns maps it to the
				// column letter that the INDIRECT formula reads. Without a mapped column, no data
				// or validation is written for this column, but the clear info below is still
				// registered.
				String prepositonHiddenColumn = helpIdColumns.get(prepositionId);
				if (prepositonHiddenColumn != null) {
					cascadeHelpWrite(assColumnData, workbook, currentSheet, sheetSmart, currentColIdx, prepositonHiddenColumn, fileType);
				}

				//同时添加业务前置的清空脚本
				VbaCodeContent vbaCodeContent = vbaCode.getVbaCodeContentMap().get(prepositionId);
				if (vbaCodeContent != null) {
					// currentColIdx is 0-based, so the 1-based column number is passed to the
					// preposition's VBA content, and the updated content is stored back under the
					// same key.
					VbaSetHelper.addClearContentInfo(vbaCodeContent,currentColIdx + 1);
					vbaCode.getVbaCodeContentMap().put(prepositionId,vbaCodeContent);
				}
			} else {
				// 将关联帮助的数据写入智能页签
				writeAssData(assColumnData, workbook, sheetSmart,fileType);
				// 模板单元格设置关联帮助数据使用
				SheetPageUtil.setHelpValidation(workbook, currentSheet, sheetSmart, currentColIdx, fileType);
			}
		} catch (Exception e) {
			String errorMessage = "设置模板关联帮助异常";
			DxcLogHelper.error(errorMessage, e);
			throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_SetAssocHelp_Error, errorMessage, e,
					ExceptionLevel.Error);
		}
	}

	private void cascadeHelpWrite(List<List<AssInfo>> assColumnData, Workbook workbook, Sheet currentSheet, Sheet sheetSmart, int currentColIdx, String prepositonHiddenColumn, FileVersion fileType) {
		// No rows means no names and no validations for this column.
		if (assColumnData.size() <= 0) {
			return;
		}
		//将数据按照关联前置字段的值排序，空值排在最前
		assColumnData.sort(Comparator.comparing((List<AssInfo> assInfos) -> {
			// The sort key is the last cell of the row, which addCascadeData appends from the
			// preposition column. Null keys sort first, so they form one leading block.
			Object preAssData = assInfos.get(assInfos.size() - 1).getData();
			return preAssData == null ? null : preAssData.toString();
		}, Comparator.nullsFirst(Comparator.<String>naturalOrder())));

		//将所有数据写入页签
		Map<String, CellStyle> cellStyleMap = SheetPageUtil.getCellStyleMap(workbook);
		String sheetSmartName = sheetSmart.getSheetName();
		String locationId = "START";
		// startRowNum is the 1-based Excel row where the current group begins; sheet row index i
		// is Excel row i+1.
		int startRowNum = 1;//Excel行号从1开始
		for (int i = 0; i < assColumnData.size(); i++) {
			List<AssInfo> assInfos = assColumnData.get(i);

			//先写入当前行的数据
			for (int j = 0; j < assInfos.size(); j++) {
				AssInfo assInfo = assInfos.get(j);
				SheetPageUtil.writeData2Cell(cellStyleMap, SheetPageUtil.getOrCreateCell(sheetSmart, i, j), assInfo.getData(), assInfo.getDataType(), fileType);
			}

			//判断当前行是否是新的一组数据
			Object data = assInfos.get(assInfos.size() - 1).getData();
			// Leading null rows belong to no group, so each one pushes the first group's start
			// down one row.
			if (data == null) {
				startRowNum++;
			} else {
				String preAssColumnId = data.toString();
				// A key change closes the previous group, which spans Excel rows startRowNum to i.
				// Example: sorted keys [null, A, A, B] give startRowNum 2 after the null row, then
				// a name for A over rows 2-3 when B appears at i=3, then B over row 4 after the
				// loop.
				if (!locationId.equals(preAssColumnId) && !"START".equals(locationId)) {
					//设置名称管理器
					setNameManger(workbook, sheetSmartName, locationId, startRowNum, i);
					startRowNum = i + 1;
				}
				locationId = preAssColumnId;
			}
		}
		//最后一组需要设置名称管理器
		if(!"START".equals(locationId)){
			// If every key was null, locationId is still START, no group exists and no name is
			// created.
			setNameManger(workbook, sheetSmartName, locationId, startRowNum, assColumnData.size());
		}

		//自定义的帮助字段添加选择
		for (int i = 0; i < CommonParamUtil.DATA_VALIDATE_NUM; i++) { //需要所有的行都添加
			// One validation per row, covering sheet rows 1 to DATA_VALIDATE_NUM and skipping
			// header row 0, because each formula references its own row.
			CellRangeAddressList regions = new CellRangeAddressList(i + 1, i + 1, currentColIdx, currentColIdx);
			// Excel row i+2 is the same row as 0-based index i+1. SUBSTITUTE turns hyphens into
			// underscores exactly as setNameManger does, so a preposition value a-b resolves to
			// the name _<sheet>_a_b.
			String formula = String.format("INDIRECT(\"_%s_\"&SUBSTITUTE($%s$%d,\"-\",\"_\"))", sheetSmartName, prepositonHiddenColumn, i + 2);
			DataValidationHelper validationHelper = currentSheet.getDataValidationHelper();
			DataValidationConstraint validationConstraint = validationHelper.createFormulaListConstraint(formula);
			DataValidation dataValidation = validationHelper.createValidation(validationConstraint, regions);
			currentSheet.addValidationData(dataValidation);
		}
	}

	//设置名称管理器
	private void setNameManger(Workbook workbook, String sheetSmartName, String locationId, int startRowNum, int endRowNum) {
		String rangeName = "_" + sheetSmartName + "_" + locationId;
		// Hyphens are replaced so the name matches what the INDIRECT formula builds. Two
		// preposition values that differ only by '-' versus '_' therefore map to the same name and
		// hit the duplicate check below.
		rangeName = rangeName.replace('-','_');
		// An existing name with this text stops the build with an error rather than being
		// redefined.
		if(workbook.getName(rangeName)!=null){
			String errorMessage = "设置模板关联帮助存在重复名称管理器" + rangeName;
			DxcLogHelper.error(errorMessage);
			throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_SetAssocHelp_Error, errorMessage, null,
					ExceptionLevel.Error);
		}
		Name range = workbook.createName();
		range.setNameName(rangeName);
		// The range covers only column A, the display values, which become the drop-down items.
		range.setRefersToFormula(sheetSmartName + "!$A$" + startRowNum + ":$A$" + endRowNum);
	}

	/**
	 * 将关联帮助信息写入智能页签
	 * @param assColumnData
	 * @param workbook
	 * @param sheetSmart
	 * @param fileType
	 */
	public void writeAssData(List<List<AssInfo>> assColumnData, Workbook workbook, Sheet sheetSmart, FileVersion fileType) {
		try {
			// Rows are written from A1 in list order, one entity per row, so column A holds the
			// display value.
			if (assColumnData.size() <= 0) return;
			// 写入关联字段的数据,从第一行第一列开始写
			final int startRow = 0;
			final int startCol = 0;

			//关联字段的数据
			int i = 0;
			Map<String, CellStyle> cellStyleMap = SheetPageUtil.getCellStyleMap(workbook);
			for (List<AssInfo> assInfos : assColumnData) {
				for (int j = 0; j < assInfos.size(); j++) {
					AssInfo assInfo = assInfos.get(j);
					SheetPageUtil.writeData2Cell(cellStyleMap, SheetPageUtil.getOrCreateCell(sheetSmart, startRow + i, startCol + j), assInfo.getData(), assInfo.getDataType(),fileType);
				}
				//多写一个空列
				SheetPageUtil.writeData2Cell(cellStyleMap, SheetPageUtil.getOrCreateCell(sheetSmart, startRow + i, startCol + assInfos.size()), null, DataType.String,fileType);
				i++;
			}
		} catch (Exception e) {
			String errorMessage = "关联帮助页写数据异常";
			DxcLogHelper.error(errorMessage, e);
			throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_WriteAssocData_Error, errorMessage, e,
					ExceptionLevel.Error);
		}
	}

	/**
	 * 获取模板关联帮助数据
	 * @param element
	 * @return 关联帮助数据，每个实体数据一行
	 */
	public List<List<AssInfo>> getAssRefData(CommonServiceElement element) {
		List<List<AssInfo>> result = new ArrayList<>();
		try {
			// 这里是调用元数据获取对应的BE内容
			DxcAssociation association = element.getDxcAssociation();
			// Both lookups use assDisplayFieldId. The ref element is only checked for presence,
			// while the UDT element supplies the code and data type of the display cell.
			AssociationElement assColumnElement = association.getRefElements().stream().filter(ase -> ase.getId().equals(element.getAssDisplayFieldId())).findAny().orElse(null);
			DxcCommonElement assDisplayElement = element.getUdtElements().stream().filter(t -> t.getId().equals(element.getAssDisplayFieldId())).findAny().orElse(null);
			if (assColumnElement == null || assDisplayElement == null) {
				String errorMessage = "获取关联显示字段为空";
				DxcLogHelper.error(errorMessage);
				throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_GetAssRefData_Error, errorMessage, null,
						ExceptionLevel.Error);
			}
			IBEService lcp;
			// The referenced model's generated config ID selects the BEF service that is queried.
			String configId = MetaDataUtil.getBeMetaData(association.getRefModelId()).getGeneratedConfigID();
			BefSessionOperator befSessionOperator = new BefSessionOperator();
			lcp = befSessionOperator.getBefLcp(configId);

			EntityFilter filter = new EntityFilter();
			// An empty condition list gives an unfiltered query; a null list fails inside the
			// conversion and is wrapped below.
			filter.setFilterConditions(convertHelpFilterConditions(element.getHelpFilterConditions()));
			List<IEntityData> entityDataList = lcp.query(filter);

			//获取自定义级联帮助的数据(如果存在)
			Map<String,Map<String,Object>> customData = new HashMap<>();
			// Custom values come only from the first cascade entry's components and are keyed by
			// field ID, then by entity ID.
			if(element.getDxcCascadeHelpInfos()!=null&&element.getDxcCascadeHelpInfos().size()>0){
				List<ServiceComponent> comps = element.getDxcCascadeHelpInfos().get(0).getCustomPreAssColumnComp();
				if(comps != null && comps.size() > 0){
					customData = customCascadeHelpData(entityDataList,element,comps);
				}
			}

			for (IEntityData entityData : entityDataList) {
				// 提取显示字段和id字段,内部预留字段,不需要特殊处理
				List<AssInfo> assInfos = new ArrayList<>();
				Object assDisplay = getChildData(element.getCode(), assDisplayElement.getCode(), entityData);// 拿出来的是object类型
				// Cell order per row is fixed: display value, ID, then the other fields.
				// writeAssData and the cascade names rely on the display value being in column A.
				Object assId = entityData.getValue("ID");
				assInfos.add(new AssInfo(assDisplay, assDisplayElement.getDataType()));
				assInfos.add(new AssInfo(assId, DataType.String));

				// 提取其余字段
				for (DxcCommonElement child : element.getUdtElements()) {
					if (child.getId().equals(assDisplayElement.getId())) {
						continue;
					}

					Object childData;
					// A field with custom data takes the component's value, or null when the
					// component gave none for this entity, and skips enum translation.
					if(customData.containsKey(child.getId())){
						childData = customData.get(child.getId()).get(entityData.getID());
					}else {
						childData = getChildData(element.getCode(), child.getCode(), entityData);
						// 枚举字段需要转为显示值
						if (childData != null && child.getContainEnumValues() != null && child.getContainEnumValues().size() > 0) {
							// Enum fields are matched by their stored value string and replaced by
							// the enum name; an unmatched value is kept as it is.
							String enumValue = childData.toString();
							DxcEnumValue enumObject = child.getContainEnumValues().stream().filter(e -> e.getValue().equals(enumValue)).findFirst().orElse(null);
							if (enumObject != null) {
								childData = enumObject.getName();
							}
						}
					}
					assInfos.add(new AssInfo(childData, child.getDataType()));
				}
				// 添加级联帮助数据
				addCascadeData(element, assInfos, entityData);
				// Cascade values come after all regular fields, so they form the row's tail that
				// cascadeHelpWrite sorts on.
				result.add(assInfos);
			}
			return result;
		} catch (Exception e) {
			String errorMessage = "获取关联帮助数据异常";
			DxcLogHelper.error(errorMessage, e);
			throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_GetAssRefData_Error, errorMessage, e,
					ExceptionLevel.Error);
		}
	}

	/**
	 * Components run in list order and share one result map, so a later component can add to or
	 * overwrite what an earlier one wrote.
	 */
	private Map<String, Map<String,Object>> customCascadeHelpData(List<IEntityData> entityDataList, CommonServiceElement element,List<ServiceComponent> comps){
		Map<String, Map<String,Object>> result = new HashMap<>();
		try {
			long startMili = System.currentTimeMillis();
			//获取构件实例
			ComponentInvokeService componentInvokeService = SpringBeanUtils.getBean(ComponentInvokeService.class);
			for(ServiceComponent comp : comps){
				Object instance = componentInvokeService.getInstance(comp.getComponentId());
				// The entity list, element and result map are handed over through
				// BaseCustomCascadeHelpComponent setters, so any other instance type is rejected
				// before invocation.
				if(!(instance instanceof BaseCustomCascadeHelpComponent)){
					String errorMessage = "自定义级联帮助数据构件没有继承抽象类:BaseCustomCascadeHelpComponent";
					DxcLogHelper.info(errorMessage);
					throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_GetAssRefData_Error, errorMessage, null,
							ExceptionLevel.Error);
				}

				BaseCustomCascadeHelpComponent component = (BaseCustomCascadeHelpComponent)instance;
				component.setEntityDataList(entityDataList);
				component.setElement(element);
				component.setResult(result);
				// Actual parameter values are passed positionally, in their declared order.
				List<Object> paras = comp.getParameters().stream().map(ActualParameter::getValue).collect(Collectors.toList());
				componentInvokeService.invoke(component,comp.getComponentId(),comp.getMethodCode(),paras);
			}

			DxcLogHelper.info("执行自定义级联帮助数据构件，用时：", System.currentTimeMillis() - startMili);
			return result;
		} catch (Exception e) {
			String errorMessage = "执行自定义级联帮助数据构件异常！";
			DxcLogHelper.error(errorMessage, e);
			throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_GetAssRefData_Error, errorMessage, e,
					ExceptionLevel.Error);
		}
	}

	/**
	 * 添加级联帮助信息到assInfos中
	 * @param element
	 * @param assInfos
	 * @param entityData
	 */
	private void addCascadeData(CommonServiceElement element, List<AssInfo> assInfos, IEntityData entityData)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		// One String cell is appended per cascade entry whose preposition column is found among
		// the association's ref elements. Entries without a match add nothing, so row width can
		// vary.
		if (element.getDxcCascadeHelpInfos() != null && element.getDxcCascadeHelpInfos().size() > 0) {
			// 添加对应的级联帮助字段
			for (DxcCascadeHelpInfo assRelation : element.getDxcCascadeHelpInfos()) {
				AssociationElement preAssColumn = element.getDxcAssociation().getRefElements().stream().filter(e -> e.getId().equals(assRelation.getPrepositionAssociationColumnId())).findFirst().orElse(null);
				if (preAssColumn != null) {
					Object childData = getChildData(element.getCode(), preAssColumn.getCode(), entityData);
					assInfos.add(new AssInfo(childData, DataType.String));
				}
			}
		}
	}

	private Object getChildData(String elementCode, String childElementCode, IEntityData entityData) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		// The element's code prefix is stripped from the child code before the lookup.
		Object assData = entityData.getValue(getFieldCode(elementCode, childElementCode));
		//关联字段都需要取value值: 是枚举字段需要取index;是关联字段需要取id，其他字段只是进行了包装
		if (assData instanceof ICefData) {
			Class clz = assData.getClass();
			// Wrapped values are unwrapped by calling their public getValue method reflectively.
			Method method = clz.getMethod("getValue");
			assData = method.invoke(assData);
		}
		return assData;
	}

	/**
	 * Strips a leading code plus underscore. With code Dept, Dept_Name becomes Name, while
	 * DeptName, Dept and XDept_Name come back unchanged.
	 */
	private String getFieldCode(String code, String childCode) {
		int index = childCode.indexOf(code);
		if (index != 0 || childCode.length() <= code.length()) {
			return childCode;
		}
		if ('_' != childCode.charAt(code.length())) {
			return childCode;
		} else {
			return childCode.substring(code.length() + 1);
		}
	}

	private ArrayList<FilterCondition> convertHelpFilterConditions(List<HelpFilterCondition> helpFilterConditions) {
		ArrayList<FilterCondition> filterConditions = new ArrayList<>();
		for (int i = 0; i < helpFilterConditions.size(); i++) {
			HelpFilterCondition helpCondition = helpFilterConditions.get(i);

			FilterCondition filterCondition = new FilterCondition();

			filterCondition.setCompare(ExpressCompareType.forValue(helpCondition.getCompare()));
			filterCondition.setFilterField(helpCondition.getFilterField());
			// Bracket counts are the lengths of the bracket strings, so "((" gives 2 and null
			// gives 0.
			filterCondition.setlBracketCount(helpCondition.getLbracket() == null ? 0 : helpCondition.getLbracket().length());
			filterCondition.setRBracketCount(helpCondition.getRbracket() == null ? 0 : helpCondition.getRbracket().length());
			// The last condition gets an empty relation whatever is stored, since nothing follows
			// it.
			if (i == helpFilterConditions.size() - 1) { //最后一个
				filterCondition.setRelation(ExpressRelationType.Empty);
			} else {
				filterCondition.setRelation(ExpressRelationType.forValue(helpCondition.getRelation()));
			}
			filterCondition.setValue(helpCondition.getValue());
			// Every condition value is treated as a literal value expression.
			filterCondition.setExpresstype(ExpressValueType.Value);

			filterConditions.add(filterCondition);
		}
		return filterConditions;
	}
}
