/*
 * Converts business entity (BE) or view model (VO) metadata into the data import/export model, and
 * reads which file format a rule uses. dto2Metadata parses a DTO's JSON content into a
 * GspMetadata; buildDataExchangeModel then builds the model tree from that metadata's main object.
 * It does this through cmObj2DeObj, which converts each field with beEle2DeEle and recurses into
 * child objects. UDT fields pull their own metadata through getMetaData and expand its elements
 * with udtEle2DeEle. The concurrency field id travels only through a thread-local that
 * buildDataExchangeModel sets and clears around one build. getFileType works on its own, locating
 * a rule's file step, checking it, and mapping the Excel extension to FileType.
 */
package com.caldanor.edp.dataie.rule.manage.utils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.collection.GspAssociationCollection;
import com.caldanor.edp.cef.designtime.api.collection.GspEnumValueCollection;
import com.caldanor.edp.cef.designtime.api.collection.GspFieldCollection;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.designtime.api.element.GspEnumValue;
import com.caldanor.edp.cef.designtime.api.entity.GspCommonField;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.entity.GspCommonModel;
import com.caldanor.edp.das.commonmodel.entity.GspCommonObject;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.common.DipAssociation;
import com.caldanor.edp.dataie.entity.common.DipElementDataType;
import com.caldanor.edp.dataie.entity.common.DipElementObjectType;
import com.caldanor.edp.dataie.entity.common.DipEnumValue;
import com.caldanor.edp.dataie.entity.common.ExcelVersion;
import com.caldanor.edp.dataie.entity.common.RefElement;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeElement;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.model.DataExchangeObject;
import com.caldanor.edp.dataie.entity.model.DemSource;
import com.caldanor.edp.dataie.entity.step.ExcelInputStep;
import com.caldanor.edp.dataie.entity.step.ExcelOutPutStep;
import com.caldanor.edp.dataie.entity.step.common.FileInputStep;
import com.caldanor.edp.dataie.entity.step.common.FileOutputStep;
import com.caldanor.edp.dataie.rule.manage.domain.FileType;
import com.caldanor.edp.dataie.rule.manage.domain.RuleType;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataDto;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataHeader;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.udt.designtime.api.entity.ComplexDataTypeDef;
import com.caldanor.edp.udt.designtime.api.entity.element.UdtElement;

import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 构建数据IE元数据转换
 *
 */
public class DataIeMetaDataUtil {
	/**
	 * Holds the concurrency field id for the build running on the current thread. It is read by
	 * cmObj2DeObj and removed in buildDataExchangeModel's finally block, so a later build on a
	 * reused thread never sees an old id.
	 */
	private static final ThreadLocal<String> VERSION_ID = new ThreadLocal<>();
	/**
	 * getMetaData fills this shared field from SpringBeanUtils on first use whenever it is still
	 * null.
	 */
	@Autowired
	private static MetadataRTService rtService;

	/**
	 * 元数据DTO转换为metadata
	 *
	 * @param metadataDto
	 * @return
	 */
	public static GspMetadata dto2Metadata(MetadataDto metadataDto) {
		GspMetadata metadata = new GspMetadata();
		try {
			// The header has to exist before any getHeader() call below, otherwise every setter on
			// it would fail.
			metadata.setHeader(new MetadataHeader());
			metadata.getHeader().setId(metadataDto.getId());
			metadata.getHeader().setBizobjectID(metadataDto.getBizobjectID());
			metadata.getHeader().setCode(metadataDto.getCode());
			metadata.getHeader().setName(metadataDto.getName());
			metadata.getHeader().setNameSpace(metadataDto.getNameSpace());
			metadata.getHeader().setType(metadataDto.getType());
			metadata.getHeader().setFileName(metadataDto.getFileName());
			metadata.setRelativePath(metadataDto.getRelativePath());
			metadata.setExtendProperty(metadataDto.getExtendProperty());

			// The DTO content is a JSON string and is parsed into a typed model object.
			ObjectMapper objectMapper = new ObjectMapper();
			// The type is compared ignoring case; every other type value, including null, is
			// parsed as a view model.
			if ("GSPBusinessEntity".equalsIgnoreCase(metadataDto.getType())) {
				metadata.setContent(objectMapper.readValue(metadataDto.getContent(), GspBusinessEntity.class));
			} else {
				metadata.setContent(objectMapper.readValue(metadataDto.getContent(), GspViewModel.class));
			}
		} catch (Exception e) {
			// Any failure, such as a null DTO, malformed JSON or a type mismatch, surfaces as one
			// DipCommonException with code GSP_DIP_IE_8009 and the original cause kept.
			throw new DipCommonException("GSP_DIP_IE_8009", e, ExceptionLevel.Error, true);
		}
		return metadata;
	}

