/*
 * Empty Spring configuration class that declares no beans or settings.
 */
package com.caldanor.edp.svc.mapping.conf;

import org.springframework.context.annotation.Configuration;

@Configuration
public class MappingConfig {

}
