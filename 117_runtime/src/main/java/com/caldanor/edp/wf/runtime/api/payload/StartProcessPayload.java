package com.caldanor.edp.wf.runtime.api.payload;

import java.util.UUID;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * Starts a process for business data: the business definition key and the data id.
 */
@Getter
@Setter
public class StartProcessPayload implements Payload {

    @Setter(AccessLevel.NONE)
    private String id = UUID.randomUUID().toString();

    private String bizDefKey;
    private String dataId;
}
