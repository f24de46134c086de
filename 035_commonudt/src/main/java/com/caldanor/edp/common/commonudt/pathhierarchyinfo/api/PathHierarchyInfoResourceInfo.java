/*
 * Describes the properties of the path hierarchy data type to the framework, under the root node
 * code and display key that the model resource info also uses. initColumns registers the three
 * properties that the persistence value readers read: a String path, an Integer layer and a
 * Boolean detail flag.
 */
package com.caldanor.edp.common.commonudt.pathhierarchyinfo.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class PathHierarchyInfoResourceInfo extends UdtResInfoImpl  {
  public PathHierarchyInfoResourceInfo()
  {
    super("PathHierarchyInfo","Caldanor.Gsp.Common.CommonUdt.PathHierarchyInfo.Name");
  }

    @Override
    protected void initColumns() {
        // Each resource key is the type's display key with the property name put before ".Name":
        // Path gives Caldanor.Gsp.Common.CommonUdt.PathHierarchyInfo.Path.Name. The names match
        // PathHierarchyInfoNames.
        addPropertyInfo(new DataTypePropertyInfo("Path","Caldanor.Gsp.Common.CommonUdt.PathHierarchyInfo.Path.Name",false,false,72,0, FieldType.String, ObjectType.Normal,(BasePropertyInfo) null,null,false));
        addPropertyInfo(new DataTypePropertyInfo("Layer","Caldanor.Gsp.Common.CommonUdt.PathHierarchyInfo.Layer.Name",false,false,0,0, FieldType.Integer, ObjectType.Normal,(BasePropertyInfo) null,null,false));
        addPropertyInfo(new DataTypePropertyInfo("IsDetail","Caldanor.Gsp.Common.CommonUdt.PathHierarchyInfo.IsDetail.Name",false,false,1,0, FieldType.Boolean, ObjectType.Normal,(BasePropertyInfo) null,null,false));
    }

}
