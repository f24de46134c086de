/*
 * Describes the one property of the bill code type. It adds a String property named BillCode with
 * ObjectType.Normal, a display-name resource key and the numeric settings 64 and 0.
 */
package com.caldanor.edp.common.commonudt.billcode.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class BillCodeResourceInfo extends UdtResInfoImpl {

  public BillCodeResourceInfo() {
    super("BillCode", "Caldanor.Gsp.Common.CommonUdt.BillCode.Name");
  }

  @Override
  protected void initColumns() {
    // Stays null because a Normal property carries no enum or nested object information.
    BasePropertyInfo objectTypeBillCode = null;
     // The name BillCode matches BillCodeNames.BillCode and the getter on IBillCode.
     addPropertyInfo(new DataTypePropertyInfo("BillCode", "Caldanor.Gsp.Common.CommonUdt.BillCode.BillCode.Name", false, true, 64, 0, FieldType.String, ObjectType.Normal, objectTypeBillCode, null, false));
  }
}
