/*
 * Wraps an Ignite QueryIndex built in the constructor. Each setter stores its value and copies it,
 * translated where needed, onto that index. QdpQueryEntity.setIdxs later gathers the index through
 * getQueryIdx.
 */
package com.caldanor.edp.qdp.config.config;

import java.util.LinkedHashMap;

import org.apache.ignite.cache.QueryIndex;
import org.apache.ignite.cache.QueryIndexType;

public class QdpQueryIndex {

    private QueryIndex queryIdx;
    public QdpQueryIndex(){
        queryIdx = new QueryIndex();
    }
    public QueryIndex getQueryIdx(){
        return this.queryIdx;
    }
    private String name;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
        queryIdx.setName(this.name);
    }
    /**
     * 索引类型
     */
    private QdpQueryIndexType qdpQueryIdx;

    public QdpQueryIndexType getQdpQueryIdx() {
        return qdpQueryIdx;
    }

    public void setQdpQueryIdx(QdpQueryIndexType qdpQueryIdx) {
        this.qdpQueryIdx = qdpQueryIdx;
        // Only the full-text and geospatial constants are matched explicitly. QDP_SORTED falls to
        // SORTED, and so does null, since the comparison uses ==.
        if(this.qdpQueryIdx == QdpQueryIndexType.QDP_FULLTEXT) {
            queryIdx.setIndexType(QueryIndexType.FULLTEXT);
        }else if(this.qdpQueryIdx == QdpQueryIndexType.QDP_GEOSPATIAL){
            queryIdx.setIndexType(QueryIndexType.GEOSPATIAL);
        } else {
            queryIdx.setIndexType(QueryIndexType.SORTED);
        }
    }

    /**
     * 字段
     */
    private LinkedHashMap<String, Boolean> fields;

    public LinkedHashMap<String, Boolean> getFields() {
        return fields;
    }

    /**
     * Keys are column names, and in Ignite's QueryIndex a true value means ascending order. The
     * linked map keeps the columns in insertion order.
     */
    public void setFields(LinkedHashMap<String, Boolean> fields) {
        this.fields = fields;
        queryIdx.setFields(this.fields);
    }
}
