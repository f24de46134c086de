/*
 * RPC contract in which each method is bound to a service id in Constants, formed as this
 * interface's qualified name plus the method name, so renaming a method means updating its id.
 * Summaries returned by listEApiSummaries can be passed back to listEApiContents, or one at a time
 * to getEApiContent.
 */
package com.caldanor.edp.sgf.api.service;

import com.caldanor.edp.sgf.api.Constants;
import com.caldanor.edp.sgf.api.entity.EApiSummaryInfo;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcServiceMethod;

import java.util.HashMap;
import java.util.List;

@GspServiceBundle
public interface EApiSUService {

    @RpcServiceMethod(serviceId = Constants.LISTSUMMARIES_SERVICE_ID)
    List<EApiSummaryInfo> listEApiSummaries(String resourceMetadataPaths);

    @RpcServiceMethod(serviceId = Constants.LISTCONTENTS_SERVICE_ID)
    HashMap<String, String> listEApiContents(String resourceMetadataPaths, List<EApiSummaryInfo> summaries);

    @RpcServiceMethod(serviceId = Constants.EAPI_REF_VO_SCHEMA_SERVICE_ID)
    String getEApiRefVOSchemas(String reourceMetadataPaths);

    @RpcServiceMethod(serviceId = Constants.CONTENT_SERVICE_ID)
    String getEApiContent(EApiSummaryInfo summary);

}
