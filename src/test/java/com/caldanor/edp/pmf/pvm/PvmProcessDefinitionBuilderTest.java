/*
 * Builds small process definitions with PvmProcessDefinitionBuilder and drives them through the
 * process virtual machine without BPMN. Every activity uses the Step behavior, which either leaves
 * at once or waits for a signal, so each test controls where an instance pauses. The tests check
 * the path an instance takes and that a listener error leaves the waiting activity able to take a
 * later signal. They also check that building fails on a transition to an activity that was never
 * created.
 */
package com.caldanor.edp.pmf.pvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class PvmProcessDefinitionBuilderTest {

    /** Takes the first outgoing transition, or ends the activity when it has none. */
    static class Step implements ISignallablePvmActivityBehavior {
        /**
         * When true, Execute does nothing, so the activity stays active until Signal is called on
         * it.
         */
        private final boolean waitForSignal;

        Step(boolean waitForSignal) {
            this.waitForSignal = waitForSignal;
        }

        @Override
        public void Execute(IPvmActivityInstance activityInstance) {
            if (!waitForSignal) {
                leave(activityInstance);
            }
        }

        @Override
        public void IncomingTransitionTryTake(IPvmTransitionInstance transitionFromSameLevel) {
            // Takes every incoming transition at once, so an activity never waits on its incoming
            // side.
            transitionFromSameLevel.Take();
        }

        @Override
        public void Signal(IPvmActivityInstance activityInstance, String signalName, Object signalData) {
            leave(activityInstance);
        }

        private void leave(IPvmActivityInstance activityInstance) {
            // Only the first outgoing transition is used. An activity with none, such as "end",
            // ends itself, which is how an instance reaches its end.
            List<PvmTransition> outgoing = activityInstance.GetActivity().GetOutgoingTransitions();
            if (outgoing.isEmpty()) {
                activityInstance.End();
            } else {
                activityInstance.Take(outgoing.get(0));
            }
        }
    }

    @Test
    void runsStartSignalTransitionEnd() {
        PvmProcessDefinition definition = new PvmProcessDefinitionBuilder("process")
                .CreateActivity("start").Initial().Behavior(new Step(false)).Transition("approve").EndActivity()
                .CreateActivity("approve").Behavior(new Step(true)).Transition("end").EndActivity()
                .CreateActivity("end").Behavior(new Step(false)).EndActivity()
                .BuildProcessDefinition();

        IPvmProcessInstance instance = definition.CreateProcessInstance();
        // Start runs "start", which leaves at once to "approve", where Step(true) stops, so the
        // instance is not yet ended.
        instance.Start();

        assertEquals("start", instance.GetStartActivityDefinitionId());
        assertFalse(instance.IsEnded());
        // The only child activity instance is the waiting "approve", and it records "start" as the
        // activity it came from.
        IPvmActivityInstance waiting = instance.GetChildActivityInstances().get(0);
        assertEquals("approve", waiting.GetActivity().GetElementId());
        assertEquals("start", waiting.GetPrecursorActivityDefinitionId());

        // The signal makes "approve" take its transition to "end", whose Step(false) ends that
        // activity and with it the instance.
        waiting.Signal("approved", null);

        assertTrue(instance.IsEnded());
        assertEquals("end", instance.GetEndActivityDefinitionId());
    }

    @Test
    void aStepThatThrowsDoesNotStallTheNextSignal() {
        // A one-element array gives the lambda a counter it can change, since captured locals must
        // be effectively final.
        int[] ends = {0};
        PvmProcessDefinition definition = new PvmProcessDefinitionBuilder("process")
                .CreateActivity("start").Initial().Behavior(new Step(false)).Transition("approve").EndActivity()
                .CreateActivity("approve").Behavior(new Step(true)).ExecutionListener("end", execution -> {
                    // The first call sees 0 and throws, and the increment has already made ends[0]
                    // equal to 1, so the second call passes.
                    if (ends[0]++ == 0) {
                        throw new IllegalStateException("not yet");
                    }
                }).Transition("end").EndActivity()
                .CreateActivity("end").Behavior(new Step(false)).EndActivity()
                .BuildProcessDefinition();
        IPvmProcessInstance instance = definition.CreateProcessInstance();
        instance.Start();
        IPvmActivityInstance waiting = instance.GetChildActivityInstances().get(0);

        // The first signal fails inside the listener registered on "approve" for "end". The second
        // signal must still carry the instance through to its end.
        assertThrows(IllegalStateException.class, () -> waiting.Signal("approved", null));
        waiting.Signal("approved", null);

        assertTrue(instance.IsEnded());
    }

    @Test
    void rejectsTransitionToUnknownActivity() {
        PvmProcessDefinitionBuilder builder = new PvmProcessDefinitionBuilder("process")
                .CreateActivity("start").Initial().Behavior(new Step(false)).Transition("missing").EndActivity();
        PvmException error = assertThrows(PvmException.class, builder::BuildProcessDefinition);
        assertEquals("PVM_0011", error.getExceptionCode());
    }
}
