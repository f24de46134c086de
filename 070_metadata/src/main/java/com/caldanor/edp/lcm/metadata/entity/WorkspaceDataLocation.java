/*
 * Wraps one workspace data location string; Lombok @Data generates its accessors, equality and
 * toString.
 */
package com.caldanor.edp.lcm.metadata.entity;

import lombok.Data;

@Data
public class WorkspaceDataLocation {

    public String workspaceDataLocation;

}
