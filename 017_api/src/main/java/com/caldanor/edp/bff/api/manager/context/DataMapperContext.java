/*
 * Carries the input and output of one data-mapping step; RetrieveAction sets sourceData to the
 * retrieve context's map and passes this context to the data-mapper assembler.
 */
package com.caldanor.edp.bff.api.manager.context;

import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Data mapped between BE and VO: BE data by source key, the VO result and the data mapped back.
 */
public class DataMapperContext {
    /**
     * Null until set; in RetrieveAction this is the very map the retrieve step filled, not a copy.
     */
    private HashMap<String, ArrayList<IEntityData>> sourceData;
    /**
     * False unless set; RetrieveAction never sets it, so it stays false there.
     */
    private boolean isNew;
    private VoDefaultValue voDefaultValue;
    private ArrayList<IEntityData> targetResult = new ArrayList<>();
    /**
     * Final and made with the object, so callers add to this map rather than replace it.
     */
    private final HashMap<String, ArrayList<IEntityData>> mappedData = new HashMap<>();

    public HashMap<String, ArrayList<IEntityData>> getSourceData() {
        return sourceData;
    }

    public void setSourceData(HashMap<String, ArrayList<IEntityData>> value) {
        sourceData = value;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean value) {
        isNew = value;
    }

    public VoDefaultValue getVoDefaultValue() {
        return voDefaultValue;
    }

    public void setVoDefaultValue(VoDefaultValue value) {
        voDefaultValue = value;
    }

    public ArrayList<IEntityData> getTargetResult() {
        return targetResult;
    }

    public void setTargetResult(ArrayList<IEntityData> value) {
        targetResult = value;
    }

    public HashMap<String, ArrayList<IEntityData>> getMappedData() {
        return mappedData;
    }
}
