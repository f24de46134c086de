/*
 * Carries extendVoId, extendEapiId and url together; Lombok adds accessors and an all-argument
 * constructor.
 */
package com.caldanor.edp.customize.service;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class CreateMetadataResponse {
    private String extendVoId;
    private String extendEapiId;
    private String url;
}
