/*
 * Holds a bill-processing entity's own identity, versioning and hierarchy fields, and its upstream
 * and downstream bill references, and moves them to and from a Gson JsonObject. Each field has an
 * interface getter and setter that store it as given. ConvertToJsonObject and LoadFromJsonObject
 * first hand off to the Entity base, then handle this class's fields, one attribute per field,
 * each keyed by the field's exact name. ResetBeforeLoadFrom returns every field to its initializer
 * value. As a JPA mapped superclass, these fields join the mapping of each concrete subclass, so a
 * new field must be added to all three methods alike.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.impl.Entity;
import com.caldanor.edp.bif.common.entity.IBillProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.MappedSuperclass;

/** 
 单据处理实体的抽象基类,保存上下游单据信息并负责与JSON对象的相互转换
*/
@MappedSuperclass
public abstract class AbstractBillProcessEntity extends Entity implements IBillProcessEntity
{
	/**
	 * Returns every field declared here to the value a new instance gets from its initializer.
	 * That is null for the strings, 0 for version, false for isSupportAutomatinFlow and sysInit,
	 * and true for enabledParentEventRouterCond, enabledParentMappingCond and origin. A field
	 * added later needs a line here with the same default as its initializer, or a reset instance
	 * would differ from a freshly built one.
	 */
	@Override
	protected void ResetBeforeLoadFrom()
	{
		// Inherited Entity state is reset before this class's own fields; leaving this call out
		// would skip whatever reset Entity performs.
		super.ResetBeforeLoadFrom();
		code = null;
		name = null;
		description = null;
		persistenceVersion = null;
		// version is a primitive int, so it cannot be null; 0 is its reset value and also Java's
		// default for the field.
		version = 0;
		callType = null;
					// Upstream references come first: application code, Su code, bo id, BE and VO
					// metadata ids, and BE and VO ids. The same seven follow for the downstream
					// bill.
					upBillAppCode = null;
				upBillSuCode = null;
				upBillBoId = null;
				upBillBeMetadataId = null;
				upBillBeId = null;
				upBillVoMetadataId = null;
				upBillVoId = null;
				downBillAppCode = null;
				downBillSuCode = null;
				downBillBoId = null;
				downBillBeMetadataId = null;
				downBillBeId = null;
				downBillVoMetadataId = null;
				downBillVoId = null;
				// false here matches the implicit default of the primitive boolean field.
				isSupportAutomatinFlow = false;
				bizEventId = null;
				bizActionId = null;
				originId = null;
				rootId = null;
				parentId = null;
				// These two flags reset to true, matching their initializers; together with origin
				// they are the only fields whose reset value is true.
				enabledParentEventRouterCond = true;
				enabledParentMappingCond = true;
				idPath = null;
					versionTag = null;
				// From here the upstream and downstream BE and VO metadata ids and instance ids
				// each get a root id, parent id and id path, mirroring the entity's own rootId,
				// parentId and idPath above.
				upBillBeMetadataRootId = null;
				upBillBeMetadataParentId = null;
				upBillBeMetadataIdPath = null;
					upBillBeRootId = null;
				upBillBeParentId = null;
				upBillBeIdPath = null;
					upBillVoMetadataRootId = null;
				upBillVoMetadataParentId = null;
				upBillVoMetadataIdPath = null;
					upBillVoRootId = null;
				upBillVoParentId = null;
				upBillVoIdPath = null;
					downBillBeMetadataRootId = null;
				downBillBeMetadataParentId = null;
				downBillBeMetadataIdPath = null;
					downBillBeRootId = null;
				downBillBeParentId = null;
				downBillBeIdPath = null;
					downBillVoMetadataRootId = null;
				downBillVoMetadataParentId = null;
				downBillVoMetadataIdPath = null;
					downBillVoRootId = null;
				downBillVoParentId = null;
				downBillVoIdPath = null;
					// sysInit resets to false while origin resets to true, so a reset entity
					// reports itself as not system-preset but as an origin.
					sysInit = false;
				origin = true;
			}

