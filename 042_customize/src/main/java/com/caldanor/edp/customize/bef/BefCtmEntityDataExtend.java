package com.caldanor.edp.customize.bef;

import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.spi.extend.datatype.ICefDataExtend;
import com.caldanor.edp.commonmodel.customization.data.CtmEngineChildData;
import com.caldanor.edp.commonmodel.customization.data.CtmEngineRootData;

/**
 * Extension of the data of a BE node by the customized fields of its extended object: their data
 * holds those fields alone.
 */
public class BefCtmEntityDataExtend implements ICefDataExtend {
	private final GspBizEntityObject beObject;

	public BefCtmEntityDataExtend(GspBizEntityObject beObject) {
		this.beObject = beObject;
	}

	@Override
	public ICefData createData() {
		return beObject.getParentObject() == null ? new CtmEngineRootData(beObject) : new CtmEngineChildData(beObject);
	}
}
