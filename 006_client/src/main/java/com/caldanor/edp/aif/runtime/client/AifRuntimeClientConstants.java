/*
 * Resource metadata id that client error messages are resolved against.
 */
package com.caldanor.edp.aif.runtime.client;

public final class AifRuntimeClientConstants {

	public static final String AifRTClientErrorResourceMetadataId = "f9c4deb3-2aab-4d76-add8-8113944f4523";
}
