/*
 * Names which QOSerializer conversion last set JsonConvertorFactory.serializeState.
 */
package com.caldanor.edp.qdp.api.jsonserializer;

public enum SerializeState {
    Transfer_Serialize,
    Transfer_Deserialize,
    Content_Serialize,
    Content_Deserialize
}