	/**
	 * Builds the JSON form by taking the object the base Entity produces and adding one attribute
	 * per field of this class. The same object is returned, so base attributes and these share one
	 * flat JsonObject. Keys are string literals, not taken from the fields. Renaming a field
	 * therefore leaves its JSON key unchanged unless the literal is edited here and in
	 * LoadFromJsonObject alike.
	 */
	@Override
	public JsonObject ConvertToJsonObject()
	{
		 // The base result is extended in place rather than rebuilt, which is why the base call
		 // must come before the writes below.
		 JsonObject obj = super.ConvertToJsonObject();
				BpmnModelJsonHelper.SetAttributeValue(obj, "code", code);
				 BpmnModelJsonHelper.SetAttributeValue(obj, "name", name);
				  BpmnModelJsonHelper.SetAttributeValue(obj, "description", description);
				   BpmnModelJsonHelper.SetAttributeValue(obj, "persistenceVersion", persistenceVersion);
				    // version is passed as an int and read back with GetAttributeValueAsInt; for
				    // example, a 3 set through setVersion is written under "version" and read as 3
				    // by LoadFromJsonObject.
				    BpmnModelJsonHelper.SetAttributeValue(obj, "version", version);
				     BpmnModelJsonHelper.SetAttributeValue(obj, "callType", callType);
				          BpmnModelJsonHelper.SetAttributeValue(obj,"upBillAppCode",upBillAppCode);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillSuCode",upBillSuCode);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillBoId",upBillBoId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillBeMetadataId",upBillBeMetadataId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillBeId",upBillBeId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillVoMetadataId",upBillVoMetadataId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillVoId",upBillVoId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillAppCode",downBillAppCode);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillSuCode",downBillSuCode);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillBoId",downBillBoId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillBeMetadataId",downBillBeMetadataId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillBeId",downBillBeId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoMetadataId",downBillVoMetadataId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoId",downBillVoId);
				// The key keeps the field's spelling, isSupportAutomatinFlow, and
				// LoadFromJsonObject reads the same literal; changing it in only one of the two
				// methods would stop the value from being read back.
				BpmnModelJsonHelper.SetAttributeValue(obj,"isSupportAutomatinFlow",isSupportAutomatinFlow);
				BpmnModelJsonHelper.SetAttributeValue(obj,"bizEventId",bizEventId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"bizActionId",bizActionId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"originId",originId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"rootId",rootId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"parentId",parentId);
				// Both parent-condition flags are written even when they still hold their default
				// true, so the JSON always carries an explicit value for them.
				BpmnModelJsonHelper.SetAttributeValue(obj,"enabledParentEventRouterCond",enabledParentEventRouterCond);
				BpmnModelJsonHelper.SetAttributeValue(obj,"enabledParentMappingCond",enabledParentMappingCond);
				BpmnModelJsonHelper.SetAttributeValue(obj,"idPath",idPath);
					BpmnModelJsonHelper.SetAttributeValue(obj,"versionTag",versionTag);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillBeMetadataRootId",upBillBeMetadataRootId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillBeMetadataParentId",upBillBeMetadataParentId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillBeMetadataIdPath",upBillBeMetadataIdPath);
					BpmnModelJsonHelper.SetAttributeValue(obj,"upBillBeRootId",upBillBeRootId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillBeParentId",upBillBeParentId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillBeIdPath",upBillBeIdPath);
					BpmnModelJsonHelper.SetAttributeValue(obj,"upBillVoMetadataRootId",upBillVoMetadataRootId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillVoMetadataParentId",upBillVoMetadataParentId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillVoMetadataIdPath",upBillVoMetadataIdPath);
					BpmnModelJsonHelper.SetAttributeValue(obj,"upBillVoRootId",upBillVoRootId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillVoParentId",upBillVoParentId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"upBillVoIdPath",upBillVoIdPath);
					BpmnModelJsonHelper.SetAttributeValue(obj,"downBillBeMetadataRootId",downBillBeMetadataRootId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillBeMetadataParentId",downBillBeMetadataParentId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillBeMetadataIdPath",downBillBeMetadataIdPath);
					BpmnModelJsonHelper.SetAttributeValue(obj,"downBillBeRootId",downBillBeRootId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillBeParentId",downBillBeParentId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillBeIdPath",downBillBeIdPath);
					BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoMetadataRootId",downBillVoMetadataRootId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoMetadataParentId",downBillVoMetadataParentId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoMetadataIdPath",downBillVoMetadataIdPath);
					BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoRootId",downBillVoRootId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoParentId",downBillVoParentId);
				BpmnModelJsonHelper.SetAttributeValue(obj,"downBillVoIdPath",downBillVoIdPath);
					BpmnModelJsonHelper.SetAttributeValue(obj,"sysInit",sysInit);
				BpmnModelJsonHelper.SetAttributeValue(obj,"origin",origin);
				// Returns the object received from the base, now holding both the base attributes
				// and the bill-process attributes.
				return obj;
	}
	/**
	 * Reverse of ConvertToJsonObject: the base Entity reads its part of obj, then every field of
	 * this class is assigned from the attribute of the same name. Strings use
	 * GetAttributeValueAsString, version uses GetAttributeValueAsInt and the five boolean fields
	 * use GetAttributeValueAsBoolean, so each reader matches its field's Java type. Because every
	 * field is assigned, no value held before the call is kept past it.
	 */
	@Override
	public void LoadFromJsonObject(JsonObject obj)
	{
		// Base attributes are read first, matching the order ConvertToJsonObject writes them in.
		super.LoadFromJsonObject(obj);
				code = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "code");
					 name = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "name");
				 description = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "description");
				 persistenceVersion = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "persistenceVersion");
				 // version is the only int field, so it is the one place the int reader is used
				 // instead of the string reader.
				 version = BpmnModelJsonHelper.GetAttributeValueAsInt(obj, "version");
				 callType = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "callType");
						upBillAppCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillAppCode");
				upBillSuCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillSuCode");
				upBillBoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillBoId");
				upBillBeMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillBeMetadataId");
				upBillBeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillBeId");
				upBillVoMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillVoMetadataId");
				upBillVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillVoId");
				downBillAppCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillAppCode");
				downBillSuCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillSuCode");
				downBillBoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillBoId");
				downBillBeMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillBeMetadataId");
				downBillBeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillBeId");
				downBillVoMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoMetadataId");
				downBillVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoId");
				// A boolean reader is needed here because the field is a primitive boolean and
				// cannot take a string result.
				isSupportAutomatinFlow = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj,"isSupportAutomatinFlow");
				bizEventId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"bizEventId");
				bizActionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"bizActionId");
				originId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"originId");
				rootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"rootId");
				parentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"parentId");
				// Both flags start true in a new instance, but after a load they hold whatever
				// GetAttributeValueAsBoolean yields, so the initializer value does not carry
				// through a load.
				enabledParentEventRouterCond = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj,"enabledParentEventRouterCond");
				enabledParentMappingCond = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj,"enabledParentMappingCond");
				idPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"idPath");
						versionTag = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"versionTag");
					upBillBeMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillBeMetadataRootId");
				upBillBeMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillBeMetadataParentId");
				upBillBeMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillBeMetadataIdPath");
					upBillBeRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillBeRootId");
				upBillBeParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillBeParentId");
				upBillBeIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillBeIdPath");
					upBillVoMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillVoMetadataRootId");
				upBillVoMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillVoMetadataParentId");
				upBillVoMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillVoMetadataIdPath");
					upBillVoRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillVoRootId");
				upBillVoParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillVoParentId");
				upBillVoIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"upBillVoIdPath");
					downBillBeMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillBeMetadataRootId");
				downBillBeMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillBeMetadataParentId");
				downBillBeMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillBeMetadataIdPath");
					downBillBeRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillBeRootId");
				downBillBeParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillBeParentId");
				downBillBeIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillBeIdPath");
					downBillVoMetadataRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoMetadataRootId");
				downBillVoMetadataParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoMetadataParentId");
				downBillVoMetadataIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoMetadataIdPath");
					downBillVoRootId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoRootId");
				downBillVoParentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoParentId");
				downBillVoIdPath = BpmnModelJsonHelper.GetAttributeValueAsString(obj,"downBillVoIdPath");
					// sysInit and origin are read last, in the same order they are written, which
					// keeps the three methods easy to compare line by line.
					sysInit = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj,"sysInit");
				origin = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj,"origin");
			}


	/**编号
	*/
	private String code;

	/**
	 * The accessors below implement IBillProcessEntity as plain field reads and writes with no
	 * validation or conversion; setters for String fields store null as readily as any other
	 * value.
	 */
	@Override
	public String getCode() {
		return code;
	}
	@Override
	public void setCode(String value) {
		code = value;
	}

	/**名称
	*/
	private String name;

	@Override
	public String getName() {
		return name;
	}
	@Override
	public void setName(String value) {
		name = value;
	}

	/**描述
	*/
	private String description;

	@Override
	public String getDescription() {
		return description;
	}
	@Override
	public void setDescription(String value) {
		description = value;
	}

	/**持久化版本
	*/
	private String persistenceVersion;

	@Override
	public String getPersistenceVersion() {
		return persistenceVersion;
	}
	@Override
	public void setPersistenceVersion(String value) {
		persistenceVersion = value;
	}

	/**版本号
	*/
	private int version;

	/**
	 * Callers get 0, never null, before any version is set, because the field is a primitive int.
	 */
	@Override
	public int getVersion() {
		return version;
	}
	@Override
	public void setVersion(int value) {
		version = value;
	}

	/**调用方式
	*/
	private String callType;

	@Override
	public String getCallType() {
		return callType;
	}
	@Override
	public void setCallType(String value) {
		callType = value;
	}

		  /**上游单据应用编号

	*/
