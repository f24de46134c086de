/*
 * Manager factory that can also create a data-type manager for a given UDT name.
 */
package com.caldanor.edp.udt.api;

import com.caldanor.edp.cef.api.manager.ICefDataTypeManager;
import com.caldanor.edp.cef.api.manager.ICefManagerFactory;

public interface IUdtFactory extends ICefManagerFactory {

	ICefDataTypeManager createUdtManager(String udtName);
}
