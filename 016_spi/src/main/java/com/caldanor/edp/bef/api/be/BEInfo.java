package com.caldanor.edp.bef.api.be;

/**
 * Identity of a business entity: its metadata id and its type (config id).
 */
public class BEInfo {
	private String beId;
	private String beType;
	private String rootEntityCode;

	public BEInfo(String beId, String beType) {
		this.beId = beId;
		this.beType = beType;
	}

	public BEInfo(String beId, String beType, String rootEntityCode) {
		this(beId, beType);
		this.rootEntityCode = rootEntityCode;
	}

	/** The code of the root entity (node). */
	public String getRootEntityCode() {
		return rootEntityCode;
	}

	public String getBEID() {
		return beId;
	}

	public String getBEType() {
		return beType;
	}
}