private String upBillAppCode;

	/**
	 * Upstream references are stored exactly as given; nothing in this class links them to each
	 * other or to the downstream values.
	 */
	@Override
	public String getUpBillAppCode()
	{
	return  upBillAppCode;
	}
	@Override
	public void setUpBillAppCode(String value)
	{
		 upBillAppCode = value;
	}


	/**上游单据Su编号

	*/
private String upBillSuCode;

	@Override
	public String getUpBillSuCode()
	{
	return  upBillSuCode;
	}
	@Override
	public void setUpBillSuCode(String value)
	{
		 upBillSuCode = value;
	}


	/**上游单据boid

	*/
private String upBillBoId;

	@Override
	public String getUpBillBoId()
	{
	return  upBillBoId;
	}
	@Override
	public void setUpBillBoId(String value)
	{
		 upBillBoId = value;
	}


	/**上游单据be的元数据id

	*/
private String upBillBeMetadataId;

	@Override
	public String getUpBillBeMetadataId()
	{
	return  upBillBeMetadataId;
	}
	@Override
	public void setUpBillBeMetadataId(String value)
	{
		 upBillBeMetadataId = value;
	}


	/**上游单据beid

	*/
private String upBillBeId;

	@Override
	public String getUpBillBeId()
	{
	return  upBillBeId;
	}
	@Override
	public void setUpBillBeId(String value)
	{
		 upBillBeId = value;
	}


	/**上游单据vo的元数据id

	*/
