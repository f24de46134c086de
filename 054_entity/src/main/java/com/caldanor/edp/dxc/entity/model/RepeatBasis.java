/*
 * Named group of element ids with an order value, as plain Lombok data.
 */
package com.caldanor.edp.dxc.entity.model;

import java.util.List;
import lombok.Data;

@Data
public class RepeatBasis {
    private int order;
    private String repeatBasisName;
    private List<String> elementIds;
}
