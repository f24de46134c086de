/*
 * Plain mutable bean: every field starts null, and each getter returns what its setter last
 * stored, with no checks.
 */
package com.caldanor.edp.bef.api.lcp;

/**
 * Data-permission extension of a query: the extension type and its five values.
 */
public class AuthInfo {
	private String extType;
	private String extend1;
	private String extend2;
	private String extend3;
	private String extend4;
	private String extend5;
	/**
	 * sourceType is held next to the extension type and values but is set and read on its own.
	 */
	private String sourceType;

	public String getExtType() {
		return extType;
	}

	public void setExtType(String value) {
		extType = value;
	}

	public String getExtend1() {
		return extend1;
	}

	public void setExtend1(String value) {
		extend1 = value;
	}

	public String getExtend2() {
		return extend2;
	}

	public void setExtend2(String value) {
		extend2 = value;
	}

	public String getExtend3() {
		return extend3;
	}

	public void setExtend3(String value) {
		extend3 = value;
	}

	public String getExtend4() {
		return extend4;
	}

	public void setExtend4(String value) {
		extend4 = value;
	}

	public String getExtend5() {
		return extend5;
	}

	public void setExtend5(String value) {
		extend5 = value;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String value) {
		sourceType = value;
	}
}
