/*
 * Decimal constraint holding scale and precision as ints, both zero until set. Its kind starts as
 * KIND, but setKind may change it, so getKind returns whatever was set last.
 */
package com.caldanor.edp.caf.cef.schema.base.element.constraint;

import com.caldanor.edp.caf.cef.schema.element.Constraint;

public class DecimalConstraint implements Constraint {
	public static final String KIND = "DecimalConstraint";

	private String kind = KIND;

	@Override
	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	private int scale;

	private int pricision;

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public int getPricision() {
		return pricision;
	}

	public void setPricision(int pricision) {
		this.pricision = pricision;
	}
}