private String upBillVoMetadataId;

	@Override
	public String getUpBillVoMetadataId()
	{
	return  upBillVoMetadataId;
	}
	@Override
	public void setUpBillVoMetadataId(String value)
	{
		 upBillVoMetadataId = value;
	}


	/**上游单据voId

	*/
private String upBillVoId;

	@Override
	public String getUpBillVoId()
	{
	return  upBillVoId;
	}
	@Override
	public void setUpBillVoId(String value)
	{
		 upBillVoId = value;
	}


	/**下游单据应用编号

	*/
private String downBillAppCode;

	/**
	 * The downstream accessors mirror the upstream ones field for field, and each value has its
	 * own key in ConvertToJsonObject.
	 */
	@Override
	public String getDownBillAppCode()
	{
	return  downBillAppCode;
	}
	@Override
	public void setDownBillAppCode(String value)
	{
		 downBillAppCode = value;
	}


	/**下游单据Su编号

	*/
private String downBillSuCode;

	@Override
	public String getDownBillSuCode()
	{
	return  downBillSuCode;
	}
	@Override
	public void setDownBillSuCode(String value)
	{
		 downBillSuCode = value;
	}


	/**下游单据boid

	*/
private String downBillBoId;

	@Override
	public String getDownBillBoId()
	{
	return  downBillBoId;
	}
	@Override
	public void setDownBillBoId(String value)
	{
		 downBillBoId = value;
	}


	/**下游单据be的元数据id

	*/
