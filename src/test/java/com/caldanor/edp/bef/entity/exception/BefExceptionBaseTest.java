/*
 * Checks that a business exception built with a code, a message and a warning level keeps all
 * three, and that the import utility reports that exception's own message text unchanged.
 */
package com.caldanor.edp.bef.entity.exception;

import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.dataie.utils.ImpExpUtils;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class BefExceptionBaseTest {

	@Test
	void aBusinessErrorIsShownOnImportWithItsOwnMessageCodeAndLevel() {
		BefException error = new BefException("520", "当前数据不存在!", null, ExceptionLevel.Warning, true);
		assertEquals("当前数据不存在!", ImpExpUtils.getExceptionMessage(error, null));
		assertEquals("520", error.getExceptionCode());
		assertSame(ExceptionLevel.Warning, error.getLevel());
	}
}
