/*
 * Mapping target of a VO: a map type plus the id, package name and object id of the target
 * metadata. It can be copied with clone.
 */
package com.caldanor.edp.formserver.viewmodel.common;

/**
 VM映射：VO及其节点、字段映射到的目标元数据
 
*/
public class ViewModelMapping implements Cloneable {
	/**
	 * Starts as whatever MappingType.forValue returns for 0.
	 */
	private MappingType mapType = MappingType.forValue(0);
	private String targetMetadataId;
	private String targetMetadataPkgName;
	private String targetObjId;

	public MappingType getMapType() {
		return mapType;
	}

	public void setMapType(MappingType value) {
		mapType = value;
	}

	public String getTargetMetadataId() {
		return targetMetadataId;
	}

	public void setTargetMetadataId(String value) {
		targetMetadataId = value;
	}

	public String getTargetMetadataPkgName() {
		return targetMetadataPkgName;
	}

	public void setTargetMetadataPkgName(String value) {
		targetMetadataPkgName = value;
	}

	public String getTargetObjId() {
		return targetObjId;
	}

	public void setTargetObjId(String value) {
		targetObjId = value;
	}

	@Override
	public ViewModelMapping clone() {
		// Copies the fields one by one through Object.clone. The catch cannot run, because the
		// class implements Cloneable.
		try {
			return (ViewModelMapping) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
}
