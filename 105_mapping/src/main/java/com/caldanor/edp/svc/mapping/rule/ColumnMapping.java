/*
 * Describes how one target field is filled: its code and name, execution order, target element,
 * source data object, expression and mapping type, plus several flags. Lombok @Data supplies the
 * accessors, equals, hashCode and toString. The JsonNode constructor reads the stored form, and
 * objectNode writes the same keys back, with MappingType held as the ColumnMappingEditType int
 * code.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import lombok.Data;

/** 
 目标字段映射节点
 
 
*/
@Data
public class ColumnMapping
{
	/** 
	 ID
	 
	*/
	private String iD;
	/** 
	 目标字段Code
	 
	*/
	private String code;
	/** 
	 目标字段Name
	 
	*/
	private String name;
	/** 
	 执行顺序
	 
	*/
	private int exeOrder;
	/** 
	 对应目标实体字段ElementId
	 
	*/
	private String targetElementID;
	/** 
	 源实体活数据对象ID
	 
	*/
	private String srcDeoId;
	/** 
	 表达式显示值
	 
	*/
	private String displayExpression;
	/** 
	 表达式，用于绑定的变量等等
	 
	*/
	private String expression;
	/** 
	 是否启用了帮助
	 
	*/
	private Boolean enableHelp;
	/** 
	 扩展信息
	 
	*/
	private String extendInfo;
	/** 
	 映射类型,0:常量，1:字段映射，2:表达式，3：系统变量，4：生成GUID,5：聚合--多字段
	 
	*/
	private ColumnMappingEditType mappingType;
	// 是否可扩展
	private Boolean canExtend;
	// 是否可覆盖
	private Boolean cannotOverride;
	// 是否已映射
	private Boolean mapped;
	// 是否多语字段
	private Boolean multiLang;

	/**
	 * Fills the strings with empty text and the flags with false, but leaves iD, code, name and
	 * mappingType null. canExtend starts false here, although the JSON constructor defaults it to
	 * true.
	 */
	public ColumnMapping()
	{
		targetElementID = "";
		srcDeoId = "";
		displayExpression = "";
		expression = "";
		enableHelp = false;
		extendInfo = "";
		canExtend = false;
		cannotOverride = false;
		mapped = false;
		multiLang = false;
	}

	/**
	 * Absent text keys read as empty strings and ExeOrder reads as 0. An absent MappingType also
	 * reads as 0, and so becomes constant.
	 */
	public ColumnMapping(JsonNode obj)
	{
		this.iD = obj.path("ID").asText();
		this.code = obj.path("Code").asText();
		this.name = obj.path("Name").asText();
		this.exeOrder = obj.path("ExeOrder").asInt();
		this.targetElementID = obj.path("TargetElementID").asText();
		this.srcDeoId = obj.path("SrcDeoId").asText();
		this.displayExpression = obj.path("DisplayExpression").asText();
		this.expression = obj.path("Expression").asText();

		// 下面两个属性可能没有，需要判空再赋值
		if(obj.path("EnableHelp")!=null){
			this.enableHelp =obj.path("EnableHelp").asBoolean();
		}else{
			this.enableHelp =false;
		}
		if (obj.path("ExtendInfo") != null){
			this.extendInfo =obj.path("ExtendInfo").asText();
		}
		this.mappingType = ColumnMappingEditType.forValue(obj.path("MappingType").asInt());

		// Only an absent key counts as missing. An explicit JSON null is a NullNode, so asBoolean
		// gives false rather than the default true.
		if(obj.path("canExtend") == null || obj.path("canExtend") instanceof MissingNode){
			this.canExtend = true;
		}else{
			this.canExtend = obj.path("canExtend").asBoolean();
		}

		if(obj.path("cannotOverride") == null || obj.path("cannotOverride") instanceof  MissingNode){
			this.cannotOverride = false;
		}else{
			this.cannotOverride = obj.path("cannotOverride").asBoolean();
		}

		if(obj.path("mapped") == null || obj.path("mapped") instanceof MissingNode){
			this.mapped = false;
		}else{
			this.mapped = obj.path("mapped").asBoolean();
		}

		if(obj.path("multiLang") == null || obj.path("multiLang") instanceof MissingNode){
			this.multiLang = false;
		}else{
			this.multiLang = obj.path("multiLang").asBoolean();
		}

	}
	/**
	 * Writes keys spelled exactly as the constructor reads them, including the lowercase flag
	 * keys. mappingType must be set, since its int code is written.
	 */
	public ObjectNode objectNode()
	{
		ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
		jsonNode.put("ID", this.iD);
		jsonNode.put("Code", this.code);
		jsonNode.put("Name", this.name);
		jsonNode.put("ExeOrder", this.exeOrder);
		jsonNode.put("TargetElementID", this.targetElementID);
		jsonNode.put("SrcDeoId", this.srcDeoId);
		jsonNode.put("DisplayExpression", this.displayExpression);
		jsonNode.put("Expression", this.expression);

		jsonNode.put("EnableHelp", this.enableHelp);
		jsonNode.put("ExtendInfo", this.extendInfo);
		jsonNode.put("MappingType", this.mappingType.getValue());
		jsonNode.put("canExtend", this.canExtend);
		jsonNode.put("cannotOverride", this.cannotOverride);
		jsonNode.put("mapped", this.mapped);
		jsonNode.put("multiLang", this.multiLang);
		return jsonNode;
	}


}
