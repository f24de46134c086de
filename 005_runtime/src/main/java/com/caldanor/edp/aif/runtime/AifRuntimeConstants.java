/*
 * Fixed identifiers shared by the runtime: a context variable key, a cache name, two RPC service
 * ids, a log event id and the error resource metadata id.
 */
package com.caldanor.edp.aif.runtime;

public final class AifRuntimeConstants {
    public static final String BEFCONTEXT_VARIABLE_KEY = "1D4E0481-1F9D-4760-A358-B7C4D0544195";
    public static final String METADATA_CACHE_NAME = "aif";
    public static final String EngineRpcServiceId = "com.caldanor.edp.aif.runtime.rpc.EngineRpcService.Invoke";
    public static final String ClientRpcServiceId = "com.caldanor.edp.aif.runtime.rpc.ClientRpcService.Invoke";
    public static final String AifLog_EbsEventId = "122E613F-4D68-487D-AE50-FBB61DF31633";
    public static final String AifRTErrorResourceMetadataId = "3d08b84b-4bcf-47c5-8f67-4fb4dc493389";

}
