/*
 * Spring Boot test that adds two drafts for one data id, checks that a single row keeps the second
 * draft's values, then deletes that row by data id.
 */
package com.caldanor.edp.task.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.caldanor.edp.task.entity.TaskDraft;
import javax.persistence.EntityManager;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class TaskDraftServiceTest {
    @Autowired
    private TaskDraftService taskDraftService;
    @Autowired
    private EntityManager entityManager;

    @Test
    void keepsOneDraftPerDataAndDeletesItByDataId() {
        taskDraftService.addTaskDraft(draft("first"));
        taskDraftService.addTaskDraft(draft("second"));
        // The draft is looked up by its data id as the key, so reading "second" here shows the
        // second add replaced the first row instead of adding another.
        TaskDraft stored = entityManager.find(TaskDraft.class, "draft-data");
        assertEquals("second", stored.getProcessCategory());
        // Only the drafter is set in draft(), yet the creator reads back as "user", so adding a
        // draft fills the creator from the drafter.
        assertEquals("user", stored.getCreator());
        taskDraftService.deleteDraftByDataId("draft-data");
        // Clearing the persistence context makes the next find read from the database instead of
        // returning an instance still held in the context.
        entityManager.clear();
        assertNull(entityManager.find(TaskDraft.class, "draft-data"));
    }

    private static TaskDraft draft(String processCategory) {
        TaskDraft draft = new TaskDraft();
        draft.setDataId("draft-data");
        draft.setProcessCategory(processCategory);
        draft.setDrafter("user");
        return draft;
    }
}
