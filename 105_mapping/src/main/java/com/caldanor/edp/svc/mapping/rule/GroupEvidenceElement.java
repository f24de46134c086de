/*
 * Holds one entry of a grouping rule, made of an order number, a DipObjectID and a group field
 * name. It is copied to and from a flat JSON object under those PascalCase keys.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import lombok.Getter;
import lombok.Setter;

public class GroupEvidenceElement {
	/**
	 * A primitive int, so it reads as 0 rather than null when never set or absent from the JSON.
	 */
	@Getter
	@Setter
	private int order;
	@Getter
	@Setter
	private String dipObjectID;
	@Getter
	@Setter
	private String groupField;
	
	public GroupEvidenceElement() {
		
	}
	
	/**
	 * Missing keys give empty strings for the two text fields and 0 for Order, because path
	 * returns a MissingNode. Non-numeric Order text such as "abc" also yields 0.
	 */
	public GroupEvidenceElement(JsonNode obj) {
		this.dipObjectID = obj.path("DipObjectID").asText();
		this.groupField = obj.path("GroupField").asText();
		this.order = obj.path("Order").asInt();
	}
	
	/**
	 * Null strings are written as JSON null, and order is always written as a number.
	 */
	public ObjectNode objectNode() {
		ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
		jsonNode.put("DipObjectID", dipObjectID);
		jsonNode.put("GroupField", groupField);
		jsonNode.put("Order", order);
		return jsonNode;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GroupEvidenceElement))
			return false;
		GroupEvidenceElement other = (GroupEvidenceElement) o;
		if (!other.canEqual(this))
			return false;
		if (getOrder() != other.getOrder())
			return false;
		Object this$dipObjectID = getDipObjectID(), other$dipObjectID = other.getDipObjectID();
		if ((this$dipObjectID == null) ? (other$dipObjectID != null) : !this$dipObjectID.equals(other$dipObjectID))
			return false;
		Object this$groupField = getGroupField(), other$groupField = other.getGroupField();
		return !((this$groupField == null) ? (other$groupField != null) : !this$groupField.equals(other$groupField));
	}

	protected boolean canEqual(Object other) {
		return other instanceof GroupEvidenceElement;
	}

	/**
	 * order adds its raw int value, while each null string adds 43. For example, order 2 with both
	 * strings null gives 1*59+2=61, then 61*59+43=3642, then 3642*59+43=214921.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		result = result * PRIME + getOrder();
		Object $dipObjectID = getDipObjectID();
		result = result * PRIME + (($dipObjectID == null) ? 43 : $dipObjectID.hashCode());
		Object $groupField = getGroupField();
		return result * PRIME + (($groupField == null) ? 43 : $groupField.hashCode());
	}

	public String toString() {
		return "GroupEvidenceElement(order=" + getOrder() + ", dipObjectID=" + getDipObjectID() + ", groupField="
				+ getGroupField() + ")";
	}
}
