/*
 * Model-level resource info for the Bff layer; both constructors forward to CefModelResInfoImpl,
 * and the shorter one supplies an empty metadata id.
 */
package com.caldanor.edp.bff.spi.builtin;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefModelResInfoImpl;

public class BffModelResInfoImpl extends CefModelResInfoImpl {


    public BffModelResInfoImpl(String currentSu, String resMetaDataId, String metaDataId, String displayKey) {
        super(currentSu, resMetaDataId, metaDataId, displayKey);
    }

    public BffModelResInfoImpl(String currentSu, String resMetadataId, String displayKey) {
        this(currentSu, resMetadataId,"", displayKey);
    }

}
