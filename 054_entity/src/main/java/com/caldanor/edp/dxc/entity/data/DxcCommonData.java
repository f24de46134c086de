/*
 * Holds one object's table: a header built with id column and key columns, a list of rows, and
 * child tables linked through objectId and parentObjId. Cells are written and read by row index
 * plus an element id, code or file element name; each public accessor funnels into pushData or
 * getData, which resolve the column through CommonDataHeader and then index into the row. Writes
 * grow the row list on demand. Deleting a column updates the header, parentIdDataIndex and each
 * row together so indexes stay aligned.
 */
package com.caldanor.edp.dxc.entity.data;

import com.caldanor.edp.dxc.entity.model.DxcCommonObject;
import lombok.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 通用数据
 */
@Data
public class DxcCommonData {
    //tbl表头信息
    private CommonDataHeader commonDataHeader;
    //tbl数据
    private List<CommonDataRow> dataSet;
    //对象ID
    private String objectId;
    //父对象ID
    private String parentObjId;
    //子表
    private List<DxcCommonData> childData;
    //ParentId 数据在数据集中的索引，-1 代表不存在
    private int parentIdDataIndex = -1;

    public DxcCommonData(){

    }

    public DxcCommonData(DxcCommonObject commonObject){
        // With a null object every field stays null and parentIdDataIndex stays -1, so pushData
        // returns false and getData returns null.
        if(commonObject == null)
            return;
        // 对象ID
        this.objectId = commonObject.getId();
        this.parentObjId = commonObject.getParentObjectId();
        //头信息
        this.commonDataHeader = new CommonDataHeader(commonObject,true);
        //数据集合
        this.dataSet = new ArrayList<>();
        //子对象集合
        this.childData = new ArrayList<>();

        // The ParentID column is looked up by code only when a parent object id exists; it stays
        // -1 if no element has that code.
        if(parentObjId != null && !this.parentObjId.isEmpty())
            parentIdDataIndex = this.commonDataHeader.getFieldIndexByCode("ParentID");
    }

    public boolean pushDataById(int listIndex, String id, Object data){
        return pushData(listIndex, id, FieldType.Id, data);
    }

    public boolean pushDataByCode(int listIndex, String code, Object data){
        return pushData(listIndex, code, FieldType.Code, data);
    }

    public boolean pushDataByFieldName(int listIndex, String fileFieldName, Object data){
        return pushData(listIndex, fileFieldName, FieldType.FileElementName, data);
    }

    public Object getDataById(int listIndex, String id){
        return getData(listIndex, id, FieldType.Id);
    }

    public Object getDataByCode(int listIndex, String code){
        return getData(listIndex, code, FieldType.Code);
    }

    public Object getDataByFieldName(int listIndex, String fileFieldName){
        return getData(listIndex, fileFieldName, FieldType.FileElementName);
    }

    public void deleteDataRowByIndexList(Collection<Integer> indexList){

        if(indexList == null || indexList.isEmpty())
            return;

        if(dataSet == null || dataSet.isEmpty())
            return;

        // Rows are collected first and removed together, so removing one does not shift the
        // others; indexes {0, 2} on [r0, r1, r2] leave [r1]. Out-of-range indexes are skipped, and
        // removeAll matches by identity since CommonDataRow does not override equals.
        List<CommonDataRow> tempDataRows = new ArrayList<>();
        int length = dataSet.size();
        for(Integer index: indexList){
            if(index >= length)
                continue;

            tempDataRows.add(dataSet.get(index));
        }

        dataSet.removeAll(tempDataRows);
    }

    public void deleteDataColumnByCode(String code){
        if(code == null || code.isEmpty())
            return;

        int index = commonDataHeader.getFieldIndexByCode(code);
        if(index == -1)
            return;

        // The column is dropped from the header array only; its code still maps to the old id,
        // which now resolves to -1.
        List<String> tempFields = new ArrayList<>(Arrays.asList(commonDataHeader.getFields()));
        tempFields.remove(index);
        commonDataHeader.setFields(tempFields.toArray(new String[0]));
        // A removed column before ParentID moves it down by one (ParentID at 4, deleting 2 gives
        // 3); removing ParentID itself sets -1.
        if(index < parentIdDataIndex)
            parentIdDataIndex--;
        else if(index == parentIdDataIndex)
            parentIdDataIndex = -1;

        for(int i=0; i<dataSet.size();i++){
            CommonDataRow dataRow = dataSet.get(i);
            List<Object> tempData = new ArrayList<>(Arrays.asList(dataRow.getData()));
            // Rows too short to hold the column keep their data unchanged.
            if(index < tempData.size()){
                tempData.remove(index);
                dataRow.setData(tempData.toArray());
            }
        }
    }

    /**
     * Every failure case and an unset cell all return null, so callers cannot tell them apart.
     */
    private Object getData(int listIndex, String identifier, FieldType fieldType){
        if(listIndex < 0 || identifier == null|| identifier.isEmpty())
            return null;

        if(dataSet == null || dataSet.isEmpty())
            return null;

        if(listIndex >= dataSet.size())
            return null;

        if(this.commonDataHeader == null || this.commonDataHeader.getFields() == null)
            return null;
        int index;
        // Any type other than Id or Code falls through to the file element name lookup.
        if(fieldType == FieldType.Id)
            index = this.commonDataHeader.getFiledIndex(identifier);
        else if(fieldType == FieldType.Code)
            index = this.commonDataHeader.getFieldIndexByCode(identifier);
        else
            index = this.commonDataHeader.getFieldIndexByName(identifier);
        if(index < 0)
            return null;

        CommonDataRow dataRow =  this.dataSet.get(listIndex);
        if(dataRow == null || dataRow.getData() == null)
            return null;

        if(dataRow.getData().length <= index)
            return null;

        return dataRow.getData()[index];
    }

    /**
     * A row index past the end appends blank rows; pushing at listIndex 3 into an empty set
     * creates four rows, each sized to the field count, three left empty.
     */
    private boolean pushData(int listIndex, String identifier, FieldType fieldType, Object data){
        if(listIndex < 0 || identifier == null)
            return false;

        if(this.commonDataHeader == null || this.commonDataHeader.getFields() == null)
            return false;

        int fieldsLength = this.commonDataHeader.getFields().length;
        if(fieldsLength <= 0) return false;

        int index;
        if(fieldType == FieldType.Id)
            index = this.commonDataHeader.getFiledIndex(identifier);
        else if(fieldType == FieldType.Code)
            index = this.commonDataHeader.getFieldIndexByCode(identifier);
        else
            index = this.commonDataHeader.getFieldIndexByName(identifier);
        // An empty identifier also ends here, since each header lookup returns -1 for it.
        if(index == -1)
            return false;

        if(dataSet == null)
            dataSet = new ArrayList<>();
        while(listIndex >= dataSet.size()){
            dataSet.add(new CommonDataRow(fieldsLength));
        }

        CommonDataRow dataRow = dataSet.get(listIndex);
        // Rows created here always fit the index; only rows whose data was replaced with a shorter
        // array can fail.
        if(!dataRow.pushDataByIndex(index, data))
            return false;

        return true;
    }

    /**
     * 根据子对象ID获取子对象
     * @param objectId 子对象ID
     * @return 子对象数据，不存在时返回null
     */
    public DxcCommonData findChildData(String objectId){
        if(childData == null || childData.isEmpty())
            return  null;
        for(DxcCommonData data: childData){
            if(data.getObjectId().equals(objectId))
                return data;
        }
        return null;
    }
}
