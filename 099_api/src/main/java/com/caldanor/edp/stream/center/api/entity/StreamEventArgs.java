/*
 * Mutable stream event payload built on the CAF event args type, with Lombok-generated accessors.
 */
package com.caldanor.edp.stream.center.api.entity;

import io.iec.edp.caf.commons.event.CAFEventArgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class StreamEventArgs extends CAFEventArgs {
    private int type;

    private Object extensionValue;

    /**
     * Both collections start empty, so readers see no null unless a setter replaces them.
     */
    private List<String> serviceUnitList = new ArrayList<>();
    private Map<String, String> dbSuMap = new HashMap<>();

    private String destination;
    private boolean extensionFlag;
}
