/*
 * Declares the shared state of one running task. It covers the task's name, starting node and
 * times, its sibling jobs, and a key-value attribute map with listeners and waits. It also holds
 * checkpoints and the topology, and wraps an Ignite ComputeTaskSession.
 */
package com.caldanor.edp.qdp.config.api.compute;

import com.caldanor.edp.qdp.config.utils.QdpUuidIgnite;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import org.apache.ignite.compute.ComputeTaskSession;
import org.jetbrains.annotations.Nullable;

/**
 * 任务会话
 * */
public interface IQdpTaskSession  {

    String getTaskName();

    UUID getTaskNodeId();

    long getStartTime();

    long getEndTime();

    Collection<IQdpJobSibling> getJobSiblings();

    Collection<IQdpJobSibling> refreshJobSiblings();

    IQdpJobSibling getJobSibling(QdpUuidIgnite jobId);

    void setAttribute(Object key, @Nullable Object val);

    <K, V> V getAttribute(K key);

    void setAttributes(Map<?, ?> attrs);

    Map<?, ?> getAttributes();

    void addAttributeListener(IQdpTaskSessionAttributeListener lsnr, boolean rewind);

    boolean removeAttributeListener(IQdpTaskSessionAttributeListener lsnr);

    <K, V> V waitForAttribute(K key, long timeout) throws InterruptedException;

    <K, V> boolean waitForAttribute(K key, @Nullable V val, long timeout) throws InterruptedException;

    /**
     * Waiting methods take a timeout and can be interrupted; this variant returns a map for the
     * listed keys.
     */
    Map<?, ?> waitForAttributes(Collection<?> keys, long timeout) throws InterruptedException;

    boolean waitForAttributes(Map<?, ?> attrs, long timeout) throws InterruptedException;

    /**
     * Checkpoints are stored and loaded by string key, and the loaded state is returned as a
     * caller-chosen type.
     */
    void saveCheckpoint(String key, Object state);

    <T> T loadCheckpoint(String key);

    Collection<UUID> getTopology();

    IQdpFuture<?> mapFuture();

    /**
     * Exposes the underlying Ignite ComputeTaskSession.
     */
    ComputeTaskSession getTaskSession();
}
