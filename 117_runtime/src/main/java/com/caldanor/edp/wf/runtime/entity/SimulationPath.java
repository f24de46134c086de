package com.caldanor.edp.wf.runtime.entity;

/**
 * One path of a simulated process run.
 */
public class SimulationPath {
}
