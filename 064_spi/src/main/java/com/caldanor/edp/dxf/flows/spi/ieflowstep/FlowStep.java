package com.caldanor.edp.dxf.flows.spi.ieflowstep;

import com.caldanor.edp.dataie.entity.IEStepType;
import lombok.Data;

/**
 * One step of a flow: its id, name, place in the flow and type.
 */
@Data
public class FlowStep {
    private String id;
    private String stepName;
    private int stepOrder;
    private IEStepType type;
}