	/**
	 * 根据BE/VO元数据buildDataExchangeModel
	 *
	 * @param metadata
	 * @return
	 */
	public static DataExchangeModel buildDataExchangeModel(GspMetadata metadata, RuleType ruleType) {
		DataExchangeModel model = null;
		try {
			// The content must be a GspCommonModel; if it is not, the cast error is wrapped below
			// as GSP_DIP_IE_8010.
			GspCommonModel cm = (GspCommonModel) metadata.getContent();
			if (cm.getVersionContronInfo() != null) {
				// The concurrency field id is kept per thread for this build and set only when version
				// control info exists; cmObj2DeObj reads it to drop the concurrency field from import rules.
				VERSION_ID.set(cm.getVersionContronInfo().getVersionControlElementId());
			}
			DemSource source = new DemSource();
			source.setSourcePkgName(metadata.getHeader().getName());
			source.setSourceMetadataId(metadata.getHeader().getId());
			// sourceType starts at 1 and is overwritten by the branch below: 1 for a business
			// entity, 2 for anything else.
			source.setSourceType(1);
			source.setBeType(cm.getCode());

			if ("GSPBusinessEntity".equalsIgnoreCase(metadata.getHeader().getType())) {
				source.setSourceType(1);
				// Both branches take the generated config id from the concrete content type, so
				// the content must match the header type.
				GspBusinessEntity be = (GspBusinessEntity) metadata.getContent();
				source.setConfigId(be.getGeneratedConfigID());
			} else {
				source.setSourceType(2);
				GspViewModel vo = (GspViewModel) metadata.getContent();
				source.setConfigId(vo.getGeneratedConfigID());
			}
			model = new DataExchangeModel(source);
			// Each build gets a fresh random id, so converting the same metadata twice yields two
			// distinct models.
			model.setId(UUID.randomUUID().toString());
			model.setCode(cm.getCode());
			model.setName(cm.getName());
			// The whole object tree is produced here by recursion from the main object, all
			// sharing the same source and rule type.
			model.setMainObject(cmObj2DeObj(cm.getMainObject(), source, ruleType));
		} catch (Exception e) {
			// Errors from nested conversions also end up here, including the missing-UDT exception
			// from getMetaData.
			throw new DipCommonException("GSP_DIP_IE_8010", e, ExceptionLevel.Error, true);
		} finally {
			// Runs on success and failure alike, so the thread-local never outlives this build.
			VERSION_ID.remove();
		}
		return model;
	}

