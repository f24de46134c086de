package com.caldanor.edp.pmf.bpmn.engine.behaviors;

// 通用开始事件
public class StartEventBehavior extends EventBehavior {
}
