/*
 * Builds the Image model resource info by handing the unit, metadata id, root node code and
 * display key to UdtMgrResInfoImpl. These match the values ImageMgrInfo returns. It supplies a new
 * ImageResourceInfo for the columns.
 */
package com.caldanor.edp.common.commonudt.image.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class ImageModelResourceInfo extends UdtMgrResInfoImpl {
    public ImageModelResourceInfo() {
        super("pfcommon", "25f3f26d-9974-4f71-9ba3-9244a77b35c2", "Image", "Caldanor.Gsp.Common.CommonUdt.Image.Name");
    }

    /**
     * 初始化Image资源
     */
    @Override
    protected CefValueObjResInfo getResourceInfo() {
        return new ImageResourceInfo();
    }
}
