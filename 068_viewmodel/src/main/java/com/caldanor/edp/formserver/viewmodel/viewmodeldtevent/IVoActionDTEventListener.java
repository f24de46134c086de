/*
 * Declares the design-time listener contract for VO actions, with one callback for each kind of
 * action change: code, parameters, return value, collect type and deletion. Each callback receives
 * an event-argument object and returns a value of that same type. The interface extends the CAF
 * IEventListener so that implementations fit that event framework.
 */
package com.caldanor.edp.formserver.viewmodel.viewmodeldtevent;

import com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.actioneventargs.ChangingVoActionCodeEventArgs;
import com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.actioneventargs.ChangingVoActionCollectTypeEventArgs;
import com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.actioneventargs.ChangingVoActionParamsEventArgs;
import com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.actioneventargs.ChangingVoActionReturnEventArgs;
import com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.actioneventargs.DeletingVoActionEventArgs;

import io.iec.edp.caf.commons.event.IEventListener;

/**
 * 功能:VO动作，在设计时，事件监听管理接口。
 *
 */
public interface IVoActionDTEventListener extends IEventListener {
  /**
   * Takes and returns the code-change arguments; the other four callbacks follow this same
   * pattern, each with its own argument type.
   */
  ChangingVoActionCodeEventArgs changingVoActionCode(
		  ChangingVoActionCodeEventArgs e);
  ChangingVoActionParamsEventArgs changingVoActionParams(
		  ChangingVoActionParamsEventArgs e);
  ChangingVoActionReturnEventArgs changingVoActionReturn(
		  ChangingVoActionReturnEventArgs e);
  DeletingVoActionEventArgs deletingVoAction(
		  DeletingVoActionEventArgs e);
  ChangingVoActionCollectTypeEventArgs changingVoActionCollectType(
		  ChangingVoActionCollectTypeEventArgs e);

}
