/*
 * Holds two option flags for property reads; the public no-argument constructor sets both to true.
 */
package com.caldanor.edp.cef.api;

import lombok.Builder;

@Builder(toBuilder = true)
public class ValueGetterConfig {

    private boolean singleValueUdt;
    private boolean associationValue;

    public ValueGetterConfig(){
        this.singleValueUdt=true;
        this.associationValue=true;
    }

    /**
     * Its parameters match the fields in order, which the Lombok builder and toBuilder rely on; a
     * builder that sets neither flag yields false, false, not true, true.
     */
    ValueGetterConfig(boolean singleValueUdt, boolean associationValue){
        this.singleValueUdt = singleValueUdt;
        this.associationValue = associationValue;
    }

    public boolean getSingleValueUdt(){
        return this.singleValueUdt;
    }

    public boolean getAssociationValue(){
        return this.associationValue;
    }

    public void setSingleValueUdt(boolean value){
        this.singleValueUdt = value;
    }

    public void setAssociationValue(boolean associationValue){
        this.associationValue=associationValue;
    }
}
