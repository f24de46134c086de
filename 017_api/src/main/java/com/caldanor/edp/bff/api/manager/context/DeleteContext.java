/*
 * Both id fields start null and are set independently; nothing here requires one of them to be set
 * or stops both being set.
 */
package com.caldanor.edp.bff.api.manager.context;

import java.util.ArrayList;

/**
 * A delete request: one data id or several.
 */
public class DeleteContext {
    private String dataId;
    private ArrayList<String> dataIds;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String value) {
        dataId = value;
    }

    public ArrayList<String> getDataIds() {
        return dataIds;
    }

    public void setDataIds(ArrayList<String> value) {
        dataIds = value;
    }
}
