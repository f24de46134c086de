/*
 * Holds shared string constants: the "*" wildcard flags, and the cache key suffixes for events,
 * actions, publish-subscribe entries and channels.
 */
package com.caldanor.edp.stream.common.param;

public class GlobalParam {
    //other的标识
    public final static String OTHER_BIZEVENT_FLAG = "*";
    //保存在缓存中的对应值
    public final static String OTHER_BIZEVENT_CACHE_KEY = "other" + "_Event";
    //保存在缓存中的对应值
    public final static String BIZEVENT_CACHE_KEY_SUFFIX = "_Event";
    //other的标识
    public final static String OTHER_ACTION_FLAG = "*";
    //保存在缓存中的对应值
    public final static String OTHER_ACTION_CACHE_KEY = "other" + "_Action";
    //保存在缓存中的对应值
    public final static String ACTION_CACHE_KEY_SUFFIX = "_Action";

    public final static String PUBSUB_CACHE_KEY_SUFFIX = "_PubSub";

    /**
     * OTHER_CHANNEL follows the same pattern as the other fallback keys: the word other joined to
     * the matching suffix.
     */
    public final static String OTHER_CHANNEL = "other_Channel";
    public final static String CHANNEL_SUFFIX = "_Channel";
}
