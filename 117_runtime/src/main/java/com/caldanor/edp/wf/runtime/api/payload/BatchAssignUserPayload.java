/*
 * Groups several single reassignment payloads into one list for a batch request.
 */
package com.caldanor.edp.wf.runtime.api.payload;

import java.util.List;

import lombok.Data;

@Data
public class BatchAssignUserPayload {

    private List<AssignUserPayload> assignUserPayloads;

}
