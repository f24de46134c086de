/*
 * Describes the columns of the Image type. The constructor registers the Image node code and
 * display key. initColumns then adds exactly one property, Image, typed as FieldType.Binary with
 * ObjectType.Normal.
 */
package com.caldanor.edp.common.commonudt.image.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class ImageResourceInfo extends UdtResInfoImpl {
    public ImageResourceInfo() {
        super("Image", "Caldanor.Gsp.Common.CommonUdt.Image.Name");
    }

    /**
     * 初始化Image
     */
    @Override
    protected void initColumns() {
        // The object-type info argument stays null for this Normal property, whereas the IsEnabled
        // column passes its EnumPropertyInfo in the same position.
        BasePropertyInfo ImageObjectType = null;
        addPropertyInfo(new com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo("Image", "Caldanor.Gsp.Common.CommonUdt.Image.Image.Name", false, true, 0, 0, FieldType.Binary, ObjectType.Normal, ImageObjectType, null, false));    }
}