	/**
	 * 构建数据导入导出实体
	 *
	 * @param beObject
	 * @return
	 */
	private static DataExchangeObject cmObj2DeObj(GspCommonObject beObject, DemSource source, RuleType ruleType) {
		DataExchangeObject deObject = new DataExchangeObject();
		deObject.setID(beObject.getID());
		deObject.setCode(beObject.getCode());
		deObject.setName(beObject.getName());
		deObject.setRefObjectName(beObject.getRefObjectName());
		// The file-side object name starts as the object's display name.
		deObject.setFileObjectName(beObject.getName());
		// 设置每个数据集数据重复次数
		deObject.setRepeatBases(new ArrayList<>());
		// Only an object with a parent that has an id gets a parent id; the root gets an empty
		// string, not null.
		if (beObject.getParentObject() != null && beObject.getParentObject().getID() != null) {
			deObject.setParentObjectId(beObject.getParentObject().getID());
		} else {
			deObject.setParentObjectId("");
		}
		deObject.setElements(new ArrayList<>());
		for (IGspCommonField element : beObject.getContainElements()) {
			// 如果是并发控制字段,并且是导入规则则跳过
			if (element.getID().equals(VERSION_ID.get()) && ruleType == RuleType.DataImport)
				continue;
			boolean isKey = false;
			// An element is marked as key only when its id equals the element id of the object's
			// column-generate setting.
			if (element.getID().equals(beObject.getColumnGenerateID().getElementID())) {
				isKey = true;
			}
			DataExchangeElement deEle = beEle2DeEle((GspCommonField) element, isKey, source);
			// Top-level fields of an object have no parent element, which is marked by an empty
			// string.
			deEle.setParentElementId("");
			deEle.setBelongDeObjectId(beObject.getID());
			deEle.setBelongDeModelId(beObject.getBelongModelID());
			deObject.getElements().add(deEle);
		}
		deObject.setChildrenDeo(new ArrayList<>());
		if (beObject.getContainChildObjects() != null && beObject.getContainChildObjects().size() > 0) {
			for (IGspCommonObject object : beObject.getContainChildObjects()) {
				// The child's model id is overwritten on the source metadata object itself before
				// recursing, so the whole tree carries the main object's model id.
				object.setBelongModelID(beObject.getBelongModelID());
				DataExchangeObject deObj = cmObj2DeObj((GspCommonObject) object, source, ruleType);
				deObject.getChildrenDeo().add(deObj);
			}
		}
		deObject.setSource(source);
		return deObject;
	}

