/*
 * Holds one grouping rule, made of an ID and an ordered list of group evidence elements, converted
 * to and from JSON under the keys ID and GroupElements. The JsonNode constructor builds each
 * GroupEvidenceElement from its entry. objectNode asks each element for its own node, so the two
 * form a round trip.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

public class GroupEvidence {
	/**
	 * The field is public as well as reachable through its accessors, so callers can replace or
	 * change it directly. It stays null after the no-argument constructor.
	 */
	public List<GroupEvidenceElement> groupElements;
 
	@Getter
	@Setter
	private String iD;
	
	public GroupEvidence() {
		
	}
	
	/**
	 * GroupElements is cast without a presence check, so the input must carry that array. If the
	 * key is absent, path returns a MissingNode and the cast throws ClassCastException.
	 */
	public GroupEvidence(JsonNode obj) {
		this.iD = obj.path("ID").asText();
		this.groupElements = new ArrayList<GroupEvidenceElement>(); 
		ArrayNode array = (ArrayNode) obj.path("GroupElements");
		for(JsonNode item:array) { 
			this.groupElements.add(new GroupEvidenceElement(item));
		}
	}
	
	/**
	 * A null list is written as an empty array, so the output always has a GroupElements key.
	 */
	public ObjectNode objectNode() {
		ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
		jsonNode.put("ID", iD);
		ArrayNode eleNode = new ArrayNode(JsonNodeFactory.instance);
		if(this.groupElements != null) {
			for(GroupEvidenceElement item:this.groupElements) {
				eleNode.add(item.objectNode());
			}
		}
		jsonNode.set("GroupElements",eleNode);
		return jsonNode;
	}
	
	public List<GroupEvidenceElement> getGroupElements() {
		return this.groupElements;
	}

	public void setGroupElements(List<GroupEvidenceElement> paramGroupElements) {
		groupElements = paramGroupElements;
	}


	/**
	 * groupElements is compared before iD. Both fields, and the list's element order, decide
	 * equality.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GroupEvidence))
			return false;
		GroupEvidence other = (GroupEvidence) o;
		if (!other.canEqual(this))
			return false;
		Object this$groupElements = getGroupElements(), other$groupElements = other.getGroupElements();
		if ((this$groupElements == null) ? (other$groupElements != null)
				: !this$groupElements.equals(other$groupElements))
			return false;
		Object this$iD = getID(), other$iD = other.getID();
		return !((this$iD == null) ? (other$iD != null) : !this$iD.equals(other$iD));
	}

	protected boolean canEqual(Object other) {
		return other instanceof GroupEvidence;
	}

	/**
	 * Uses the same two fields, in the same order as equals, so equal instances hash alike.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $groupElements = getGroupElements();
		result = result * PRIME + (($groupElements == null) ? 43 : $groupElements.hashCode());
		Object $iD = getID();
		return result * PRIME + (($iD == null) ? 43 : $iD.hashCode());
	}

	public String toString() {
		return "GroupEvidence(groupElements=" + getGroupElements() + ", iD=" + getID() + ")";
	}
}
