/*
 * Backs the inherited modify assembler with before, main and after modify action lists, each
 * created empty on its getter's first call.
 */
package com.caldanor.edp.bff.spi.assembler.builtin;

import com.caldanor.edp.bff.api.manager.context.ModifyContext;
import com.caldanor.edp.bff.spi.action.modify.AbstractModifyAction;
import com.caldanor.edp.bff.spi.action.modify.AfterModifyAction;
import com.caldanor.edp.bff.spi.action.modify.BeforeModifyAction;
import com.caldanor.edp.bff.spi.assembler.AbstractExtendModifyAssembler;

import java.util.ArrayList;

/**
 * 修改动作编排类
 *
 */
public class DefaultExtendModifyAssembler extends AbstractExtendModifyAssembler {
	/**
	 * Each field stays null until its getter runs; after that the same list is returned every
	 * time, so actions added to it remain for later calls. The modify context argument is not
	 * read.
	 */
	private ArrayList<BeforeModifyAction> beforeModifyActions;
	private ArrayList<AbstractModifyAction> modifyActions;
	private ArrayList<AfterModifyAction> afterModifyActions;
	@Override
	protected ArrayList<BeforeModifyAction> getBeforeModifyActions(ModifyContext modifyContext) {
		if(beforeModifyActions == null)
			beforeModifyActions = new ArrayList<>();
		return beforeModifyActions;
	}

	/**
	 * Returns an empty list unless something has been added to it.
	 */
	@Override
	protected ArrayList<AbstractModifyAction> getModifyActions(ModifyContext modifyContext) {
		if(modifyActions == null)
			modifyActions = new ArrayList<>();
		return modifyActions;
	}

	@Override
	protected ArrayList<AfterModifyAction> getAfterModifyActions(ModifyContext modifyContext) {
		if(afterModifyActions == null)
			afterModifyActions = new ArrayList<>();
		return afterModifyActions;
	}
}
