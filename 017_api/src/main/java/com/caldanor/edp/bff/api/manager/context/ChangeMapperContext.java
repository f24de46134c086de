package com.caldanor.edp.bff.api.manager.context;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Changes mapped between VO and BE: VO changes in, BE changes by source key out, and BE inner changes back to VO changes.
 */
public class ChangeMapperContext {
    private ArrayList<IChangeDetail> sourceChange = new ArrayList<>();
    private final HashMap<String, ArrayList<IChangeDetail>> mappedChange = new HashMap<>();
    private HashMap<String, ArrayList<IChangeDetail>> innerChange;
    private final ArrayList<IChangeDetail> targetChange = new ArrayList<>();

    public ArrayList<IChangeDetail> getSourceChange() {
        return sourceChange;
    }

    public void setSourceChange(ArrayList<IChangeDetail> value) {
        sourceChange = value;
    }

    public HashMap<String, ArrayList<IChangeDetail>> getMappedChange() {
        return mappedChange;
    }

    public HashMap<String, ArrayList<IChangeDetail>> getInnerChange() {
        return innerChange;
    }

    public void setInnerChange(HashMap<String, ArrayList<IChangeDetail>> value) {
        innerChange = value;
    }

    public ArrayList<IChangeDetail> getTargetChange() {
        return targetChange;
    }
}