private String downBillBeMetadataId;

	@Override
	public String getDownBillBeMetadataId()
	{
	return  downBillBeMetadataId;
	}
	@Override
	public void setDownBillBeMetadataId(String value)
	{
		 downBillBeMetadataId = value;
	}


	/**下游单据beId

	*/
private String downBillBeId;

	@Override
	public String getDownBillBeId()
	{
	return  downBillBeId;
	}
	@Override
	public void setDownBillBeId(String value)
	{
		 downBillBeId = value;
	}


	/**下游单据vo的元数据id

	*/
private String downBillVoMetadataId;

	@Override
	public String getDownBillVoMetadataId()
	{
	return  downBillVoMetadataId;
	}
	@Override
	public void setDownBillVoMetadataId(String value)
	{
		 downBillVoMetadataId = value;
	}


	/**下游单据voId

	*/
private String downBillVoId;

	@Override
	public String getDownBillVoId()
	{
	return  downBillVoId;
	}
	@Override
	public void setDownBillVoId(String value)
	{
		 downBillVoId = value;
	}


	/**是否支持自动流程

	*/
private boolean isSupportAutomatinFlow;

	/**
	 * The boolean getter uses a get prefix rather than is, since the interface method it overrides
	 * is named getIsSupportAutomatinFlow.
	 */
	@Override
	public boolean getIsSupportAutomatinFlow()
	{
	return  isSupportAutomatinFlow;
	}
	@Override
	public void setIsSupportAutomatinFlow(boolean value)
	{
		 isSupportAutomatinFlow = value;
	}


	/**业务事件

	*/
private String bizEventId;

	@Override
	public String getBizEventId()
	{
	return  bizEventId;
	}
	@Override
	public void setBizEventId(String value)
	{
		 bizEventId = value;
	}


	/**业务动作

	*/
private String bizActionId;

	@Override
	public String getBizActionId()
	{
	return  bizActionId;
	}
	@Override
	public void setBizActionId(String value)
	{
		 bizActionId = value;
	}


	/**源头Id
	*/
private String originId;

	/**
	 * originId, rootId, parentId and idPath place this entity in its own hierarchy; the class only
	 * stores them and never derives one from another.
	 */
	@Override
	public String getOriginId()
	{
		return originId;
	}
	@Override
	public void setOriginId(String value)
	{
	originId = value;
	}

	/**根Id
	*/
private String rootId;

	@Override
	public String getRootId()
	{
		return rootId;
	}
	@Override
	public void setRootId(String value)
	{
	rootId = value;
	}

	/**父Id
	*/
private String parentId;

	@Override
	public String getParentId()
	{
		return parentId;
	}
	@Override
	public void setParentId(String value)
	{
	parentId = value;
	}

	/**是否启用父级事件路由条件
	*/
private boolean enabledParentEventRouterCond = true;

	/**
	 * The default true comes from the field initializer, and ResetBeforeLoadFrom restores it.
	 */
	@Override
	public boolean getEnabledParentEventRouterCond()
	{
		return enabledParentEventRouterCond;
	}
	@Override
	public void setEnabledParentEventRouterCond(boolean value)
	{
	enabledParentEventRouterCond = value;
	}

	/**是否启用父级映射条件
	*/
private boolean enabledParentMappingCond = true;

	@Override
	public boolean getEnabledParentMappingCond()
	{
		return enabledParentMappingCond;
	}
	@Override
	public void setEnabledParentMappingCond(boolean value)
	{
	enabledParentMappingCond = value;
	}

	/**id路径
	*/
private String idPath;

	@Override
	public String getIdPath()
	{
		return idPath;
	}
	@Override
	public void setIdPath(String value)
	{
	idPath = value;
	}

		  /**version标签
	*/
private String versionTag;

	/**
	 * versionTag is a String kept apart from the int version and the String persistenceVersion;
	 * each is stored, written to JSON and reset on its own.
	 */
	@Override
	public String getVersionTag()
	{
		return versionTag;
	}
	@Override
	public void setVersionTag(String value)
	{
	versionTag = value;
	}


	/**上游单据be的元数据根id
	*/
