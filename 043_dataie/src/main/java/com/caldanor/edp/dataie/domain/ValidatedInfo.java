package com.caldanor.edp.dataie.domain;

import lombok.Data;

/**
 * One message of a check: its place in the list, text, code, the location of the data at fault and
 * its level.
 */
@Data
public class ValidatedInfo {
    private int order;
    private String message;
    private String tableName;
    private String illegalDataLocation;
    private MessageLevel level;
}
