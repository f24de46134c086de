/*
 * Holds one row's values in an Object array whose positions match a CommonDataHeader's column
 * indexes; DxcCommonData sizes each row to the header's field count and fills it through
 * pushDataByIndex.
 */
package com.caldanor.edp.dxc.entity.data;

import java.util.Arrays;

/**
 * 行数据
 */
public class CommonDataRow {
    /**
     * 数据集合
     */
    private Object[] data;

    public Object[] getData(){
        return data == null ? null : Arrays.copyOf(data, data.length);
    }

    public void setData(Object[] data){
        this.data = data == null ? null : Arrays.copyOf(data, data.length);
    }

    public CommonDataRow(){

    }

    public CommonDataRow(int dataLength){
        this.data = new Object[dataLength];
    }

    /**
     * 添加数据
     * @param index 列索引
     * @param data 数据值
     * @return 执行结果
     */
    public boolean pushDataByIndex(int index, Object data){
        // A row made with the no-argument constructor rejects every write until setData supplies
        // an array.
        if(this.data == null)
            return false;

        // Indexes at or past the end are rejected rather than growing the array.
        if(this.data.length <= index)
            return false;

        this.data[index] = data;
        return true;
    }

    /**
     * 校验行数据是不是null
     * @return 是、否
     */
    public boolean isNull(){
        boolean res = true;
        if(this.data == null)
            return res;
        // The row counts as null when every value is null or has an empty toString; {null, ""} is
        // null, {null, 0} is not.
        for (Object obj: this.data){
            if(obj != null && !obj.toString().isEmpty()){
                res = false;
                break;
            }

        }

        return res;
    }
}
