/*
 * Persists task drafts through the JPA entity manager, with each call in a Spring transaction.
 * addTaskDraft stamps the audit fields and then merges. deleteDraftByDataId removes drafts by data
 * id with a bulk JPQL delete.
 */
package com.caldanor.edp.task.service;

import com.caldanor.edp.task.entity.TaskDraft;

import java.util.Date;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * JPA implementation of TaskDraftService. A draft without an id takes its data's id, so saving the
 * same data again replaces its draft.
 */
@Service
@Transactional
public class TaskDraftServiceImpl implements TaskDraftService {
    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public void addTaskDraft(TaskDraft taskDraft) {
        if (taskDraft.getId() == null) {
            taskDraft.setId(taskDraft.getDataId());
        }
        // One timestamp serves as both created and last-modified time, and the drafter becomes
        // both creator and last modifier. A merge over an existing draft therefore overwrites its
        // creation values as well.
        Date now = new Date();
        taskDraft.setCreator(taskDraft.getDrafter());
        taskDraft.setCreatedTime(now);
        taskDraft.setLastModifier(taskDraft.getDrafter());
        taskDraft.setLastModifiedTime(now);
        entityManager.merge(taskDraft);
    }

    @Override
    public void deleteDraftByDataId(String dataId) {
        // A bulk delete bypasses the persistence context, so TaskDraft instances already loaded in
        // this transaction do not reflect the removal.
        entityManager.createQuery("delete from TaskDraft d where d.dataId = :dataId")
                .setParameter("dataId", dataId).executeUpdate();
    }
}
