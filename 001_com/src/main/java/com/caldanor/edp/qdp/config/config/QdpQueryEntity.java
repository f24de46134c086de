/*
 * Wraps an Ignite QueryEntity built in the constructor and keeps it in step with plain fields.
 * Most setters store their argument and then push the same value, or a converted one, into that
 * entity, so getQueryEntity reflects whatever setters ran before it. Index settings reach the
 * entity through QdpQueryIndex, whose QueryIndex objects setIdxs collects. The serializer name is
 * only stored here and is not passed to the entity.
 */
package com.caldanor.edp.qdp.config.config;


import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import org.apache.ignite.cache.QueryEntity;
import org.apache.ignite.cache.QueryIndex;
import org.apache.ignite.cache.affinity.AffinityKey;

public class QdpQueryEntity {
    /**
     * Created once per instance and never replaced, so a caller holding the result of
     * getQueryEntity still sees later setter calls.
     */
    private QueryEntity queryEntity;

    public QdpQueryEntity(){
        queryEntity = new QueryEntity();
    }

    public QueryEntity getQueryEntity(){
        return this.queryEntity;
    }


    private String tableName;
    public String getTableName(){
        return tableName;
    }
    public void setTableName(String tableName){
        this.tableName = tableName;
        queryEntity.setTableName(this.tableName);
    }

    /**
     * 主键字段名称
     */
    private String keyFieldName;
    public String getKeyFieldName() {
        return keyFieldName;
    }
    public void setKeyFieldName(String keyFieldName) {
        this.keyFieldName = keyFieldName;
        // Ignite receives the lower-cased name, while getKeyFieldName still returns it as given:
        // "OrderId" is kept as is but set on the entity as "orderid". A null name throws
        // NullPointerException here, after the field has already been assigned.
        queryEntity.setKeyFieldName(this.keyFieldName.toLowerCase());
    }

    /**
     * 字段名称
     */
    private LinkedHashMap<String, String> fields;
    public LinkedHashMap<String, String> getFields() {
        return fields;
    }
    public void setFields(LinkedHashMap<String, String> fields) {
        this.fields = fields;
        queryEntity.setFields(this.fields);
    }


    private QdpCacheKeyType keyType;
    public QdpCacheKeyType getKeyType() {
        return keyType;
    }
    public void setKeyType(QdpCacheKeyType keyType) {
        this.keyType = keyType;
        // Maps each listed QdpCacheKeyType constant to the fully qualified boxed class name, so
        // Long becomes "java.lang.Long". Any constant not listed throws, and a null argument makes
        // the switch itself throw NullPointerException.
        switch (this.keyType) {
            case Byte:
                queryEntity.setKeyType(Byte.class.getName());
                break;
            case Char:
                queryEntity.setKeyType(Character.class.getName());
                break;
            case Boolean:
                queryEntity.setKeyType(Boolean.class.getName());
                break;
            case Short:
                queryEntity.setKeyType(Short.class.getName());
                break;
            case Integer:
                queryEntity.setKeyType(Integer.class.getName());
                break;
            case Float:
                queryEntity.setKeyType(Float.class.getName());
                break;
            case Long:
                queryEntity.setKeyType(Long.class.getName());
                break;
            case Double:
                queryEntity.setKeyType(Double.class.getName());
                break;
            case String:
                queryEntity.setKeyType(String.class.getName());
                break;
            case AffinityKey:
                queryEntity.setKeyType(AffinityKey.class.getName());
                break;
            default:
                throw new RuntimeException("无法识别的主键类型");
        }
    }

    /**
     * ValueType
     */
    private String valueType;
    public String getValueType() {
        return valueType;
    }
    public void setValueType(String valueType) {
        this.valueType = valueType;
        queryEntity.setValueType(this.valueType);

    }
    /**
     * 缓存序列化方式
     */
    private String binarySerializer;
    public String getBinarySerializer() {
        return binarySerializer;
    }
    public void setBinarySerializer(String binarySerializer) {
        this.binarySerializer = binarySerializer;
    }

    /**
     * 索引
     */
    private Collection<QdpQueryIndex> idxs;
    public Collection<QdpQueryIndex> getIdxs() {
        return idxs;
    }
    public void setIdxs(Collection<QdpQueryIndex> qdpidxs) {
        this.idxs = qdpidxs;
        // Collects the QueryIndex held by each wrapper in iteration order, duplicates included.
        // The wrappers keep those same objects, so later setter calls on a wrapper still reach the
        // entity. A null collection throws NullPointerException in the loop.
        Collection<QueryIndex> indexColls = new ArrayList<>();
        for (QdpQueryIndex idxs : this.idxs) {
            indexColls.add(idxs.getQueryIdx());
        }
        queryEntity.setIndexes(indexColls);
    }
}
