package com.caldanor.edp.stream.common.entity;

/**
 * Connection settings of the RabbitMQ binder's environment; no setting is read yet.
 */
public class RabbitConnectionInfo {
}