	/**
	 * 构建数据导入导出元素
	 *
	 * @param beElement
	 * @param isKey
	 * @return
	 */
	private static DataExchangeElement beEle2DeEle(GspCommonField beElement, boolean isKey, DemSource source) {
		// Converts one field. Association reference fields are converted by recursing into this
		// same method, and complex UDT members go through udtEle2DeEle.
		DataExchangeElement deElement = new DataExchangeElement();
		deElement.setId(beElement.getId());
		deElement.setCode(beElement.getCode());
		deElement.setName(beElement.getName());
		// 设置多语标识
		deElement.setLabelId(beElement.getLabelID());
		// Data and object types are mapped through their numeric enum values, so both enums must
		// keep matching values.
		deElement.setMDataType(DipElementDataType.forValue(beElement.getMDataType().getValue()));
		// 处理元数据中默认值为null逻辑
		String defaultValue = beElement.getDefaultValue();
		// A missing default and the literal text "null" both become "", e.g. "null" gives "" while
		// "0" stays "0".
		if (defaultValue != null && !"null".equals(defaultValue)) {
			deElement.setDefaultValue(defaultValue);
		} else {
			deElement.setDefaultValue("");
		}
		deElement.setMultiLanguage(beElement.getIsMultiLanguage());
		deElement.setLength(beElement.getLength());
		deElement.setPrecision(beElement.getPrecision());
		deElement.setObjectType(DipElementObjectType.forValue(beElement.getObjectType().getValue()));
		// childAssConvert copies each association into the integration format; an empty collection
		// gives an empty list.
		deElement.setChildAssociations(childAssConvert(beElement.getChildAssociations()));
		// 设置UDT/关联的子元素
		deElement.setUdtElements(new ArrayList<>());
		if (deElement.getChildAssociations() != null) {
			for (GspAssociation ass : beElement.getChildAssociations()) {
				for (IGspCommonField ref : ass.getRefElementCollection()) {
					// Reference fields are never keys. Their own associations and UDTs are
					// expanded by the same recursion.
					DataExchangeElement ele = beEle2DeEle((GspCommonField) ref, false, source);
					// The converted element takes the owner's prefix, e.g. element code "Org" with
					// reference "Name" gives "Org_Name"; the metadata's own element keeps its code.
					ele.setCode(String.format("%s_%s", beElement.getCode(), ref.getCode()));
					ele.setName(String.format("%s_%s", beElement.getName(), ref.getName()));
					ele.setFileElementName(ele.getName());
					// Links each expanded reference field back to this element, so the flat
					// udtElements list keeps its tree shape.
					ele.setParentElementId(deElement.getId());
					deElement.getUdtElements().add(ele);
				}
			}
		}
		deElement.setContainEnumValues(enumValuesConvert(beElement.getContainEnumValues()));
		deElement.setRequire(beElement.getIsRequire());
		// The file-side column name is this element's own name, set only after the reference
		// children have been built from it.
		deElement.setFileElementName(beElement.getName());
		deElement.setKey(isKey);
		deElement.setUdt(beElement.getIsUdt());
		deElement.setUdtId(beElement.getUdtID());
		deElement.setUdtName(beElement.getUdtName());
		deElement.setUdtPkgName(beElement.getUdtPkgName());
		if (beElement.getObjectType() == GspElementObjectType.Association) {
			deElement.setAssociation(true);
		} else {
			deElement.setAssociation(false);
		}
		if (beElement.getIsUdt()) {
			// getMetaData throws when the UDT metadata is missing, which aborts the whole build.
			IMetadataContent udtEle = DataIeMetaDataUtil.getMetaData(beElement.getUdtID()).getContent();
			// Only complex UDTs are expanded into child columns; any other UDT content adds
			// nothing here.
			if (udtEle instanceof ComplexDataTypeDef) {
				ComplexDataTypeDef cudt = (ComplexDataTypeDef) udtEle;
				for (IGspCommonField childEle : cudt.getElements()) {
					// Each member is prefixed with this element's name and code, e.g. element
					// "Addr" with member "City" gives code "Addr_City".
					DataExchangeElement deChildEle = udtEle2DeEle((UdtElement) childEle, deElement);
					deChildEle.setParentElementId(deElement.getId());
					deElement.getUdtElements().add(deChildEle);
				}
			}
		}
		deElement.setSource(source);
		// Help, expression, format and filter settings start empty, to be filled in later on the
		// rule.
		deElement.setAssHelpId("");
		deElement.setExpression("");
		deElement.setFormat("");
		deElement.setHelpFilterConditions(new ArrayList<>());
		return deElement;
	}

