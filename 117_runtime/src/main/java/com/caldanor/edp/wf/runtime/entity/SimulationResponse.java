/*
 * Carries the outcome of a simulated flow: whether the user must interact, whether a target step
 * can be chosen, the simulated paths and the related process definitions. Jackson can build it
 * through the no-argument constructor and setters, and it skips any JSON property the class does
 * not declare.
 */
package com.caldanor.edp.wf.runtime.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
public class SimulationResponse {
    /**
     * 是否需要交互
     */
    private boolean needInteraction;

    /**
     * 是否可以选择目标环节
     */
    private boolean selectTargetAble;

    /**
     * 推演的路径
     */
    private List<SimulationPath> simulationPaths = new ArrayList<>();

    /**
     * 相关环节
     */
    private List<ProcessDefinition> procDefs;

    /**
     * Get Need Interaction
     *
     * @return
     */
    public boolean isNeedInteraction() {
        return needInteraction;
    }

    /**
     * Get Select Target Able
     *
     * @return
     */
    public boolean isSelectTargetAble() {
        return selectTargetAble;
    }

    /**
     * Get Simulation Paths
     *
     * @return
     */
    public List<SimulationPath> getSimulationPaths() {
        // Starts as an empty list, so a response whose paths were never set returns an empty list
        // rather than null, unless setSimulationPaths is given null.
        return simulationPaths;
    }

    /**
     * Get Proc Defs
     *
     * @return
     */
    public List<ProcessDefinition> getProcDefs() {
        // Unlike the path list, this stays null until setProcDefs is called.
        return procDefs;
    }

    public void setNeedInteraction(boolean needInteraction) {
        this.needInteraction = needInteraction;
    }

    public void setSelectTargetAble(boolean selectTargetAble) {
        this.selectTargetAble = selectTargetAble;
    }

    public void setSimulationPaths(List<SimulationPath> simulationPaths) {
        this.simulationPaths = simulationPaths;
    }

    public void setProcDefs(List<ProcessDefinition> procDefs) {
        this.procDefs = procDefs;
    }
}
