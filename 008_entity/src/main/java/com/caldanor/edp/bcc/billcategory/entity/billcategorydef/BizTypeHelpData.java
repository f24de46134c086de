/*
 * Carries the id, code and name of one business type for help lists; it can be filled all at once
 * through the constructor or field by field through the setters.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef;

/**
 * One row of the business-type help of a bill category.
 */
public class BizTypeHelpData {
	private String id;
	private String code;
	private String name;

	public BizTypeHelpData() {
	}

	public BizTypeHelpData(String id, String code, String name) {
		this.id = id;
		this.code = code;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
