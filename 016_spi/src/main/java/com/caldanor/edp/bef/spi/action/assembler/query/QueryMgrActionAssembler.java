/*
 * Stores the entity filter for a manager-level query action and passes the manager context up to
 * the base assembler. The new-filter and data-permission hooks return null unless a subclass
 * overrides them.
 */
package com.caldanor.edp.bef.spi.action.assembler.query;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;
import com.caldanor.edp.cef.api.authority.AuthorityInfo;
import com.caldanor.edp.cef.entity.condition.EntityFilter;

import java.util.ArrayList;

public class QueryMgrActionAssembler extends MgrActionAssembler {
	/**
	 * The filter given at construction; it is exposed only to subclasses, through getEntityFilter.
	 */
	private EntityFilter entityFilter;

	public QueryMgrActionAssembler(IBEManagerContext managerContext, EntityFilter filter) {
		super(managerContext);
		this.entityFilter = filter;
	}

	protected EntityFilter getEntityFilter() {
		return this.entityFilter;
	}

	public EntityFilter getNewEntityFilter() {
		// Returns null here, so this class supplies no replacement filter.
		return null;
	}

	/**
	 * 获取数据权限过滤条件
	 */
	public ArrayList<AuthorityInfo> getDataPermissionFilters() {
		// Returns null here, so this class adds no data-permission conditions.
		return null;
	}
}
