/*
 * Holds the same changes, session id and BEInfo as SaveEventArgs; only the class marks the
 * before-save moment.
 */
package com.caldanor.edp.bef.api.event.save;

import com.caldanor.edp.bef.api.be.BEInfo;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

import java.util.List;

/**
 * Fired before the changes are written.
 */
public class BeforeSaveEventArgs extends SaveEventArgs {
	public BeforeSaveEventArgs(List<IChangeDetail> changes, String funcSessionId, BEInfo beInfo) {
		super(changes, funcSessionId, beInfo);
	}
}