private String upBillBeMetadataRootId;

	/**
	 * This is the upstream BE metadata triple; like the seven triples after it, it is held as
	 * plain strings with no check tying root, parent and path together.
	 */
	@Override
	public String getUpBillBeMetadataRootId()
	{
		return upBillBeMetadataRootId;
	}
	@Override
	public void setUpBillBeMetadataRootId(String value)
	{
	upBillBeMetadataRootId = value;
	}

	/**上游单据be的元数据父id
	*/
private String upBillBeMetadataParentId;

	@Override
	public String getUpBillBeMetadataParentId()
	{
		return upBillBeMetadataParentId;
	}
	@Override
	public void setUpBillBeMetadataParentId(String value)
	{
	upBillBeMetadataParentId = value;
	}

	/**上游单据be的元数据id路径
	*/
private String upBillBeMetadataIdPath;

	@Override
	public String getUpBillBeMetadataIdPath()
	{
		return upBillBeMetadataIdPath;
	}
	@Override
	public void setUpBillBeMetadataIdPath(String value)
	{
	upBillBeMetadataIdPath = value;
	}


	/**上游单据beid根id
	*/
private String upBillBeRootId;

	@Override
	public String getUpBillBeRootId()
	{
		return upBillBeRootId;
	}
	@Override
	public void setUpBillBeRootId(String value)
	{
	upBillBeRootId = value;
	}

	/**上游单据beid父id
	*/
private String upBillBeParentId;

	@Override
	public String getUpBillBeParentId()
	{
		return upBillBeParentId;
	}
	@Override
	public void setUpBillBeParentId(String value)
	{
	upBillBeParentId = value;
	}

	/**上游单据beid id路径
	*/
private String upBillBeIdPath;

	@Override
	public String getUpBillBeIdPath()
	{
		return upBillBeIdPath;
	}
	@Override
	public void setUpBillBeIdPath(String value)
	{
	upBillBeIdPath = value;
	}


	/**上游单据vo的元数据根id
	*/
private String upBillVoMetadataRootId;

	@Override
	public String getUpBillVoMetadataRootId()
	{
		return upBillVoMetadataRootId;
	}
	@Override
	public void setUpBillVoMetadataRootId(String value)
	{
	upBillVoMetadataRootId = value;
	}

	/**上游单据vo的元数据父id
	*/
private String upBillVoMetadataParentId;

	@Override
	public String getUpBillVoMetadataParentId()
	{
		return upBillVoMetadataParentId;
	}
	@Override
	public void setUpBillVoMetadataParentId(String value)
	{
	upBillVoMetadataParentId = value;
	}

	/**上游单据vo的元数据id路径
	*/
	private String upBillVoMetadataIdPath;

	@Override
	public String getUpBillVoMetadataIdPath()
	{
		return upBillVoMetadataIdPath;
	}
	@Override
	public void setUpBillVoMetadataIdPath(String value)
	{
	upBillVoMetadataIdPath = value;
	}


	/**上游单据voId根id
	*/
private String upBillVoRootId;

	@Override
	public String getUpBillVoRootId()
	{
		return upBillVoRootId;
	}
	@Override
	public void setUpBillVoRootId(String value)
	{
	upBillVoRootId = value;
	}

	/**上游单据voId父id
	*/
private String upBillVoParentId;

	@Override
	public String getUpBillVoParentId()
	{
		return upBillVoParentId;
	}
	@Override
	public void setUpBillVoParentId(String value)
	{
	upBillVoParentId = value;
	}

	/**上游单据voId id路径
	*/
private String upBillVoIdPath;

	@Override
	public String getUpBillVoIdPath()
	{
		return upBillVoIdPath;
	}
	@Override
	public void setUpBillVoIdPath(String value)
	{
	upBillVoIdPath = value;
	}


	/**下游单据be的元数据根id
	*/
private String downBillBeMetadataRootId;

	/**
	 * The downstream triples follow the same layout as the upstream ones, each with its own key in
	 * the JSON form.
	 */
	@Override
	public String getDownBillBeMetadataRootId()
	{
		return downBillBeMetadataRootId;
	}
	@Override
	public void setDownBillBeMetadataRootId(String value)
	{
	downBillBeMetadataRootId = value;
	}

	/**下游单据be的元数据父id
	*/
