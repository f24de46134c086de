/*
 * Converts a QueryObject to and from JSON in two forms, a String for transfer and a JsonNode for
 * stored content, each through a fresh Jackson ObjectMapper. Each entry point first records its
 * mode in JsonConvertorFactory.serializeState and is synchronized on the class, so the four never
 * overlap and none can change that state while another is converting. Failures of any kind are
 * printed and returned as null.
 */
package com.caldanor.edp.qdp.api.jsonserializer;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.qdp.api.QueryObject;

/**
 * QueryObject类序列化和反序列化
 */
public class QOSerializer {

    /**
     * 将QueryObject序列化为传输文件内容（String）。
     *
     * @param metadataContent：QueryObject对象
     * @return 序列化结果，失败时为null
     */
    public static synchronized String transferSerialize(IMetadataContent metadataContent) {
        ObjectMapper mapper = new ObjectMapper();
        String result = null;
        try {
            JsonConvertorFactory.serializeState = SerializeState.Transfer_Serialize;
            // The cast sits inside the try, so content that is not a QueryObject yields null
            // rather than a ClassCastException.
            result = mapper.writeValueAsString((QueryObject) metadataContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将传输文件内容（String）反序列化为QueryObject对象。
     *
     * @param jsonString：传输文件内容
     * @return QueryObject对象，失败时为null
     */
    public static synchronized QueryObject transferDeserialize(String jsonString) {
        ObjectMapper mapper = new ObjectMapper();
        QueryObject queryObject = null;
        try {
            JsonConvertorFactory.serializeState = SerializeState.Transfer_Deserialize;
            queryObject = mapper.readValue(jsonString, QueryObject.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryObject;
    }

    /**
     * 将QueryObject序列化为持久化保存格式（Json）。
     *
     * @param metadataContent：QueryObject对象
     * @return Json节点，失败时为null
     */
    public static synchronized JsonNode contentSerialize(IMetadataContent metadataContent) {
        ObjectMapper mapper = new ObjectMapper();
        String result = null;
        JsonNode node = null;
        try {
            JsonConvertorFactory.serializeState = SerializeState.Content_Serialize;
            result = mapper.writeValueAsString((QueryObject) metadataContent);
            // The object is written to text and reparsed with readTree to obtain the tree.
            node = mapper.readTree(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return node;
    }

    /**
     * 将持久化保存格式（Json）反序列化为QueryObject对象。
     *
     * @param jsonNode：Json
     * @return QueryObject对象，失败时为null
     */
    public static synchronized QueryObject contentDeserialize(JsonNode jsonNode) {
        ObjectMapper mapper = new ObjectMapper();
        QueryObject queryObject = null;
        try {
            JsonConvertorFactory.serializeState = SerializeState.Content_Deserialize;
            // A null jsonNode fails on toString inside the try and so also returns null.
            queryObject = mapper.readValue(jsonNode.toString(), QueryObject.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryObject;
    }


}
