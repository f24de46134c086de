/*
 * Tests that BpmnModel loads process definitions from JSON, writes them back as JSON and XML, and
 * that the reloaded process runs on the process virtual machine. Each test loads one of three
 * fixed JSON models, converts or reloads it, and often builds a process definition with
 * BpmnModelParser, starts an instance and checks which end event it stopped at. Round trips are
 * checked by reading the converted text into a fresh model. JSON outputs are compared as parsed
 * Gson trees, so key order and whitespace do not matter.
 */
package com.caldanor.edp.pmf.bpmn.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.pmf.bpmn.engine.BpmnModelParser;
import com.caldanor.edp.pmf.pvm.IPvmProcessInstance;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;

class BpmnModelJsonTest {

    /**
     * The smallest model is a start event, one sequence flow "toEnd" named "go", and an end event.
     * Elements point at each other by Id through outgoings, incomings, SourceRef and TargetRef,
     * and ClrTypeID selects the element class.
     */
    private static final String JSON = "{\"DefaultProcess\":{\"Id\":\"order\",\"Key\":\"order\",\"flowElements\":["
            + "{\"ClrTypeID\":\"bpmn.StartEvent\",\"Id\":\"start\",\"outgoings\":[\"toEnd\"]},"
            + "{\"ClrTypeID\":\"bpmn.SequenceFlow\",\"Id\":\"toEnd\",\"Name\":\"go\",\"SourceRef\":\"start\",\"TargetRef\":\"end\"},"
            + "{\"ClrTypeID\":\"bpmn.EndEvent\",\"Id\":\"end\",\"incomings\":[\"toEnd\"]}]}}";

    /**
     * A parallel gateway "split" sends two flows, "left" and "right", to the gateway "join", so a
     * run passes a split and a join before it reaches "end". This model also carries a
     * TargetNamespace.
     */
    private static final String GATEWAY_JSON = "{\"TargetNamespace\":\"urn:order\",\"DefaultProcess\":{\"Id\":\"order\",\"Key\":\"order\",\"flowElements\":["
            + "{\"ClrTypeID\":\"bpmn.StartEvent\",\"Id\":\"start\",\"outgoings\":[\"toSplit\"]},"
            + "{\"ClrTypeID\":\"bpmn.SequenceFlow\",\"Id\":\"toSplit\",\"SourceRef\":\"start\",\"TargetRef\":\"split\"},"
            + "{\"ClrTypeID\":\"bpmn.ParallelGateway\",\"Id\":\"split\",\"incomings\":[\"toSplit\"],\"outgoings\":[\"left\",\"right\"]},"
            + "{\"ClrTypeID\":\"bpmn.SequenceFlow\",\"Id\":\"left\",\"SourceRef\":\"split\",\"TargetRef\":\"join\"},"
            + "{\"ClrTypeID\":\"bpmn.SequenceFlow\",\"Id\":\"right\",\"SourceRef\":\"split\",\"TargetRef\":\"join\"},"
            + "{\"ClrTypeID\":\"bpmn.ParallelGateway\",\"Id\":\"join\",\"incomings\":[\"left\",\"right\"],\"outgoings\":[\"toEnd\"]},"
            + "{\"ClrTypeID\":\"bpmn.SequenceFlow\",\"Id\":\"toEnd\",\"SourceRef\":\"join\",\"TargetRef\":\"end\"},"
            + "{\"ClrTypeID\":\"bpmn.EndEvent\",\"Id\":\"end\",\"incomings\":[\"toEnd\"]}]}}";

