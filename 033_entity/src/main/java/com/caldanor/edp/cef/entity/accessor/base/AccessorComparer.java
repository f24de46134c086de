package com.caldanor.edp.cef.entity.accessor.base;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Objects;

/**
 * Compares an accessor's old and new property values: decimals by value, byte arrays by content.
 */
public final class AccessorComparer {
	private AccessorComparer() {
	}

	public static boolean equals(Object oldValue, Object newValue) {
		if (oldValue instanceof BigDecimal && newValue instanceof BigDecimal) {
			return ((BigDecimal) oldValue).compareTo((BigDecimal) newValue) == 0;
		}
		if (oldValue instanceof byte[] && newValue instanceof byte[]) {
			return Arrays.equals((byte[]) oldValue, (byte[]) newValue);
		}
		return Objects.equals(oldValue, newValue);
	}
}
