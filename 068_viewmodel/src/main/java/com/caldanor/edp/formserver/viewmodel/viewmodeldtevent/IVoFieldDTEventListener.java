/*
 * Declares the design-time listener contract for VO fields, with callbacks for changes to a
 * field's data type, label id and object type and for removing a field. Like the action and entity
 * listeners, it extends IEventListener, and each callback returns a value of its argument's type.
 */
package com.caldanor.edp.formserver.viewmodel.viewmodeldtevent;

import com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.fieldeventargs.ChangingVoFieldDataTypeEventArgs;
import com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.fieldeventargs.ChangingVoFieldLabelIdEventArgs;
import com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.fieldeventargs.ChangingVoFieldObjectTypeEventArgs;
import com.caldanor.edp.formserver.viewmodel.dtconsistencycheck.fieldeventargs.RemovingVoFieldEventArgs;

import io.iec.edp.caf.commons.event.IEventListener;

/**
 * 功能:VO字段，在设计时，事件监听管理接口。
 *
 */
public interface IVoFieldDTEventListener extends IEventListener {
  ChangingVoFieldDataTypeEventArgs changingVoFieldDataType(
		  ChangingVoFieldDataTypeEventArgs e);

  ChangingVoFieldLabelIdEventArgs changingVoFieldLabelId(
		  ChangingVoFieldLabelIdEventArgs e);

  ChangingVoFieldObjectTypeEventArgs changingVoFieldObjectType(
		  ChangingVoFieldObjectTypeEventArgs e);

  RemovingVoFieldEventArgs removingVoField(RemovingVoFieldEventArgs e);

}
