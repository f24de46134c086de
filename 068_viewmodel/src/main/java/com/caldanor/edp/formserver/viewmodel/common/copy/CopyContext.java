/*
 * Holds the settings for copying a view model: the source model, a nested context of the same
 * type, and a flag for including actions. That flag can only ever stay false.
 */
package com.caldanor.edp.formserver.viewmodel.common.copy;

import com.caldanor.edp.formserver.viewmodel.GspViewModel;

public class CopyContext {
	private GspViewModel originVo;
	public final GspViewModel getOriginVo()
	{
		return originVo;
	}
	public final void setOriginVo(GspViewModel value)
	{
		originVo = value;
	}

	private CopyContext metadataHeader;
	public final CopyContext getMetadataHeader()
	{
		return metadataHeader;
	}
	public final void setMetadataHeader(CopyContext value)
	{
		metadataHeader = value;
	}
	// Copying vo actions is not supported
	private boolean includeVoActions=false;
	boolean getIncludeVoActions()
	{
		return includeVoActions;
	}
	public final void setIncludeVoActions(boolean value)
	{
		// Only false is accepted; passing true throws at once and leaves the flag unchanged.
		if(value==true)
			throw new RuntimeException("vo元数据拷贝暂不支持拷贝操作。");
		includeVoActions=value;
	}
}
