/*
 * Carries one new-data request through the IExtendRetrieveDefaultAssembler steps: default values
 * or a data id go in, and BE rows by source key and a single VO row come out.
 */
package com.caldanor.edp.bff.api.manager.context;

import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A new-data request: its default values or data id, the new BE data by source key and the VO result.
 */
public class RetrieveDefaultContext {
    private VoDefaultValue voDefaultValue;
    private String dataId;
    /**
     * Final and made with the object, so steps add BE rows here instead of replacing the map.
     */
    private final HashMap<String, ArrayList<IEntityData>> retrieveDefaultData = new HashMap<>();
    /**
     * A single row, not a list, and null until a step sets it.
     */
    private IEntityData retrieveDefaultResult;

    public VoDefaultValue getVoDefaultValue() {
        return voDefaultValue;
    }

    public void setVoDefaultValue(VoDefaultValue value) {
        voDefaultValue = value;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String value) {
        dataId = value;
    }

    public HashMap<String, ArrayList<IEntityData>> getRetrieveDefaultData() {
        return retrieveDefaultData;
    }

    public IEntityData getRetrieveDefaultResult() {
        return retrieveDefaultResult;
    }

    public void setRetrieveDefaultResult(IEntityData value) {
        retrieveDefaultResult = value;
    }
}
