/*
 * Describes the column layout of a table built from a DxcCommonObject. An ordered array of element
 * ids gives each column its index, and two maps turn an element code or a file element name into
 * that id. The constructors walk the elements depth-first, appending each id followed by its
 * nested UDT element ids through buildFields, which also fills both maps. Lookups by code or name
 * first resolve the id through a map and then scan the array for its position, so each one ends in
 * getFiledIndex.
 */
package com.caldanor.edp.dxc.entity.data;

import com.caldanor.edp.dxc.entity.model.DxcAssociationKey;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 通用数据 头信息
 * 包括字段信息
 */
public class CommonDataHeader {
    //表名
    private String tableName;

    //字段ID
    private String[] fields;

    //字段编号对应字段ID 的map
    private Map<String,String> fieldCodeMap = new HashMap<>();

    //文件字段名对应字段ID 的map
    private Map<String,String> fieldNameMap = new HashMap<>();

    public CommonDataHeader(){

    }

    public String[] getFields(){
        // Returns a copy, so callers that edit the returned array cannot change the column order;
        // changes have to go back through setFields.
        return fields == null ? null : Arrays.copyOf(fields, fields.length);
    }

    public void setFields(String[] fields){
        // Only the array is replaced; fieldCodeMap and fieldNameMap keep their entries, so a code
        // or name whose id is no longer in the array now resolves to -1 through getFiledIndex.
        this.fields = fields == null ? null : Arrays.copyOf(fields, fields.length);
    }

    /**
     * 根据elementId获取字段列索引
     * @param elementId 实体字段id
     * @return 列索引
     */
    public int getFiledIndex(String elementId){
        if(elementId == null || elementId.isEmpty())
            return -1;
        if(fields == null)
            return -1;
        // Linear scan where the first match wins, so an id listed twice (for example an id column
        // that is also a key source) always resolves to its earlier position.
        for(int i=0;i<fields.length;i++){
            if(elementId.equals(fields[i]))
                return i;
        }
        return -1;
    }

    /**
     * 根据字段编号获取字段列索引
     * @param code 字段编号
     * @return 列索引
     */
    public int getFieldIndexByCode(String code){
        if(code == null || code.isEmpty())
            return -1;
        if(!fieldCodeMap.containsKey(code))
            return -1;
        String elementId = fieldCodeMap.get(code);
        // A code whose mapped id is null still reaches getFiledIndex, which returns -1 for a null
        // id.
        return getFiledIndex(elementId);
    }

    /**
     * 根据文件字段名称获取列索引
     * @param fileElementName 文件字段名称
     * @return 列索引
     */
    public int getFieldIndexByName(String fileElementName){
        if(fileElementName == null || fileElementName.isEmpty())
            return -1;
        if(!fieldNameMap.containsKey(fileElementName))
            return -1;
        String elementId = fieldNameMap.get(fileElementName);
        return getFiledIndex(elementId);
    }

    /**
     * Reverse lookup: the code gives an id through fieldCodeMap, then fieldNameMap is scanned for
     * an entry holding that id. An empty string means the code is unknown or no name maps to the
     * id; if several names share the id, the one returned follows HashMap iteration order.
     */
    public String getFieldNameByCode(String code){
        String fieldId = fieldCodeMap.get(code);
        if(fieldId == null)
            return "";
        Iterator<Map.Entry<String, String>> fieldNameMapItr = fieldNameMap.entrySet().iterator();
        while (fieldNameMapItr.hasNext()){
            Map.Entry<String, String> fieldNameMap = fieldNameMapItr.next();
            if(fieldNameMap.getValue().equals(fieldId))
                return fieldNameMap.getKey();
        }
        return "";
    }

    /**
     * Columns follow element order, each directly followed by its nested UDT columns; elements A
     * (with children A1, A2) and B give fields [A, A1, A2, B].
     */
    public CommonDataHeader(DxcCommonObject commonObject){
        this.tableName = commonObject.getCode();
        //获取字段名
        List<String> fieldList = new ArrayList<>();
        for(int i=0;i<commonObject.getElements().size();i++){
            DxcCommonElement element = commonObject.getElements().get(i);
            fieldList.add(element.getId());
            // A later element with the same code or file name overwrites the earlier map entry,
            // while the fields array keeps both ids.
            this.fieldCodeMap.put(element.getCode(),element.getId());
            this.fieldNameMap.put(element.getFileElementName(), element.getId());
            fieldList.addAll(buildFields(element));
        }

        String[] fields = new String[fieldList.size()];
        this.fields = fieldList.toArray(fields);
    }

    public CommonDataHeader(DxcCommonObject commonObject, boolean organizeIdInfo){
        if(!organizeIdInfo){
            // 不整理ID信息时与单参数构造结果一致
            CommonDataHeader header = new CommonDataHeader(commonObject);
            this.tableName = header.tableName;
            this.fields = header.fields;
            this.fieldCodeMap = header.fieldCodeMap;
            this.fieldNameMap = header.fieldNameMap;
            return;
        }

        this.tableName = commonObject.getCode();
        //获取字段名
        List<String> fieldList = new ArrayList<>();

        // 添加ID列
        int idIndex = commonObject.getElementIndexById(commonObject.getIdColumn());
        // Only a -1 result from the element lookup adds the id column, placing it first, ahead of
        // the key columns.
        if(idIndex == -1)
            fieldList.add(commonObject.getIdColumn());

        // Association key source ids come next, skipping null keys and keys without a source id;
        // they get no code or name entries, so they can be found only by id.
        if(commonObject.getKeys() != null && commonObject.getKeys().size() > 0){
            for(DxcAssociationKey key: commonObject.getKeys()){
                if(key == null || key.getSourceElementId() == null || key.getSourceElementId().isEmpty())
                    continue;
                fieldList.add(key.getSourceElementId());
            }
        }

        // Element columns come last; with id column X not among the elements, one key source K and
        // elements A, B the result is [X, K, A, B].
        for(int i=0;i<commonObject.getElements().size();i++){
            DxcCommonElement element = commonObject.getElements().get(i);
            fieldList.add(element.getId());
            this.fieldCodeMap.put(element.getCode(),element.getId());
            this.fieldNameMap.put(element.getFileElementName(), element.getId());
            fieldList.addAll(buildFields(element));
        }

        String[] fields = new String[fieldList.size()];
        this.fields = fieldList.toArray(fields);
    }

    /**
     * Depth-first recursion, each child id followed by its own descendants; it also fills both
     * maps, so nested elements are reachable by code and name only because the constructors call
     * it. A null element or one without UDT elements yields an empty list.
     */
    private List<String> buildFields(DxcCommonElement element){
        List<String> fieldList = new ArrayList<>();
        if(element == null || element.getUdtElements() == null){
            return fieldList;
        }

        for(DxcCommonElement ele: element.getUdtElements()){
            fieldList.add(ele.getId());
            this.fieldCodeMap.put(ele.getCode(),ele.getId());
            this.fieldNameMap.put(ele.getFileElementName(), ele.getId());
            fieldList.addAll(buildFields(ele));
        }

        return fieldList;
    }

    public String getTableName(){
        return tableName;
    }

    public void setTableName(String tableName){
        this.tableName = tableName;
    }
}