	/**
	 * UDT字段构建数据导入导出元素
	 *
	 * @param ele
	 * @param parentElement
	 * @return
	 */
	private static DataExchangeElement udtEle2DeEle(UdtElement ele, DataExchangeElement parentElement) {
		// Builds one UDT member column. Nested members come only from the element's own
		// associations and child elements; no further UDT metadata is loaded here.
		DataExchangeElement de = new DataExchangeElement();
		de.setId(ele.getId());
		de.setKey(false);
		de.setRequire(ele.getIsRequire());
		de.setUdt(ele.getIsUdt());
		de.setLabelId(ele.getLabelID());
		de.setLength(ele.getLength());
		// Name and code take the parent's prefix, e.g. parent "Addr" and member "City" give
		// "Addr_City".
		de.setName(String.format("%s_%s", parentElement.getName(), ele.getName()));
		de.setCode(String.format("%s_%s", parentElement.getCode(), ele.getCode()));
		de.setMDataType(DipElementDataType.forValue(ele.getMDataType().getValue()));
		de.setContainEnumValues(enumValuesConvert(ele.getContainEnumValues()));
		de.setObjectType(DipElementObjectType.forValue(ele.getObjectType().getValue()));
		de.setPrecision(ele.getPrecision());
		de.setUdtId(ele.getUdtID());
		de.setUdtName(ele.getUdtName());
		de.setUdtPkgName(ele.getUdtPkgName());
		de.setParentElementId(parentElement.getId());
		// The file column name is the prefixed name, not the raw member name.
		de.setFileElementName(de.getName());
		if (ele.getObjectType() == GspElementObjectType.Association) {
			de.setAssociation(true);
		} else {
			de.setAssociation(false);
		}
		de.setChildAssociations(childAssConvert(ele.getChildAssociations()));
		de.setUdtElements(new ArrayList<>());
		if (ele.getChildAssociations() != null) {
			for (GspAssociation asso : ele.getChildAssociations()) {
				for (IGspCommonField ref : asso.getRefElementCollection()) {
					// Association references must be UdtElement instances. They are prefixed with
					// de, e.g. "Addr_City" and ref "Code" give "Addr_City_Code".
					DataExchangeElement refEle = udtEle2DeEle((UdtElement) ref, de);
					refEle.setParentElementId(de.getId());
					de.getUdtElements().add(refEle);
				}
			}
		}
		// Child elements are converted the same way, then their code is adjusted as described
		// below.
		if (ele.getChildElements() != null) {
			for (IGspCommonField chiUdtEle : ele.getChildElements()) {
				DataExchangeElement chiEle = udtEle2DeEle((UdtElement) chiUdtEle, de);
				// The code is reset to parentElement's prefix instead of de's, e.g. parentElement "Addr", de
				// "Addr_City", child "Zip" gives code "Addr_Zip" while the name stays
				// "Addr_City_Zip".
				chiEle.setCode(String.format("%s_%s", parentElement.getCode(), chiUdtEle.getCode()));
				chiEle.setParentElementId(de.getId());
				de.getUdtElements().add(chiEle);
			}
		}
		return de;
	}

	/**
	 * 获取元数据
	 *
	 * @param metadataId
	 * @return
	 */
	public static GspMetadata getMetaData(String metadataId) {
		// Lazy lookup on a static field shared by all callers; after the first successful lookup
		// the bean is reused.
		if (rtService == null) {
			rtService = SpringBeanUtils.getBean(MetadataRTService.class);
		}

		GspMetadata metaData = rtService.getMetadata(metadataId);
    	if(metaData==null) {
    		// A missing metadata is reported with an empty error code and a message that includes
    		// the requested id.
    		throw new DipCommonException("", "未获取到元数据，元数据ID："+metadataId, null, ExceptionLevel.Error, true);
    	}
		return metaData;

	}

	/**
	 * 枚举数据转换（元数据/集成格式）
	 *
	 * @param containEnumValues
	 * @return
	 */
	private static List<DipEnumValue> enumValuesConvert(GspEnumValueCollection containEnumValues) {
		// Copies each enum value field by field, keeping the source order; an empty collection
		// gives an empty list.
		List<DipEnumValue> enumValueList = new ArrayList<>();
		for (GspEnumValue va : containEnumValues) {
			DipEnumValue dipEnumValue = new DipEnumValue();
			dipEnumValue.setName(va.getName());
			dipEnumValue.setValue(va.getValue());
			dipEnumValue.setIndex(va.getIndex());
			dipEnumValue.setDefaultEnum(va.getIsDefaultEnum());
			dipEnumValue.setStringIndex(va.getStringIndex());
			dipEnumValue.setI18nResourceInfoPrefix(va.getI18nResourceInfoPrefix());
			enumValueList.add(dipEnumValue);
		}
		return enumValueList;
	}

	/**
	 * 转换关联（元数据/集成格式）
	 *
	 * @param childAssociations
	 * @return
	 */
	private static List<DipAssociation> childAssConvert(GspAssociationCollection childAssociations) {
		// Each association becomes a DipAssociation, with its reference fields flattened by
		// refEleConvert.
		List<DipAssociation> childAssList = new ArrayList<>();
		for (GspAssociation ass : childAssociations) {
			DipAssociation dipAssociation = new DipAssociation();
			dipAssociation.setId(ass.getId());
			dipAssociation.setRefModelId(ass.getRefModelID());
			dipAssociation.setRefModelCode(ass.getRefModelCode());
			dipAssociation.setRefModelName(ass.getRefModelName());
			dipAssociation.setRefElementCollection(refEleConvert(ass.getRefElementCollection()));
			childAssList.add(dipAssociation);
		}
		return childAssList;
	}

