package com.caldanor.edp.cef.entity.dependenceTemp;

/**
 * Argument checks of the entity layer (same checks as caf.db.dbaccess.DataValidator, without its
 * localized messages, so that the entity layer does not depend on the DB access part).
 */
public final class DataValidator {
	private DataValidator() {
	}

	public static void checkForNullReference(Object refObject, String message) {
		if (refObject == null) {
			throw new RuntimeException("参数不能为空: " + message);
		}
	}

	public static void checkForEmptyString(String s, String message) {
		if (s == null || s.trim().isEmpty()) {
			throw new RuntimeException("字符串不能为空: " + message);
		}
	}
}
