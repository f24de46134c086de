package com.caldanor.edp.bef.api.be;

import com.caldanor.edp.cef.api.dataType.entity.ICefEntity;
import com.caldanor.edp.cef.entity.entity.IEntityData;

/**
 * One row of a business-entity node, with the logic that creates its data and its child rows.
 */
public interface IBENodeEntity extends ICefEntity {
	String getNodeCode();

	IBENodeEntityContext getBEContext();

	IEntityData createEntityData(String id);

	IEntityData createChildEntityData(String childCode, String id);

	IBENodeEntity getChildBEEntity(String childCode, String id);
}