	/**
	 * 参照字段转换
	 *
	 * @param refElementCollection
	 * @return
	 */
	private static List<RefElement> refEleConvert(GspFieldCollection refElementCollection) {
		// Copies only the reference fields' descriptive properties and does not recurse into their
		// associations or UDTs.
		List<RefElement> refElements = new ArrayList<>();
		for (IGspCommonField ref : refElementCollection) {
			RefElement refElement = new RefElement();
			refElement.setId(ref.getID());
			refElement.setCode(ref.getCode());
			refElement.setName(ref.getName());
			refElement.setUdt(ref.getIsUdt());
			refElement.setRef(ref.getIsRef());
			refElement.setUdtName(ref.getUdtName());
			refElement.setUdtPkgName(ref.getUdtPkgName());
			refElement.setLabelId(ref.getLabelID());
			refElement.setUdtId(ref.getUdtID());
			refElements.add(refElement);
		}
		return refElements;
	}

	/**
	 * 判断文件格式
	 *
	 * @param rule
	 */
	public static FileType getFileType(DataImportExportRule rule, RuleType ruleType) {
		FileType fileType;
		// Import rules read the FileExtract step and export rules read the FileUpdate step.
		// findAny takes any one matching step.
		if (ruleType == RuleType.DataImport) {
			CommonStep eStep = rule.getSteps().stream().filter(step -> step.getStepType() == IEStepType.FileExtract)
					.findAny().orElse(null);
			FileInputStep fileInputStep = (FileInputStep) eStep;
			// checkStep rejects file types other than Excel and WPS before the cast to the
			// Excel-specific step class.
			checkStep(fileInputStep.getType());
			ExcelInputStep excelStep = (ExcelInputStep) fileInputStep;
			// The import extension, e.g. XLSX, becomes FileType.XLSX.
			fileType = DataIeMetaDataUtil.fileVersionConvert(excelStep.getImportFileExtension());
		} else {
			CommonStep cStep = rule.getSteps().stream().filter(step -> step.getStepType() == IEStepType.FileUpdate)
					.findAny().orElse(null);
			FileOutputStep fileOutputStep = (FileOutputStep) cStep;
			checkStep(fileOutputStep.getType());
			ExcelOutPutStep excelStep = (ExcelOutPutStep) fileOutputStep;
			// For exports the configured export extension decides the result.
			fileType = DataIeMetaDataUtil.fileVersionConvert(excelStep.getExportFileExtension());
		}
		return fileType;
	}

	/**
	 * 判断步骤
	 *
	 * @param fileType
	 */
	private static void checkStep(com.caldanor.edp.dataie.entity.common.FileType fileType) {
		// Excel and WPS are the accepted file types; every other type throws with the message that
		// only Excel rules can be chosen.
		switch (fileType) {
		case Excel:
			break;
		case WPS:
			break;
		default:
			throw new DipCommonException("exceptionCode", "只支持Excel格式的规则选择", null, ExceptionLevel.Error, true);
		}
	}

	/**
	 * 文件格式转换（默认值为xlsm）
	 *
	 * @param importFileExtension
	 */
	private static FileType fileVersionConvert(ExcelVersion importFileExtension) {
		// XLSM is the result for any extension that none of the cases below matches.
		FileType fileType = FileType.XLSM;
		switch (importFileExtension) {
		case XLS:
			fileType = FileType.XLS;
			break;
		case XLSM:
			fileType = FileType.XLSM;
			break;
		case XLSX:
			fileType = FileType.XLSX;
			break;
		case ET:
			fileType = FileType.ET;
			break;
		case ETT:
			fileType = FileType.ETT;
			break;
		}
		return fileType;
	}
}
