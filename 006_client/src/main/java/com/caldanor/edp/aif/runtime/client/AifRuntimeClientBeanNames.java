/*
 * Bean names for looking up client services from Spring, as AifServiceManager does for the
 * international manager.
 */
package com.caldanor.edp.aif.runtime.client;

public final class AifRuntimeClientBeanNames {

	public static final String IAifRuntimeClientService = "com.caldanor.edp.aif.runtime.client.api.IAifRuntimeClientService";

	public static final String IRTClientInternationalManager = "com.caldanor.edp.aif.runtime.client.impl.IRTClientInternationalManager";
}
