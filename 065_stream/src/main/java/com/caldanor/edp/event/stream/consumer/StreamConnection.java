/*
 * A bean whose run method only logs a connectivity-test line when it receives a stream message; it
 * reads nothing from the message.
 */
package com.caldanor.edp.event.stream.consumer;

import com.caldanor.edp.stream.consumer.dynamic.StreamMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 测试消息队列连接类
 */
public class StreamConnection {
    private static final Logger logger = LoggerFactory.getLogger(StreamConnection.class);


    public StreamConnection() {
    }

    public void run(StreamMessage streamMessage) {
        logger.info("Stream-Event: Test message queuing connectivity.");
    }
}
