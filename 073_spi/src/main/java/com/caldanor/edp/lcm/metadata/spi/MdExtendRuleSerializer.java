/*
 * Converts extension rule content to a Jackson JsonNode tree and back, through a serialize and
 * deSerialize pair.
 */
package com.caldanor.edp.lcm.metadata.spi;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.lcm.metadata.api.IMdExtRuleContent;

/**
 * 元数据扩展规则序列化
 * 
 */
public interface MdExtendRuleSerializer {

	JsonNode serialize(IMdExtRuleContent data);
	
	IMdExtRuleContent deSerialize(JsonNode json);
}
