package com.caldanor.edp.qdp.config.api.compute;

/**
 * future接口
 * */
public interface IQdpFuture<V>  {
}
