package com.caldanor.edp.stream.common.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("application")
@Data
public class ApplicationProperties {

    /**
     * Edition of the installed application; "Compact" makes publishing synchronous.
     */
    private String edition;

}
