/*
 * Declares the design-time listener contract for VO entities, with callbacks for changing a view
 * object's code and for removing a view object; each callback returns a value of its own argument
 * type.
 */
package com.caldanor.edp.formserver.viewmodel.viewmodeldtevent;

import com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.entityeventargs.ChangingViewObjectCodeEventArgs;
import com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.entityeventargs.RemovingViewObjectEventArgs;

import io.iec.edp.caf.commons.event.IEventListener;

/**
 * 功能:VO实体，在设计时，事件监听管理接口。
 *
 */
public interface IVoEntityDTEventListener extends IEventListener {
  ChangingViewObjectCodeEventArgs changingViewObjectCode(
		  ChangingViewObjectCodeEventArgs e);
  RemovingViewObjectEventArgs removingViewObject(RemovingViewObjectEventArgs e);
}
