/*
 * Binds settings under the edp-stream prefix into a Spring bean: an isolation index string, a
 * SimulateLoginInfo session and a log-clean StreamTimerTask.
 */
package com.caldanor.edp.stream.common.config;

import com.caldanor.edp.stream.common.entity.SimulateLoginInfo;
import com.caldanor.edp.stream.common.entity.StreamTimerTask;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("edp-stream")
@Data
public class StreamProperties {

    private String applicationIsolationIndex;

    private SimulateLoginInfo session;

    private StreamTimerTask logclean;

}
