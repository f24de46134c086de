/*
 * Holds nine string fields in three id, code and name groups, prefixed be, beObject and beElement,
 * each with a plain getter and setter. BizTypeInfo keeps one instance as its target element and
 * creates an empty one on demand, so every field here may be null. Nothing in the class checks or
 * links the values, and callers must fill each group themselves.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef.biztypeinfo;

public class BeElementInfo {

    /**
     * First group; its id, code and name are set independently, so they can disagree.
     */
    private String beId;
    private String beCode;
    private String beName;
    /**
     * Second group, kept apart from the first, so a caller may fill the be fields without the
     * beObject ones.
     */
    private String beObjectId;
    private String beObjectCode;
    private String beObjectName;
    private String beElementId;
    private String beElementCode;
    private String beElementName;

    public String getBeId(){
        return beId;
    }

    public void setBeId(String beId){
        this.beId = beId;
    }
    public String getBeCode(){
        return beCode;
    }

    public void setBeCode(String beCode){
        this.beCode = beCode;
    }
    public String getBeName(){
        return beName;
    }

    public void setBeName(String beName){
        this.beName = beName;
    }
    public String getBeObjectId(){
        return beObjectId;
    }

    public void setBeObjectId(String beObjectId){
        this.beObjectId = beObjectId;
    }
    public String getBeObjectCode(){
        return beObjectCode;
    }

    public void setBeObjectCode(String beObjectCode){
        this.beObjectCode = beObjectCode;
    }
    public String getBeObjectName(){
        return beObjectName;
    }

    public void setBeObjectName(String beObjectName){
        this.beObjectName = beObjectName;
    }
    public String getBeElementId(){
        return beElementId;
    }

    public void setBeElementId(String beElementId){
        this.beElementId = beElementId;
    }
    public String getBeElementCode(){
        return beElementCode;
    }

    public void setBeElementCode(String beElementCode){
        this.beElementCode = beElementCode;
    }
    public String getBeElementName(){
        return beElementName;
    }

    public void setBeElementName(String beElementName){
        this.beElementName = beElementName;
    }


}
