/*
 * Holds one aggregated field of a mapping rule: its ID, order, field name, aggregation type and
 * alias. The JsonNode constructor reads these from PascalCase keys, and objectNode writes the same
 * keys back, so its output can be read again by that constructor. The type travels as its
 * AggregateType int code rather than its name. equals, hashCode and toString cover all five fields
 * in one order.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** 
 聚合字段
 
 
*/
public class AggregateField
{
	/** 
	 字段ID
	 
	*/
	private String iD;
	/** 
	 顺序号
	 
	*/
	private int order;
	/** 
	 字段名称
	 
	*/
	private String fieldName;
	/** 
	 聚合类型
	 
	*/
	private AggregateType type;

	private String aliasFieldName;
	public AggregateField()
	{
	}

	/**
	 * Missing keys do not throw, because path gives a missing node: text fields become an empty
	 * string, Order becomes 0, and a missing Type reads as 0 and so as TYPE_GROUP_SUM. A Type code
	 * with no matching AggregateType leaves type null.
	 */
	public AggregateField(JsonNode obj)
	{
		this.iD = obj.path("ID").asText();
		this.order = obj.path("Order").asInt();
		this.fieldName = obj.path("FieldName").asText();
		this.type = AggregateType.forValue(obj.path("Type").asInt());

		this.aliasFieldName = obj.path("AliasFieldName").asText();
	}
	/**
	 * Needs type to be set, since its int code is written rather than the enum itself.
	 */
	public ObjectNode objectNode()
	{
		ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
		jsonNode.put("ID", iD);
		jsonNode.put("Order", order);
		jsonNode.put("FieldName", this.fieldName);
		jsonNode.put("Type", type.getValue());
		jsonNode.put("AliasFieldName", aliasFieldName);
		return jsonNode;
	}

	public String getID() {
		return iD;
	}

	public int getOrder() {
		return order;
	}

	public String getFieldName() {
		return fieldName;
	}

	public AggregateType getType() {
		return type;
	}

	public String getAliasFieldName() {
		return aliasFieldName;
	}
	public void setID(String iD) {
		this.iD = iD;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public void setType(AggregateType type) {
		this.type = type;
	}

	public void setAliasFieldName(String aliasFieldName) {
		this.aliasFieldName = aliasFieldName;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AggregateField)) return false;
		AggregateField other = (AggregateField) o;
		// Asking the other object as well lets a subclass that overrides canEqual refuse equality
		// in both directions, which keeps equals symmetric.
		if (!other.canEqual(this)) return false;
		final Object this$iD = this.getID();
		final Object other$iD = other.getID();
		if (this$iD == null ? other$iD != null : !this$iD.equals(other$iD)) return false;
		if (this.getOrder() != other.getOrder()) return false;
		final Object this$fieldName = this.getFieldName();
		final Object other$fieldName = other.getFieldName();
		if (this$fieldName == null ? other$fieldName != null : !this$fieldName.equals(other$fieldName))
			return false;
		final Object this$type = this.getType();
		final Object other$type = other.getType();
		if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
		final Object this$aliasFieldName = this.getAliasFieldName();
		final Object other$aliasFieldName = other.getAliasFieldName();
		if (this$aliasFieldName == null ? other$aliasFieldName != null : !this$aliasFieldName.equals(other$aliasFieldName))
			return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof AggregateField;
	}

	@Override
	public int hashCode() {
		// Folds the fields in the same order as equals, with each null counting as 43; for
		// example, all fields null with order 0 gives 1, 102, 6018, 355105, 20951238 and then
		// 1236123085.
		final int PRIME = 59;
		int result = 1;
		final Object $iD = this.getID();
		result = result * PRIME + ($iD == null ? 43 : $iD.hashCode());
		result = result * PRIME + this.getOrder();
		final Object $fieldName = this.getFieldName();
		result = result * PRIME + ($fieldName == null ? 43 : $fieldName.hashCode());
		final Object $type = this.getType();
		result = result * PRIME + ($type == null ? 43 : $type.hashCode());
		final Object $aliasFieldName = this.getAliasFieldName();
		result = result * PRIME + ($aliasFieldName == null ? 43 : $aliasFieldName.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "AggregateField(iD=" + this.getID() + ", order=" + this.getOrder() + ", fieldName=" + this.getFieldName() + ", type=" + this.getType() + ", aliasFieldName=" + this.getAliasFieldName() + ")";
	}
}
