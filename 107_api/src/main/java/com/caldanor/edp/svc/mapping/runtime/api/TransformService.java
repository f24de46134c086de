/*
 * Declares the mapping contract. One call transforms source entity data, using an EntityBuilder
 * plus configuration and map ids, into a map keyed by entity data whose values are relation links.
 * The other calls take either that map or separate data and link lists, plus source and target
 * context entity codes. Some only apply a change set; others also return a map. The Association in
 * these signatures comes from the spi result package, not the api Result class.
 */
package com.caldanor.edp.svc.mapping.runtime.api;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.svc.mapping.runtime.spi.result.Association;
import com.caldanor.edp.svc.mapping.runtime.spi.EntityBuilder;

import java.util.List;
import java.util.Map;

public interface TransformService {
	Map<IEntityData, List<Association>> TransformDataWithRelation(List<IEntityData> sourceData, EntityBuilder entityBuilder, String configId, String mapName);

	void TransformToChangeSet(List<IEntityData> sourceData, List<Association> associations, EntityBuilder entityBuilder, String sourceContextEntityCode, String targetContextEntityCode);

	void TransformToChangeSet(Map<IEntityData, List<Association>> sourceData, EntityBuilder entityBuilder, String sourceContextEntityCode, String targetContextEntityCode);

	Map<IEntityData, List<Association>> transformToChangeSetWithRelation(Map<IEntityData, List<Association>> sourceData, EntityBuilder entityBuilder, String sourceContextEntityCode, String targetContextEntityCode);

	Map<IEntityData, List<Association>> transformToChangeSetWithRelation(List<IEntityData> sourceData, List<Association> associations, EntityBuilder entityBuilder, String sourceContextEntityCode, String targetContextEntityCode);
}
