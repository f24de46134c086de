package com.caldanor.edp.bef.api.be;

import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.List;

/**
 * Data service of a business entity.
 */
public interface IBEService {
	List<IEntityData> query(EntityFilter filter);
}
