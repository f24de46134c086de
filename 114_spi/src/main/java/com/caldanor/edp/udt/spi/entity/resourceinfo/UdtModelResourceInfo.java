/*
 * Concrete ValueObjModelResInfo subtype for the UDT model; adds no members.
 */
package com.caldanor.edp.udt.spi.entity.resourceinfo;

import com.caldanor.edp.cef.spi.entity.resourceInfo.ValueObjModelResInfo;

public class UdtModelResourceInfo extends ValueObjModelResInfo {
}
