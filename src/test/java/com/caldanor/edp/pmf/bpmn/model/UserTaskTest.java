/*
 * Checks that removing a rendering from a user task also drops it from the model's id lookup, so a
 * new rendering may reuse the id "form". Anonymous subclasses supply getClrTypeID for the task and
 * for each rendering.
 */
package com.caldanor.edp.pmf.bpmn.model;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class UserTaskTest {

    @Test
    void aRemovedRenderingLeavesTheModelAndItsIdCanBeUsedAgain() {
        BpmnModel model = new BpmnModel();
        UserTask task = new UserTask(model) {
            @Override
            public String getClrTypeID() {
                return "test.UserTask";
            }
        };
        Rendering rendering = newRendering(model);
        rendering.setId("form");
        task.AddRendering(rendering);

        task.RemoveRendering("form");
        assertNull(model.GetHasIdElement("form"));

        Rendering again = newRendering(model);
        again.setId("form");
        // Adding a second rendering with the same id must not fail; the test passes only if this
        // call returns normally.
        task.AddRendering(again);
    }

    private static Rendering newRendering(BpmnModel model) {
        return new Rendering(model) {
            @Override
            public String getClrTypeID() {
                return "test.Rendering";
            }
        };
    }
}
