/*
 * Defines the single BillState property as an enum. It lists the four items with display-value
 * keys, item names, Chinese display texts and indexes 0 to 3. It then binds them to BillStateEnum
 * and adds the property as an Enum object type stored in a String field.
 */
package com.caldanor.edp.common.commonudt.billstate.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.EnumPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.common.commonudt.billstate.entity.BillStateEnum;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class BillStateResourceInfo extends UdtResInfoImpl {

  public BillStateResourceInfo() {
    super("BillState", "Caldanor.Gsp.Common.CommonUdt.BillState.Name");
  }

  @Override
  protected void initColumns() {
    // Collects the enum items that are passed as the property's object-type information on the
    // last line.
    EnumPropertyInfo objectTypeBillState = new EnumPropertyInfo();
    // Each index must equal the item's value and ordinal in BillStateEnum, or the stored ordinal
    // and the listed item would not match. Here Billing is 0.
    objectTypeBillState.addEnumValueInfo("Caldanor.Gsp.Common.CommonUdt.BillState.BillState.Billing.DisplayValue", "Billing", "制单", "", 0);
objectTypeBillState.addEnumValueInfo("Caldanor.Gsp.Common.CommonUdt.BillState.BillState.SubmitApproval.DisplayValue", "SubmitApproval", "提交审批", "", 1);
objectTypeBillState.addEnumValueInfo("Caldanor.Gsp.Common.CommonUdt.BillState.BillState.Approved.DisplayValue", "Approved", "审批通过", "", 2);
objectTypeBillState.addEnumValueInfo("Caldanor.Gsp.Common.CommonUdt.BillState.BillState.ApprovalNotPassed.DisplayValue", "ApprovalNotPassed", "审批不通过", "", 3);
// Links the listed items to BillStateEnum, whose constants carry the same names.
objectTypeBillState.setEnumType(BillStateEnum.class);
     // Unlike BillCode, this property passes ObjectType.Enum and the filled enum info, with the
     // numeric settings 36 and 0.
     addPropertyInfo(new DataTypePropertyInfo("BillState", "Caldanor.Gsp.Common.CommonUdt.BillState.BillState.Name", false, true, 36, 0, FieldType.String, ObjectType.Enum, objectTypeBillState, null, false));
  }
}
