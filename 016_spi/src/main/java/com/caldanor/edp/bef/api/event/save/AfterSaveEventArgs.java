/*
 * Holds the same changes, session id and BEInfo as SaveEventArgs; only the class marks the
 * after-save moment.
 */
package com.caldanor.edp.bef.api.event.save;

import com.caldanor.edp.bef.api.be.BEInfo;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

import java.util.List;

/**
 * Fired after the changes are written.
 */
public class AfterSaveEventArgs extends SaveEventArgs {
	public AfterSaveEventArgs(List<IChangeDetail> changes, String funcSessionId, BEInfo beInfo) {
		super(changes, funcSessionId, beInfo);
	}
}