private String downBillBeMetadataParentId;

	@Override
	public String getDownBillBeMetadataParentId()
	{
		return downBillBeMetadataParentId;
	}
	@Override
	public void setDownBillBeMetadataParentId(String value)
	{
	downBillBeMetadataParentId = value;
	}

	/**下游单据be的元数据id路径
	*/
private String downBillBeMetadataIdPath;

	@Override
	public String getDownBillBeMetadataIdPath()
	{
		return downBillBeMetadataIdPath;
	}
	@Override
	public void setDownBillBeMetadataIdPath(String value)
	{
	downBillBeMetadataIdPath = value;
	}


	/**下游单据beid根id
	*/
private String downBillBeRootId;

	@Override
	public String getDownBillBeRootId()
	{
		return downBillBeRootId;
	}
	@Override
	public void setDownBillBeRootId(String value)
	{
	downBillBeRootId = value;
	}

	/**下游单据beid父id
	*/
private String downBillBeParentId;

	@Override
	public String getDownBillBeParentId()
	{
		return downBillBeParentId;
	}
	@Override
	public void setDownBillBeParentId(String value)
	{
	downBillBeParentId = value;
	}

	/**下游单据beid id路径
	*/
private String downBillBeIdPath;

	@Override
	public String getDownBillBeIdPath()
	{
		return downBillBeIdPath;
	}
	@Override
	public void setDownBillBeIdPath(String value)
	{
	downBillBeIdPath = value;
	}


	/**下游单据vo的元数据根id
	*/
private String downBillVoMetadataRootId;

	@Override
	public String getDownBillVoMetadataRootId()
	{
		return downBillVoMetadataRootId;
	}
	@Override
	public void setDownBillVoMetadataRootId(String value)
	{
	downBillVoMetadataRootId = value;
	}

	/**下游单据vo的元数据父id
	*/
private String downBillVoMetadataParentId;

	@Override
	public String getDownBillVoMetadataParentId()
	{
		return downBillVoMetadataParentId;
	}
	@Override
	public void setDownBillVoMetadataParentId(String value)
	{
	downBillVoMetadataParentId = value;
	}

	/**下游单据vo的元数据id路径
	*/
private String downBillVoMetadataIdPath;

	@Override
	public String getDownBillVoMetadataIdPath()
	{
		return downBillVoMetadataIdPath;
	}
	@Override
	public void setDownBillVoMetadataIdPath(String value)
	{
	downBillVoMetadataIdPath = value;
	}


	/**下游单据voId根id
	*/
private String downBillVoRootId;

	@Override
	public String getDownBillVoRootId()
	{
		return downBillVoRootId;
	}
	@Override
	public void setDownBillVoRootId(String value)
	{
	downBillVoRootId = value;
	}

	/**下游单据voId父id
	*/
private String downBillVoParentId;

	@Override
	public String getDownBillVoParentId()
	{
		return downBillVoParentId;
	}
	@Override
	public void setDownBillVoParentId(String value)
	{
	downBillVoParentId = value;
	}

	/**下游单据voId id路径
	*/
private String downBillVoIdPath;

	@Override
	public String getDownBillVoIdPath()
	{
		return downBillVoIdPath;
	}
	@Override
	public void setDownBillVoIdPath(String value)
	{
	downBillVoIdPath = value;
	}


	/**是否系统预置
	*/
private boolean sysInit = false;

	/**
	 * sysInit starts false, and ResetBeforeLoadFrom sets it back to false.
	 */
	@Override
	public boolean getSysInit()
	{
		return sysInit;
	}
	@Override
	public void setSysInit(boolean value)
	{
	sysInit = value;
	}

	/**是否源头
	*/
private boolean origin = true;

	/**
	 * origin starts true, so a new or reset entity reports true until setOrigin(false) or
	 * LoadFromJsonObject changes it.
	 */
	@Override
	public boolean getOrigin()
	{
		return origin;
	}
	@Override
	public void setOrigin(boolean value)
	{
	origin = value;
	}

}
