/*
 * Holds a string constraint: a kind tag preset to KIND but replaceable through setKind, and a
 * maximum length that stays zero until setMaxLength is called.
 */
package com.caldanor.edp.caf.cef.schema.base.element.constraint;

import com.caldanor.edp.caf.cef.schema.element.Constraint;

/**
 * 字符串 约束
 *
 *
 */
public class StringConstraint implements Constraint {
	public static final String KIND = "StringConstraint";

	private String kind = KIND;
	@Override
	public String getKind() {
		return kind;
	}
	
	private int MaxLength;

	public int getMaxLength() {
		return MaxLength;
	}

	public void setMaxLength(int maxLength) {
		MaxLength = maxLength;
	}
	
	public void setKind(String kind){
		this.kind = kind;
	}
}
