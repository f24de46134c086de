/*
 * Holds a timer task's enabled flag, mode, period and during values.
 */
package com.caldanor.edp.stream.common.entity;

import lombok.Data;

@Data
public class StreamTimerTask {

    private boolean enabled;

    private String mode;

    private long period;

    private long during;

}
