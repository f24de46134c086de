/*
 * Registers the one CreatedBy column of the CreatedBy value type as an association property.
 * initColumns builds an AssociationInfo that points at GspUser by its ID and adds two referenced
 * string properties to it. It then wraps that AssociationInfo with the CreatedByInfo class in an
 * AssocationPropertyInfo and passes the wrapper into the registered property.
 */
package com.caldanor.edp.common.commonudt.udt.createdby.createdby.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.AssociationEnableState;
import com.caldanor.edp.cef.spi.entity.AssociationInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.AssocationPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.common.commonudt.udt.createdby.createdby.entity.CreatedByInfo;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class CreatedByResourceInfo extends UdtResInfoImpl {
	public CreatedByResourceInfo( ) {
		super("CreatedBy",
				"Caldanor.Gsp.Common.CommonUdt.udt.CreatedBy.CreatedBy.Name");
	}

	@Override
	protected void initColumns() {
		//region 属性：CreatedBy
		AssociationInfo CreatedByAssoInfo = new AssociationInfo("GspUser" , "GspUser" ,"GspUser" , AssociationEnableState.Enabled, "ID",
				"CreatedBy");
		// Each referenced property name is the association property name plus a suffix, so
		// CreatedBy plus _Code gives CreatedBy_Code. Its display key sits under the
		// CreatedBy.CreatedBy.CreatedBy path.
		CreatedByAssoInfo.addRefProp("CreatedBy_Code", new DataTypePropertyInfo("CreatedBy_Code", "Caldanor.Gsp.Common.CommonUdt.udt.CreatedBy.CreatedBy.CreatedBy.CreatedBy_Code.Name", false, false, 36, 0, FieldType.String, ObjectType.Normal, null, null, false));
		CreatedByAssoInfo.addRefProp("CreatedBy_Name", new DataTypePropertyInfo("CreatedBy_Name", "Caldanor.Gsp.Common.CommonUdt.udt.CreatedBy.CreatedBy.CreatedBy.CreatedBy_Name.Name", false, false, 36, 0, FieldType.String, ObjectType.Normal, null, null, false));
		AssocationPropertyInfo objectTypeCreatedBy = new AssocationPropertyInfo(CreatedByAssoInfo, CreatedByInfo.class);
		// ObjectType.Association comes with a non-null descriptor in the ninth argument, unlike
		// the Normal properties of AttachmentInfo.
		addPropertyInfo(new DataTypePropertyInfo( "CreatedBy", "Caldanor.Gsp.Common.CommonUdt.udt.CreatedBy.CreatedBy.CreatedBy.Name", false, false, 36, 0, FieldType.String, ObjectType.Association, objectTypeCreatedBy, null, false));

		//endregion

	}
}
