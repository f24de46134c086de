/*
 * Maps node codes through the manager context's VO code lookup, and joins a node list and an ID
 * list into one text of two JSON arrays.
 */
package com.caldanor.edp.common.component.common;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.bff.api.manager.IFSManagerContext;

import java.util.ArrayList;
import java.util.List;

public class ConvertParamUtil {
    public static List<String> convertNodes(IFSManagerContext ctx, List<String> nodes) {
        if (nodes == null || nodes.size() < 0) {
            throw new RuntimeException("传入NodeCode参数不正确。请检查！");
        }
        // One result per input node, in input order, holding whatever getVoCode returns for it.
        List<String> reNode = new ArrayList<>();
        for (String node : nodes) {
            String value = ctx.getVoCode(node);
            reNode.add(value);
        }
        return reNode;
    }

    public static String convertIdsForWF(List<String> nodes, List<String> ids) throws JsonProcessingException {
        ObjectMapper mapper = new ObjectMapper();
        String nodeStr = mapper.writeValueAsString(nodes);
        String idStr = mapper.writeValueAsString(ids);
        // The two JSON arrays are joined by a comma: ["A"] and ["1","2"] give ["A"],["1","2"].
        return nodeStr + "," + idStr;
    }
}
