package com.caldanor.edp.cef.api.determination;

import com.caldanor.edp.cef.entity.entity.ICefData;

/**
 * Context handed to a determination.
 */
public interface ICefDeterminationContext {
	ICefData getData();
}
