/*
 * Converts mapping rule metadata content to and from Jackson JSON trees for the metadata
 * framework. Serializing asks the rule for its own object node, and deserializing builds a new
 * rule from the tree; null input returns null either way.
 */
package com.caldanor.edp.svc.mapping.designer;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.lcm.metadata.spi.MetadataContentSerializer;
import com.caldanor.edp.mapping.common.MappingRuntimeException;
import com.caldanor.edp.svc.mapping.rule.MappingRule;

import java.util.Objects;

public class MappingSerializer implements MetadataContentSerializer {
    @Override
    public JsonNode Serialize(IMetadataContent iMetadataContent) {
        if (Objects.isNull(iMetadataContent))
            return null;
        MappingRule metadata =  (MappingRule)iMetadataContent;
        return metadata.objectNode();

    }

    @Override
    public IMetadataContent DeSerialize(JsonNode jsonNode) {
        MappingRule rule = null;
        if (Objects.isNull(jsonNode))
            return null;
        try {
        	rule = new MappingRule(jsonNode);
        }catch (Exception e){
        	e.printStackTrace();
        	// Any failure while building the rule is printed, then rethrown unchecked under a
        	// fixed error code with the original cause attached.
        	throw new MappingRuntimeException("GSP_DIP_MappingRule_0004",e);
        }
        return rule;
    }
}
