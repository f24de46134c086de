/*
 * Result of a reference check: a referenced flag, false until set, and warning messages, compared
 * by value.
 */
package com.caldanor.edp.svc.reference.check.api;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class CheckResult {
    private boolean referenced = false;
    /**
     * Public and null until assigned, unlike the private flag above.
     */
    public List<String> warningMessages;
}
