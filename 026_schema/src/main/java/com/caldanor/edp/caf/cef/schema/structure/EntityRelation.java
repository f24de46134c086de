package com.caldanor.edp.caf.cef.schema.structure;

/**
 * A relation from a property of an entity type to a property of another entity type, as an
 * entity object lists it.
 */
public class EntityRelation {
	private String sourcePropertyId;
	private String targetTypeId;
	private String targetPropertyId;

	public String getSourcePropertyId() {
		return sourcePropertyId;
	}

	public void setSourcePropertyId(String sourcePropertyId) {
		this.sourcePropertyId = sourcePropertyId;
	}

	public String getTargetTypeId() {
		return targetTypeId;
	}

	public void setTargetTypeId(String targetTypeId) {
		this.targetTypeId = targetTypeId;
	}

	public String getTargetPropertyId() {
		return targetPropertyId;
	}

	public void setTargetPropertyId(String targetPropertyId) {
		this.targetPropertyId = targetPropertyId;
	}
}
