/*
 * Builds model-level resource info for the postal code data type from the service unit, metadata
 * id, root node code and display key that its manager info also returns, and creates new property
 * resource info on each call.
 */
package com.caldanor.edp.common.commonudt.postalcode.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class PostalCodeModelResourceInfo extends UdtMgrResInfoImpl   {

	public PostalCodeModelResourceInfo()
	{
		super("pfcommon","b9689e78-386b-42a3-9ce3-26504ec372a8","PostalCode","Caldanor.Gsp.Common.CommonUdt.PostalCode.Name");
	}

    @Override
    protected CefValueObjResInfo getResourceInfo(){
        return new PostalCodeResourceInfo();
    }

}
