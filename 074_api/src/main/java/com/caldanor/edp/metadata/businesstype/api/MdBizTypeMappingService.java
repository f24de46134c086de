/*
 * Declares operations that add, remove and check one link between a business type id and a
 * metadata id, and look up linked records.
 */
package com.caldanor.edp.metadata.businesstype.api;

import com.caldanor.edp.lcm.metadata.api.entity.Metadata4Ref;

import java.util.List;

public interface MdBizTypeMappingService
{
	void save(String bizTypeId, String mdId);
	void delete(String bizTypeId, String mdId);
	boolean isMappingExist(String bizTypeId, String mdId);
    List<Metadata4Ref> getMetadataListByBizTypeId(String bizTypeId, List<String> metadataTypes);
    List<String> getBizTypeIdsByBoId(String boId);
}
