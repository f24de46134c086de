/*
 * Maps a business type to the BccBusinessType table: id, code, name and owning bill category id.
 * JSON reading ignores unknown properties, so a payload with extra fields still binds.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.iec.caf.data.jpa.repository.CafI18nStringColumn;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A business type of a bill category.
 */
@Entity
@Table(name = "BccBusinessType")
@JsonIgnoreProperties(ignoreUnknown = true)
public class BusinessType {
	@Id
	private String id;
	private String code;
	/**
	 * The name carries the CAF i18n string column marker; the other three fields are plain
	 * columns.
	 */
	@CafI18nStringColumn
	private String name;
	/**
	 * Holds the bill category as a plain id, not a JPA relationship, so loading a type never loads
	 * its category.
	 */
	private String billCategoryId;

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

	public String getBillCategoryId() {
		return billCategoryId;
	}

	public void setBillCategoryId(String billCategoryId) {
		this.billCategoryId = billCategoryId;
	}
}
