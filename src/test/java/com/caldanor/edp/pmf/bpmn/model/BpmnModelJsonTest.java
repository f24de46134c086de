package com.caldanor.edp.pmf.bpmn.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.pmf.bpmn.engine.BpmnModelParser;
import com.caldanor.edp.pmf.pvm.IPvmProcessInstance;
import org.junit.jupiter.api.Test;

class BpmnModelJsonTest {

    private static final String JSON = "{\"DefaultProcess\":{\"Id\":\"order\",\"Key\":\"order\",\"flowElements\":["
            + "{\"ClrTypeID\":\"bpmn.StartEvent\",\"Id\":\"start\",\"outgoings\":[\"toEnd\"]},"
            + "{\"ClrTypeID\":\"bpmn.SequenceFlow\",\"Id\":\"toEnd\",\"Name\":\"go\",\"SourceRef\":\"start\",\"TargetRef\":\"end\"},"
            + "{\"ClrTypeID\":\"bpmn.EndEvent\",\"Id\":\"end\",\"incomings\":[\"toEnd\"]}]}}";

    @Test
    void loadsConvertsAndRunsAProcessFromJson() {
        BpmnModel model = new BpmnModel();
        model.LoadFromJson(JSON);
        assertTrue(model.Validate().isEmpty());

        BpmnModel reloaded = new BpmnModel();
        reloaded.LoadFromJson(model.ConvertToJson());
        SequenceFlow flow = (SequenceFlow) reloaded.GetHasIdElement("toEnd");
        assertEquals("start", flow.getSourceRef());
        assertEquals("end", flow.getTargetRef());
        assertTrue(reloaded.GetHasIdElement("start") instanceof StartEvent);

        IPvmProcessInstance instance = new BpmnModelParser()
                .BuildBpmnProcessDefinition(reloaded.getDefaultProcess()).CreateProcessInstance();
        instance.Start();
        assertTrue(instance.IsEnded());
        assertEquals("end", instance.GetEndActivityDefinitionId());
    }
}
