/*
 * Feeds the save assembler above with before and after save action lists that start empty, so both
 * hooks do nothing until actions are added.
 */
package com.caldanor.edp.bff.spi.assembler.builtin;

import com.caldanor.edp.bff.api.manager.context.SaveContext;
import com.caldanor.edp.bff.spi.action.save.AfterSaveAction;
import com.caldanor.edp.bff.spi.action.save.BeforeSaveAction;
import com.caldanor.edp.bff.spi.assembler.AbstractExtendSaveAssembler;

import java.util.ArrayList;

public class DefaultExtendSaveAssembler extends AbstractExtendSaveAssembler
{
	/**
	 * Each list is created on the first getter call and the same instance is returned afterwards;
	 * the save context is not read.
	 */
	private ArrayList<BeforeSaveAction> beforeSaveActions;
	private ArrayList<AfterSaveAction> afterSaveActions;

	@Override
	protected ArrayList<BeforeSaveAction> getBeforeSaveActions(SaveContext saveContext)
	{
		if(beforeSaveActions == null)
			beforeSaveActions = new ArrayList<>();
		return beforeSaveActions;
	}

	@Override
	protected ArrayList<AfterSaveAction> getAfterSaveActions(SaveContext saveContext)
	{
		if(afterSaveActions == null)
			afterSaveActions = new ArrayList<>();
		return afterSaveActions;
	}
}
