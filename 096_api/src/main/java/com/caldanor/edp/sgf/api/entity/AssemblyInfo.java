/*
 * Value holder for an assembly name and full name; Lombok generates the accessors, equals/hashCode
 * over both fields, and toString.
 */
package com.caldanor.edp.sgf.api.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class AssemblyInfo {
    @Getter
    @Setter
    private String assemblyName;
    @Getter
    @Setter
    private String fullName;

}
