/*
 * Runtime exception for this client, always raised at Error level under the "rtcommon" category;
 * one constructor names the error resource metadata and message parameters, the other carries a
 * ready-made message instead.
 */
package com.caldanor.edp.aif.runtime.client;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class AifRTClientException extends CAFRuntimeException {
	public AifRTClientException(String exceptionCode, String[] messageParams, Exception innerException, boolean bizException) {
		super("rtcommon", AifRuntimeClientConstants.AifRTClientErrorResourceMetadataId, exceptionCode, messageParams, innerException, ExceptionLevel.Error, bizException);
	}

	public AifRTClientException(String exceptionCode, String message, Exception innerException, boolean bizException) {
		super("rtcommon", exceptionCode, message, innerException, ExceptionLevel.Error, bizException);
	}
}