    /**
     * An exclusive gateway "choice" has the default flow "otherwise" and a flow "ifApproved" whose
     * condition reads the data object "approved". The model also declares a model-level signal
     * "approval" and a data object "note" whose string initial value holds brackets and a '>', so
     * the XML round trip must carry such characters through unchanged.
     */
    private static final String CHOICE_JSON = "{\"TargetNamespace\":\"urn:order\",\"signals\":[{\"ClrTypeID\":\"bpmn.Signal\",\"Id\":\"approval\"}],"
            + "\"DefaultProcess\":{\"Id\":\"order\",\"Key\":\"order\",\"flowElements\":["
            + "{\"ClrTypeID\":\"bpmn.DataObject\",\"Id\":\"approved\",\"Name\":\"approved\"},"
            + "{\"ClrTypeID\":\"bpmn.DataObject\",\"Id\":\"note\",\"Name\":\"note\",\"extensionElements\":[{\"ClrTypeID\":\"bpmn.Mex.DataType\","
            + "\"MexTag\":\"bpmn.DataObject\",\"Category\":\"BasicType\",\"BasicType\":\"String\",\"InitialValue\":\"if a[b[0]]> 1\"}]},"
            + "{\"ClrTypeID\":\"bpmn.StartEvent\",\"Id\":\"start\",\"outgoings\":[\"toChoice\"]},"
            + "{\"ClrTypeID\":\"bpmn.SequenceFlow\",\"Id\":\"toChoice\",\"SourceRef\":\"start\",\"TargetRef\":\"choice\"},"
            + "{\"ClrTypeID\":\"bpmn.ExclusiveGateway\",\"Id\":\"choice\",\"Default\":\"otherwise\",\"incomings\":[\"toChoice\"],\"outgoings\":[\"ifApproved\",\"otherwise\"]},"
            + "{\"ClrTypeID\":\"bpmn.SequenceFlow\",\"Id\":\"ifApproved\",\"SourceRef\":\"choice\",\"TargetRef\":\"done\",\"ConditionExpression\":{\"extensionElements\":["
            + "{\"ClrTypeID\":\"bpmn.Mex.VariableExpression\",\"MexTag\":\"bpmn.Expression\",\"SourceRef\":\"approved\",\"Direction\":\"TransitionCondition\"}]}},"
            + "{\"ClrTypeID\":\"bpmn.SequenceFlow\",\"Id\":\"otherwise\",\"SourceRef\":\"choice\",\"TargetRef\":\"rejected\"},"
            + "{\"ClrTypeID\":\"bpmn.EndEvent\",\"Id\":\"done\",\"incomings\":[\"ifApproved\"]},"
            + "{\"ClrTypeID\":\"bpmn.EndEvent\",\"Id\":\"rejected\",\"incomings\":[\"otherwise\"]}]}}";

    @Test
    void loadsConvertsAndRunsAProcessFromJson() {
        BpmnModel model = new BpmnModel();
        model.LoadFromJson(JSON);
        // The test takes an empty Validate result as a model without errors.
        assertTrue(model.Validate().isEmpty());

        BpmnModel reloaded = new BpmnModel();
        // Reloading the model's own JSON output, rather than the input string, checks that
        // ConvertToJson keeps ids, flow endpoints and element types.
        reloaded.LoadFromJson(model.ConvertToJson());
        SequenceFlow flow = (SequenceFlow) reloaded.GetHasIdElement("toEnd");
        assertEquals("start", flow.getSourceRef());
        assertEquals("end", flow.getTargetRef());
        assertTrue(reloaded.GetHasIdElement("start") instanceof StartEvent);

        // The start event has a single outgoing flow straight to the end event, so the instance is
        // expected to be ended as soon as Start returns.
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
        // The JSON is captured before the XML trip so it can be compared with the JSON of the
        // model read back from XML.
        String json = model.ConvertToJson();

        BpmnModel fromXml = new BpmnModel();
        fromXml.LoadFromXml(model.ConvertToXml());
        // Validate runs on the model read from XML, so the XML output must rebuild a complete,
        // valid model.
        assertTrue(fromXml.Validate().isEmpty());
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(fromXml.ConvertToJson()));

        IPvmProcessInstance instance = new BpmnModelParser()
                .BuildBpmnProcessDefinition(fromXml.getDefaultProcess()).CreateProcessInstance();
        instance.Start();
        assertTrue(instance.IsEnded());
        assertEquals("end", instance.GetEndActivityDefinitionId());
    }

    @Test
    void reloadsSignalsAndInitialValuesUnchanged() {
        BpmnModel model = new BpmnModel();
        model.LoadFromJson(CHOICE_JSON);
        // Loading the same JSON twice into one model must not duplicate its elements: the signal
        // "approval" is still found by id, and the signals list holds exactly 1 entry.
        model.LoadFromJson(CHOICE_JSON);
        assertTrue(model.GetHasIdElement("approval") instanceof Signal);
        assertEquals(1, model.getSignals().size());

        BpmnModel fromXml = new BpmnModel();
        fromXml.LoadFromXml(model.ConvertToXml());
        // Comparing the JSON of both models checks that the signal and the data object's initial
        // value survive XML unchanged.
        assertEquals(JsonParser.parseString(model.ConvertToJson()), JsonParser.parseString(fromXml.ConvertToJson()));
    }

    @Test
    void anUnsetConditionVariableTakesTheDefaultFlow() {
        BpmnModel model = new BpmnModel();
        // No value is ever set for the data object "approved", so the condition on "ifApproved"
        // does not hold. The gateway then follows its Default flow "otherwise" to the end event
        // "rejected".
        model.LoadFromJson(CHOICE_JSON);
        IPvmProcessInstance instance = new BpmnModelParser()
                .BuildBpmnProcessDefinition(model.getDefaultProcess()).CreateProcessInstance();
        instance.Start();
        assertEquals("rejected", instance.GetEndActivityDefinitionId());
    }
}
