/*
 * Converts a view model to and from a JsonNode through the ObjectMapper shared in
 * ViewModelSerializer. Null content, a null node and a JSON null node all map to null.
 */
package com.caldanor.edp.formserver.viewmodel.json.model;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.lcm.metadata.spi.MetadataContentSerializer;

/**
 * Metadata content serializer of type GSPViewModel: the view object as JSON.
 */
public class ViewModelContentSerializer implements MetadataContentSerializer {
    @Override
    public JsonNode Serialize(IMetadataContent data) {
        if (data == null) {
            return null;
        }
        return ViewModelSerializer.getMapper().valueToTree((GspViewModel) data);
    }

    @Override
    public IMetadataContent DeSerialize(JsonNode json) {
        if (json == null || json.isNull()) {
            return null;
        }
        // Reading goes through the node's text form and fromJson, so parse failures surface as
        // that method's RuntimeException.
        return ViewModelSerializer.fromJson(json.toString());
    }
}
