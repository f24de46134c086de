package com.caldanor.edp.stream.common.entity;

import lombok.Data;

/**
 * User and language that background sessions of the stream run as (edp-stream.session).
 */
@Data
public class SimulateLoginInfo {
    private String userId;

    private String language;
}
