/*
 * Mutable bean describing a column field: a UDT flag and UDT ids, length, precision, and data and
 * object type strings, filled through setters after no-argument construction.
 */
package com.caldanor.edp.qdp.api.qdpformular;

public class ColumnFieldInfo {
    private boolean isUdt;
    private int length;
    private String mDataType;
    private String objectType;
    private int precision;
    private String udtID;
    private String udtName;
    private String udtPkgName;

    /**
     * Leaves every field at its Java default: isUdt false, length and precision 0, every string
     * null.
     */
    public ColumnFieldInfo()
    {

    }

    /**
     * The boolean uses a getIsUdt/setIsUdt pair, which bean introspection such as Jackson's
     * exposes as a property named isUdt rather than udt.
     */
    public void setIsUdt(boolean isUdt){
        this.isUdt = isUdt;
    }
    public boolean getIsUdt(){
        return isUdt;
    }

    public void setLength(int length){
        this.length = length;
    }
    public int getLength(){
        return length;
    }

    public void setMDataType(String mDataType){
        this.mDataType = mDataType;
    }

    public String getMDataType(){
        return mDataType;
    }

    public void setObjectType(String objectType){
        this.objectType = objectType;
    }

    public String getObjectType(){
        return objectType;
    }

    public void setPrecision(int precision){
        this.precision = precision;
    }

    public int getPrecision(){
        return precision;
    }

    public void setUdtID(String udtID){
        this.udtID = udtID;
    }

    public String getUdtID(){
        return udtID;
    }

    public void setUdtName(String udtName){
        this.udtName = udtName;
    }

    public String getUdtName(){
        return udtName;
    }

    public void setUdtPkgName(String udtPkgName){
        this.udtPkgName = udtPkgName;
    }

    public String getUdtPkgName(){
        return udtPkgName;
    }
}
