/*
 * A list of QOValidation entries with a first-match lookup by id and a key helper that returns a
 * validation's code.
 */
package com.caldanor.edp.qdp.api.validation;

import com.caldanor.edp.qdp.api.exception.ObjectIsNullException;

import java.util.ArrayList;
import java.util.Objects;

public class QOValidationCollection extends ArrayList<QOValidation> {
	/**
	 * 获得校验规则的唯一标识（编码）
	 *
	 * @param validation 校验规则
	 * @return 校验规则编码
	 */
	protected String getKeyForItem(QOValidation validation) {
		{
			// A null validation throws the unchecked ObjectIsNullException, naming "Validation",
			// instead of returning a null key.
			if (validation == null) {
				String[] message = {"Validation"};
				throw new ObjectIsNullException(message, null);
			}
		}
		return validation.getCode();
	}

	public QOValidation getQOValidation(String id) {
		// Returns the first entry whose id matches under Objects.equals, or null when none does.
		for (QOValidation validation : this) {
			if (Objects.equals(validation.getId(), id)) {
				return validation;
			}
		}
		return null;
	}
}
