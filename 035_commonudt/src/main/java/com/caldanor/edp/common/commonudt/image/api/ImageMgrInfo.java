/*
 * Supplies fixed metadata for the Image type: the display-value resource key, the resource
 * metadata id, the root node code and the pfcommon unit. ImageModelResourceInfo passes the same
 * four values to its superclass.
 */
package com.caldanor.edp.common.commonudt.image.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

/**
 * Image元数据信息
 */
public class ImageMgrInfo extends AbstractMgrInfo {

    public   String getDisplayValueKey(){
        return "Caldanor.Gsp.Common.CommonUdt.Image.Name";
    }

    public   String  getResourceMetaId(){
        return "25f3f26d-9974-4f71-9ba3-9244a77b35c2";
    }

    public   String getRootNodeCode(){
        return  "Image";
    }


    public String getCurrentSU(){
        return "pfcommon";
    }
}
