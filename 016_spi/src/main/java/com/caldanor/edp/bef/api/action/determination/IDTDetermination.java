package com.caldanor.edp.bef.api.action.determination;

/**
 * A determination of a business entity, run on its context.
 */
public interface IDTDetermination {
	void execute();
}
