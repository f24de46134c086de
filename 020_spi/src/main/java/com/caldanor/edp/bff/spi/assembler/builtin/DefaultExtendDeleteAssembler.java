/*
 * Backs the inherited delete assembler with six lazily created action lists: before, main and
 * after lists for single delete, and the same three for multi-delete. Each getter ignores its
 * context, creates its list on the first call and returns that same instance on every later call.
 * Actions added through a getter are therefore kept for the life of this assembler. All lists
 * start empty, and this class adds no actions of its own.
 */
package com.caldanor.edp.bff.spi.assembler.builtin;

import com.caldanor.edp.bff.api.manager.context.DeleteContext;
import com.caldanor.edp.bff.spi.action.delete.AbstractDeleteAction;
import com.caldanor.edp.bff.spi.action.delete.AfterDeleteAction;
import com.caldanor.edp.bff.spi.action.delete.BeforeDeleteAction;
import com.caldanor.edp.bff.spi.action.multidelete.AbstractMultiDeleteAction;
import com.caldanor.edp.bff.spi.action.multidelete.AfterMultiDeleteAction;
import com.caldanor.edp.bff.spi.action.multidelete.BeforeMultiDeleteAction;
import com.caldanor.edp.bff.spi.assembler.AbstractExtendDeleteAssembler;

import java.util.ArrayList;

/**
 * 删除动作编排类
 *
 */
public class DefaultExtendDeleteAssembler extends AbstractExtendDeleteAssembler
{
	/**
	 * These single-delete lists are separate from the multi-delete lists below, and each getter
	 * hands out only its own field.
	 */
	private ArrayList<BeforeDeleteAction> beforeDeleteActions;
	private ArrayList<AbstractDeleteAction> deleteActions;
	private ArrayList<AfterDeleteAction> afterDeleteActions;
	private ArrayList<AbstractMultiDeleteAction> multiDeleteActions;
	private ArrayList<BeforeMultiDeleteAction> beforeMultiDeleteActions;
	private ArrayList<AfterMultiDeleteAction> afterMultiDeleteActions;

	@Override
	protected ArrayList<BeforeDeleteAction> getBeforeDeleteActions(DeleteContext delContext) {
		if(beforeDeleteActions == null)
			beforeDeleteActions = new ArrayList<>();
		return beforeDeleteActions;
	}

	@Override
	protected ArrayList<AbstractDeleteAction> getDeleteActions(DeleteContext delContext) {
		if(deleteActions == null)
			deleteActions = new ArrayList<>();
		return deleteActions;
	}

	@Override
	protected ArrayList<AfterDeleteAction> getAfterDeleteActions(DeleteContext delContext) {
		if(afterDeleteActions == null)
			afterDeleteActions = new ArrayList<>();
		return afterDeleteActions;
	}

	/**
	 * The multi-delete getters follow the same create-once pattern as the single-delete ones: a
	 * null field is filled with an empty list, and that same list is returned from then on.
	 */
	@Override
	protected ArrayList<AbstractMultiDeleteAction> getMultiDeleteActions(DeleteContext deleteContext) {
		if(multiDeleteActions == null)
			multiDeleteActions = new ArrayList<>();
		return multiDeleteActions;
	}

	@Override
	protected ArrayList<BeforeMultiDeleteAction> getBeforeMultiDeleteActions(DeleteContext deleteContext) {
		if(beforeMultiDeleteActions == null)
			beforeMultiDeleteActions = new ArrayList<>();
		return beforeMultiDeleteActions;
	}

	@Override
	protected ArrayList<AfterMultiDeleteAction> getAfterMultiDeleteActions(DeleteContext deleteContext) {
		if(afterMultiDeleteActions == null)
			afterMultiDeleteActions = new ArrayList<>();
		return afterMultiDeleteActions;
	}
}
