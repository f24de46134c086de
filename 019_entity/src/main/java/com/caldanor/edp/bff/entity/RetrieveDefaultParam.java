/*
 * Holds ids, VoDefaultValue entries and a batch flag for a default-value retrieval.
 */
package com.caldanor.edp.bff.entity;

import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;

import java.util.ArrayList;

public class RetrieveDefaultParam {

    private ArrayList<String> ids = new ArrayList<>();
    private  ArrayList<VoDefaultValue> defaultValues = new ArrayList<>();

    /**
     * Getters return the live lists, so callers add entries in place; no setters exist.
     */
    public ArrayList<String> getIds() { return  ids;}
    public ArrayList<VoDefaultValue> getVoDefaultValues() {return  defaultValues;}

    private boolean isBatch = false;
    public void setBatch(boolean batch) {
        isBatch = batch;
    }
    public boolean isBatch() {
        return isBatch;
    }

}
