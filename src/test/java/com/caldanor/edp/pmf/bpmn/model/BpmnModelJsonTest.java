package com.caldanor.edp.pmf.bpmn.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.pmf.bpmn.engine.BpmnModelParser;
import com.caldanor.edp.pmf.pvm.IPvmProcessInstance;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;

class BpmnModelJsonTest {

    private static final String JSON = "{\"DefaultProcess\":{\"Id\":\"order\",\"Key\":\"order\",\"flowElements\":["
            + "{\"ClrTypeID\":\"bpmn.StartEvent\",\"Id\":\"start\",\"outgoings\":[\"toEnd\"]},"
            + "{\"ClrTypeID\":\"bpmn.SequenceFlow\",\"Id\":\"toEnd\",\"Name\":\"go\",\"SourceRef\":\"start\",\"TargetRef\":\"end\"},"
            + "{\"ClrTypeID\":\"bpmn.EndEvent\",\"Id\":\"end\",\"incomings\":[\"toEnd\"]}]}}";

    private static final String GATEWAY_JSON = "{\"TargetNamespace\":\"urn:order\",\"DefaultProcess\":{\"Id\":\"order\",\"Key\":\"order\",\"flowElements\":["
            + "{\"ClrTypeID\":\"bpmn.StartEvent\",\"Id\":\"start\",\"outgoings\":[\"toSplit\"]},"
            + "{\"ClrTypeID\":\"bpmn.SequenceFlow\",\"Id\":\"toSplit\",\"SourceRef\":\"start\",\"TargetRef\":\"split\"},"
            + "{\"ClrTypeID\":\"bpmn.ParallelGateway\",\"Id\":\"split\",\"incomings\":[\"toSplit\"],\"outgoings\":[\"left\",\"right\"]},"
            + "{\"ClrTypeID\":\"bpmn.SequenceFlow\",\"Id\":\"left\",\"SourceRef\":\"split\",\"TargetRef\":\"join\"},"
            + "{\"ClrTypeID\":\"bpmn.SequenceFlow\",\"Id\":\"right\",\"SourceRef\":\"split\",\"TargetRef\":\"join\"},"
            + "{\"ClrTypeID\":\"bpmn.ParallelGateway\",\"Id\":\"join\",\"incomings\":[\"left\",\"right\"],\"outgoings\":[\"toEnd\"]},"
            + "{\"ClrTypeID\":\"bpmn.SequenceFlow\",\"Id\":\"toEnd\",\"SourceRef\":\"join\",\"TargetRef\":\"end\"},"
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

    @Test
    void aGatewayProcessRoundTripsThroughSchemaValidXmlAndRuns() {
        BpmnModel model = new BpmnModel();
        model.LoadFromJson(GATEWAY_JSON);
        String json = model.ConvertToJson();

        BpmnModel fromXml = new BpmnModel();
        fromXml.LoadFromXml(model.ConvertToXml());
        assertTrue(fromXml.Validate().isEmpty());
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(fromXml.ConvertToJson()));

        IPvmProcessInstance instance = new BpmnModelParser()
                .BuildBpmnProcessDefinition(fromXml.getDefaultProcess()).CreateProcessInstance();
        instance.Start();
        assertTrue(instance.IsEnded());
        assertEquals("end", instance.GetEndActivityDefinitionId());
    }
}
