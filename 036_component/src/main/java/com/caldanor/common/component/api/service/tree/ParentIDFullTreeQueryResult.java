package com.caldanor.common.component.api.service.tree;

import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.List;

import lombok.Data;

/**
 * The rows of a parent-id tree query and the row it located.
 */
@Data
public class ParentIDFullTreeQueryResult {
	private List<IEntityData> result;
	private String selectedRowId;
}
