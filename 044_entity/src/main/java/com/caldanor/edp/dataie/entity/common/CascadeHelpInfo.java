/*
 * Cascade settings read from a JSON node: two id strings and a list of service components, each
 * component built from one element of the CustomPreAssColumnComp array. Lombok's @Data supplies
 * the setters the constructor calls.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class CascadeHelpInfo {
    public CascadeHelpInfo(JsonNode jsonNode) {
        // path never returns null, so a missing property yields an empty string here rather than
        // an exception.
        this.setPrepositionId(jsonNode.path("PrepositionId").asText());
        this.setPrepositionAssociationColumnId(jsonNode.path("PrepositionAssociationColumnId").asText());
        customPreAssColumnComp = new ArrayList<>();
        JsonNode customPreAssColumnCompJson = jsonNode.path("CustomPreAssColumnComp");

        // A missing property gives a node of size 0, which leaves the list empty but non-null.
        if (customPreAssColumnCompJson != null && !customPreAssColumnCompJson.toString().isEmpty() && customPreAssColumnCompJson.size() > 0) {
            for (int i = 0; i < customPreAssColumnCompJson.size(); i++)
                customPreAssColumnComp.add(new ServiceComponent(customPreAssColumnCompJson.get(i)));
        }
    }

    /**
     * 级联属性ID
     */
    @JsonProperty("PrepositionId")
    private String prepositionId;
    /**
     * 外联属性vo+外联属性Id
     */
    @JsonProperty("PrepositionAssociationColumnId")
    private String prepositionAssociationColumnId;
    /**
     * 外联服务构件
     */
    @JsonProperty("CustomPreAssColumnComp")
    private List<ServiceComponent> customPreAssColumnComp;
}
