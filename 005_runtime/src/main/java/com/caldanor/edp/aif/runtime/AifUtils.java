/*
 * Runtime helpers: an exception factory keyed by error code, and a pair of converters between a
 * business-data map and a list of VariableValueInfo. In both converters VariableValueFields turns
 * each value into text plus a type name and back again. BizActionAgentContext uses the converters
 * to write its business data to JSON and read it back.
 */
package com.caldanor.edp.aif.runtime;

import com.caldanor.edp.pmf.bpmn.model.variables.VariableValueFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AifUtils {

    /**
     * Package, class and method names for starting the creation and writeback processes; both
     * start classes share one package.
     */
    public static final String StartCreationProcessPackageName = "com.caldanor.edp.aif.runtime.server.engine.eventbrokersubscriber";
    public static final String StartCreationProcessClazzName = "CreationProcessAsyncStart";
    public static final String StartCreationProcessMethod = "startCreationProcess";
    public static final String StartWritebackProcessPackageName = "com.caldanor.edp.aif.runtime.server.engine.eventbrokersubscriber";
    public static final String StartWritebackProcessClazzName = "WritebackProcessAsyncStart";
    public static final String StartWritebackProcessMethod = "startWritebackProcess";

    public static final String buildProcessEventBrokerId(String id){
        return id;
    }

    public static final RuntimeException getException(String exceptionCode, Exception innerException, String[] exceptionParams){
        // A null code throws NullPointerException at the switch. Any code other than
        // BASE_METADATA_NOT_EXIST_ERROR gets a bare RuntimeException with no message or cause, and
        // the parameters are dropped.
        switch (exceptionCode){
            case AifRTExceptionDefinition.BASE_METADATA_NOT_EXIST_ERROR:
                return new AifRTException(AifRTExceptionDefinition.BASE_METADATA_NOT_EXIST_ERROR, exceptionParams,innerException, true);
            default:
                return new RuntimeException();
        }
    }

    public static List<VariableValueInfo> businessDataConvertToVariableValueInfo(Map<String,Object> businessData){
        List<VariableValueInfo> VariableValueInfos = new ArrayList<>();
        // Makes one entry per map key, in the map's iteration order; a null map throws
        // NullPointerException here.
        for (String key : businessData.keySet()) {
            VariableValueFields valueField = new VariableValueFields();
            valueField.SetValue(businessData.get(key));
            VariableValueInfo variableValueInfo = new VariableValueInfo();
            variableValueInfo.setKey(key);
            variableValueInfo.setTextValue(valueField.GetTextValue());
            variableValueInfo.setTypeName(valueField.GetVariableTypeName());
            VariableValueInfos.add(variableValueInfo);
        }
        return VariableValueInfos;
    }

    public static Map<String,Object> variableValueInfoConvertToBusinessData(List<VariableValueInfo> variableValueInfos){
        Map<String,Object> businessData = new HashMap<>();
        for(VariableValueInfo info :variableValueInfos){
            VariableValueFields valueFields = new VariableValueFields();
            valueFields.SetTextValue(info.getTextValue());
            valueFields.SetVariableTypeName(info.getTypeName());
            // A key repeated in the list overwrites the earlier one, so the map can have fewer
            // entries than the list had items.
            businessData.put(info.getKey(),valueFields.GetValue());
        }


        return businessData;
    }
}
