/*
 * RetrieveAction builds one per call, adds its single id to dataIds and sets param, then hands
 * this same context to each retrieve step.
 */
package com.caldanor.edp.bff.api.manager.context;

import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A retrieve request: data ids and parameter, the BE data by source key and the VO result.
 */
public class RetrieveContext {
    /**
     * Starts as an empty list, so ids can be added without a setter call; setDataIds swaps in
     * another list.
     */
    private ArrayList<String> dataIds = new ArrayList<>();
    private RetrieveParam param;
    /**
     * RetrieveAction passes this same map to the data mapper as its source data.
     */
    private final HashMap<String, ArrayList<IEntityData>> retrieveData = new HashMap<>();
    /**
     * Starts empty; RetrieveAction replaces it with the mapped VO rows before doAfterRetrieve
     * runs.
     */
    private ArrayList<IEntityData> retrieveResult = new ArrayList<>();

    public ArrayList<String> getDataIds() {
        return dataIds;
    }

    public void setDataIds(ArrayList<String> value) {
        dataIds = value;
    }

    public RetrieveParam getParam() {
        return param;
    }

    public void setParam(RetrieveParam value) {
        param = value;
    }

    public HashMap<String, ArrayList<IEntityData>> getRetrieveData() {
        return retrieveData;
    }

    public ArrayList<IEntityData> getRetrieveResult() {
        return retrieveResult;
    }

    public void setRetrieveResult(ArrayList<IEntityData> value) {
        retrieveResult = value;
    }
}
