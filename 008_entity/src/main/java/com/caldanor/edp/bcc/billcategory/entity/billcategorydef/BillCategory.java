/*
 * JPA entity mapped to table bfbfconfigdefine that carries one category definition: code,
 * localized name and description, audit fields, open and helper settings, filter and sort
 * settings, tree placement and several configuration strings. Some values exist twice, once as a
 * persisted column and once as a transient form that is never stored, such as the filter and sort
 * strings beside their condition lists, and targetBeId beside targetBeInfo. The extend setting is
 * persisted through a converter, while the business-type extend setting is transient. Most getters
 * for nested objects create and keep an empty instance when the field is null, so readers get a
 * non-null object.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.caldanor.edp.bef.auditconfig.entity.info.BeInfo;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.biztypeinfo.BizTypeInfo;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.converter.BillCatExtendSettingConverter;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.converter.BooleanValueConverter;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.condition.SortCondition;

import io.iec.caf.data.jpa.repository.CafI18nStringColumn;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "bfbfconfigdefine")
@JsonIgnoreProperties(ignoreUnknown=true)
public class BillCategory {

	@Id
	private String id;
	private String code;
	@CafI18nStringColumn
	@Column(name = "configtitle")
	private String name;
	@CafI18nStringColumn
	private String description;
	/**
	 * Stored in one column through BillCatExtendSettingConverter, which decides the stored form of
	 * the whole setting object.
	 */
	@Convert(converter = BillCatExtendSettingConverter.class)
	private BillCatExtendSetting extendSetting;

	private String createdBy;
	private Date createdOn;
	private String lastChangedBy;
	private Date lastChangedOn;
	private String openType;
	/**
	 * Transient fields such as this one are neither read from nor written to the table, so callers
	 * must fill them after loading a row.
	 */
	@Transient
	private String openUrl;
	private String helperId;
	private String allText;
	/**
	 * Persisted string form of the filter; listFilterCondition holds the transient list form, and
	 * nothing in this class converts between the two.
	 */
	private String filterConditions;
	@Transient
	private List<FilterCondition> listFilterCondition;
	private String sortCondition;
	@Transient
	private List<SortCondition> listSortCondition;

	/**
	 * Stored through BooleanValueConverter and defaults to true, so a category built with the
	 * no-argument constructor is marked detail unless set otherwise.
	 */
	@Column(name = "treedes_isdetail")
	@Convert(converter = BooleanValueConverter.class)
	private Boolean isDetail = true;
	/**
	 * The path is transient, while level, parent and sequence are persisted in treedes columns, so
	 * the path must be set by callers after loading.
	 */
	@Transient
	private String hierarchyPath;
	@Column(name = "treedes_layer")
	private Integer hierarchyLevel;
	@Column(name = "treedes_parentelement")
	private String parentId;
	/**
	 * Defaults to -1 until a sequence is assigned.
	 */
	@Column(name = "treedes_sequence")
	private Integer sequence = -1;

	@Transient
	private BeInfo targetBeInfo;

	/**
	 * Only the id is persisted, in column targetBeInfo; the BeInfo object kept in targetBeInfo is
	 * transient.
	 */
	@Column(name = "targetBeInfo")
	private String targetBeId;
	@Transient
	private BizTypeInfo biztypeInfo;
	@Transient
	private BillCatExtendSetting bizTypeExtendSetting;
	/**
	 * Left out of JSON in both directions, yet still persisted because it is not marked transient.
	 */
	@JsonIgnore
	private String content;

	private String checkdatacondition;
	private String childareaid;
	private String configbe;
	private String configinterfacesu;
	private String configinterfaceurl;
	@Convert(converter = BooleanValueConverter.class)
	private Boolean iscustomparam;
	@Convert(converter = BooleanValueConverter.class)
	private Boolean istabledata;
	private String sqlforgetchild;
	private String transtype;
	private String configsu;

	/**
	 * No-argument constructor that JPA needs to instantiate the entity when loading rows; field
	 * defaults for isDetail and sequence apply here.
	 */
	public BillCategory() {

	}

	public String getOpenType() {
		return openType;
	}

	public void setOpenType(String openType) {
		this.openType = openType;
	}

	public String getOpenUrl() {
		return openUrl;
	}

	public void setOpenUrl(String openUrl) {
		this.openUrl = openUrl;
	}

	public String getHelperId() {
		return helperId;
	}

	public void setHelperId(String helperId) {
		this.helperId = helperId;
	}

	public String getAllText() {
		return allText;
	}

	public void setAllText(String allText) {
		this.allText = allText;
	}

	public String getFilterConditions() {
		return filterConditions;
	}

	public void setFilterConditions(String filterConditions) {
		this.filterConditions = filterConditions;
	}

	public List<FilterCondition> getListFilterCondition() {
		return listFilterCondition;
	}

	public void setListFilterCondition(List<FilterCondition> listFilterCondition) {
		this.listFilterCondition = listFilterCondition;
	}

	public List<SortCondition> getListSortCondition() {
		return listSortCondition;
	}

	public void setListSortCondition(List<SortCondition> listSortCondition) {
		this.listSortCondition = listSortCondition;
	}

	public String getSortCondition() {
		return sortCondition;
	}

	public void setSortCondition(String sortCondition) {
		this.sortCondition = sortCondition;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Creates and stores an empty setting when the field is null, so a row with no stored setting
	 * still returns an object, and changes made to it stay on this entity.
	 */
	public BillCatExtendSetting getExtendSetting() {
		if(extendSetting == null) {
			extendSetting = new BillCatExtendSetting();
		}
		return extendSetting;
	}

	public void setExtendSetting(BillCatExtendSetting extendSetting) {
		this.extendSetting = extendSetting;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getLastChangedBy() {
		return lastChangedBy;
	}

	public void setLastChangedBy(String lastChangedBy) {
		this.lastChangedBy = lastChangedBy;
	}

	public Date getLastChangedOn() {
		return lastChangedOn;
	}

	public void setLastChangedOn(Date lastChangedOn) {
		this.lastChangedOn = lastChangedOn;
	}

	public Boolean getIsDetail() {
		return isDetail;
	}

	public void setIsDetail(Boolean isDetail) {
		this.isDetail = isDetail;
	}

	public String getHierarchyPath() {
		return hierarchyPath;
	}

	public void setHierarchyPath(String parentId) {
		this.hierarchyPath = parentId;
	}

	public Integer getHierarchyLevel() {
		return hierarchyLevel;
	}

	public void setHierarchyLevel(Integer hierarchyLevel) {
		this.hierarchyLevel = hierarchyLevel;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Reads and writes the same isDetail field as getIsDetail and setIsDetail, so either pair can
	 * be used.
	 */
	public Boolean getDetail() {
		return isDetail;
	}

	public void setDetail(Boolean detail) {
		isDetail = detail;
	}

	/**
	 * Stores a new empty BeInfo on first access, so callers can fill it in place; being transient,
	 * it is not saved with the row.
	 */
	public BeInfo getTargetBeInfo() {
		if(targetBeInfo == null){
			targetBeInfo = new BeInfo();
		}
		return targetBeInfo;
	}

	public void setTargetBeInfo(BeInfo targetBeInfo) {
		this.targetBeInfo = targetBeInfo;
	}

	public String getTargetBeId() {
		return targetBeId;
	}

	public void setTargetBeId(String targetBeId) {
		this.targetBeId = targetBeId;
	}

	/**
	 * Unlike the other lazy getters, a null field yields a new BizTypeInfo that is not stored, so
	 * each such call returns a separate empty object and changes to it do not reach this entity.
	 */
	public BizTypeInfo getBiztypeInfo() {
		if(biztypeInfo == null){
			return new BizTypeInfo();
		}
		return biztypeInfo;
	}

	public void setBiztypeInfo(BizTypeInfo biztypeInfo) {
		this.biztypeInfo = biztypeInfo;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTranstype() {
		return transtype;
	}

	public void setTranstype(String transtype) {
		this.transtype = transtype;
	}

	public String getSqlforgetchild() {
		return sqlforgetchild;
	}

	public void setSqlforgetchild(String sqlforgetchild) {
		this.sqlforgetchild = sqlforgetchild;
	}

	public Boolean getIstabledata() {
		return istabledata;
	}

	public void setIstabledata(Boolean istabledata) {
		this.istabledata = istabledata;
	}

	public Boolean getIscustomparam() {
		return iscustomparam;
	}

	public void setIscustomparam(Boolean iscustomparam) {
		this.iscustomparam = iscustomparam;
	}

	public String getConfiginterfaceurl() {
		return configinterfaceurl;
	}

	public void setConfiginterfaceurl(String configinterfaceurl) {
		this.configinterfaceurl = configinterfaceurl;
	}

	public String getConfiginterfacesu() {
		return configinterfacesu;
	}

	public void setConfiginterfacesu(String configinterfacesu) {
		this.configinterfacesu = configinterfacesu;
	}

	public String getConfigbe() {
		return configbe;
	}

	public void setConfigbe(String configbe) {
		this.configbe = configbe;
	}

	public String getChildareaid() {
		return childareaid;
	}

	public void setChildareaid(String childareaid) {
		this.childareaid = childareaid;
	}

	public String getCheckdatacondition() {
		return checkdatacondition;
	}

	public void setCheckdatacondition(String checkdatacondition) {
		this.checkdatacondition = checkdatacondition;
	}

	public String getConfigsu() {
		return configsu;
	}

	public void setConfigsu(String configsu) {
		this.configsu = configsu;
	}

	/**
	 * Stores an empty setting on first access; the field is transient, so its contents are not
	 * saved with the row.
	 */
	public BillCatExtendSetting getBizTypeExtendSetting() {
		if(bizTypeExtendSetting == null) {
			bizTypeExtendSetting = new BillCatExtendSetting();
		}
		return bizTypeExtendSetting;
	}

	public void setBizTypeExtendSetting(BillCatExtendSetting bizTypeExtendSetting) {
		this.bizTypeExtendSetting = bizTypeExtendSetting;
	}

	/**
	 * Assigns every field directly, nulls included, so passing null for isDetail or sequence
	 * replaces their defaults, and null nested objects are only replaced when their lazy getters
	 * run.
	 */
	public BillCategory(String id, String code, String name, String description, BillCatExtendSetting extendSetting, String createdBy, Date createdOn, String lastChangedBy, Date lastChangedOn, String openType, String openUrl, String helperId, String allText, String filterConditions, List<FilterCondition> listFilterCondition, String sortCondition, List<SortCondition> listSortCondition, Boolean isDetail, String hierarchyPath, Integer hierarchyLevel, String parentId, Integer sequence, BeInfo targetBeInfo, String targetBeId, BizTypeInfo biztypeInfo, BillCatExtendSetting bizTypeExtendSetting, String content, String checkdatacondition, String childareaid, String configbe, String configinterfacesu, String configinterfaceurl, Boolean iscustomparam, Boolean istabledata, String sqlforgetchild, String transtype, String configsu) {
		this.id = id;
		this.code = code;
		this.name = name;
		this.description = description;
		this.extendSetting = extendSetting;
		this.createdBy = createdBy;
		this.createdOn = createdOn;
		this.lastChangedBy = lastChangedBy;
		this.lastChangedOn = lastChangedOn;
		this.openType = openType;
		this.openUrl = openUrl;
		this.helperId = helperId;
		this.allText = allText;
		this.filterConditions = filterConditions;
		this.listFilterCondition = listFilterCondition;
		this.sortCondition = sortCondition;
		this.listSortCondition = listSortCondition;
		this.isDetail = isDetail;
		this.hierarchyPath = hierarchyPath;
		this.hierarchyLevel = hierarchyLevel;
		this.parentId = parentId;
		this.sequence = sequence;
		this.targetBeInfo = targetBeInfo;
		this.targetBeId = targetBeId;
		this.biztypeInfo = biztypeInfo;
		this.bizTypeExtendSetting = bizTypeExtendSetting;
		this.content = content;
		this.checkdatacondition = checkdatacondition;
		this.childareaid = childareaid;
		this.configbe = configbe;
		this.configinterfacesu = configinterfacesu;
		this.configinterfaceurl = configinterfaceurl;
		this.iscustomparam = iscustomparam;
		this.istabledata = istabledata;
		this.sqlforgetchild = sqlforgetchild;
		this.transtype = transtype;
		this.configsu = configsu;
	}
}
