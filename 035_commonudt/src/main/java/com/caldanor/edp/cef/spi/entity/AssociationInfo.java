/*
 * Describes an association. The referenced config, node code, main code, enable state and the two
 * join columns are fixed when it is built. The referenced properties are then added one by one
 * through addRefProp. CefEntityResInfoImpl finds a referenced property's info here by name when it
 * resolves display names.
 */
package com.caldanor.edp.cef.spi.entity;

import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Resource information of an association: the referenced model, node and key, and the properties
 * taken over from it.
 */
public class AssociationInfo {
	private final String config;
	private final String nodeCode;
	private final String mainCode;
	private final AssociationEnableState enableState;
	private final String targetColumn;
	private final String sourceColumn;
	/**
	 * Insertion-ordered; adding a name again replaces the earlier info but keeps its original
	 * position.
	 */
	private final Map<String, DataTypePropertyInfo> refPropInfos = new LinkedHashMap<>();

	public AssociationInfo(String config, String nodeCode, String mainCode, AssociationEnableState enableState, String targetColumn,
			String sourceColumn) {
		this.config = config;
		this.nodeCode = nodeCode;
		this.mainCode = mainCode;
		this.enableState = enableState;
		this.targetColumn = targetColumn;
		this.sourceColumn = sourceColumn;
	}

	public void addRefProp(String propName, DataTypePropertyInfo info) {
		refPropInfos.put(propName, info);
	}

	/**
	 * Returns the live map, so changes made through it change this association's referenced
	 * properties.
	 */
	public Map<String, DataTypePropertyInfo> getRefPropInfos() {
		return refPropInfos;
	}

	public String getConfig() {
		return config;
	}

	public String getNodeCode() {
		return nodeCode;
	}

	public String getMainCode() {
		return mainCode;
	}

	public AssociationEnableState getEnableState() {
		return enableState;
	}

	public String getTargetColumn() {
		return targetColumn;
	}

	public String getSourceColumn() {
		return sourceColumn;
	}
}
