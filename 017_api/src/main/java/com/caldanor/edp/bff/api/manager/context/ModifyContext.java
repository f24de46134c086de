package com.caldanor.edp.bff.api.manager.context;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A modify request: the VO changes and the BE changes mapped from them by source key.
 */
public class ModifyContext {
    private final ArrayList<IChangeDetail> sourceChange = new ArrayList<>();
    private HashMap<String, ArrayList<IChangeDetail>> mappedChange;

    public ArrayList<IChangeDetail> getSourceChange() {
        return sourceChange;
    }

    public HashMap<String, ArrayList<IChangeDetail>> getMappedChange() {
        return mappedChange;
    }

    public void setMappedChange(HashMap<String, ArrayList<IChangeDetail>> value) {
        mappedChange = value;
    }
}
