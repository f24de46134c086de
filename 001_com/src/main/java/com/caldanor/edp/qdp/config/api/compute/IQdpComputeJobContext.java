package com.caldanor.edp.qdp.config.api.compute;

import java.util.Map;

import org.apache.ignite.compute.ComputeJobContext;
import org.apache.ignite.lang.IgniteUuid;
import org.jetbrains.annotations.Nullable;

/**
 * 任务上下文
 * */
public interface IQdpComputeJobContext {

    /**
     * True while the job is suspended by holdcc and not yet resumed by callcc. Check it before
     * calling callcc, or to avoid holding a job that is already held.
     */
    boolean heldcc();

    /**
     * Holds (suspends) the job until {@link #callcc()} is called.
     *
     * @param <T> Callback return type.
     * @return Callback return value.
     */
    @Nullable <T> T holdcc();

    /**
     * Holds (suspends) the job until {@link #callcc()} is called or the timeout passes.
     *
     * @param timeout Timeout period.
     * @param <T> Callback return type.
     * @return Callback return value.
     */
    @Nullable <T> T holdcc(long timeout);

    /**
     * Resumes the held job.
     */
    void callcc();


    /**
     * 任务id
     * @return task id
     */
    IgniteUuid getJobId();

    /**
     * 设置属性
     * @param key
     * @param val
     */
    void setAttribute(Object key, @Nullable Object val);

    /**
     * 设置属性
     * @param attrs
     */
    void setAttributes(Map<?, ?> attrs);

    /**
     * 根据key获取属性
     * @param key
     * @param <K>
     * @param <V>
     * @return
     */
    <K, V> V getAttribute(K key);

    /**
     * 获取属性集合
     * @return
     */
    Map<?, ?> getAttributes();

    /**
     * QdpIgnite ComputeJobContext
     * @return ComputeJobContext
     */
    ComputeJobContext getJobContext();
}
