package com.caldanor.edp.bef.spi.event.saveactionevent;

import com.caldanor.edp.bef.api.event.save.AfterSaveEventArgs;
import com.caldanor.edp.bef.api.event.save.BeforeSaveEventArgs;

/**
 * Told before and after every business-entity save; registered as a bean.
 */
public interface IBefSaveEventListener {
	void beforeSave(BeforeSaveEventArgs args);

	void afterSave(AfterSaveEventArgs args);
}
