/*
 * Keeps a map from each key to an inner map of named values, reachable only as the live instance
 * from getSummaryValue.
 */
package com.caldanor.edp.qdp.spi.summaryentity;

import java.util.HashMap;

public class ValueDimension {
    private HashMap<String, HashMap<String, Object>> mapHashMap = new HashMap<String,HashMap<String,Object>>();
    public HashMap<String, HashMap<String, Object>> getSummaryValue(){
        return mapHashMap;
    }
}
