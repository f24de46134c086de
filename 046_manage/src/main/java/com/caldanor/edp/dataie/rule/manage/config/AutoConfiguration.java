/*
 * Spring configuration that publishes the rule-management REST endpoint and points entity scanning
 * and JPA repository scanning at this module's domain and dao packages.
 */
package com.caldanor.edp.dataie.rule.manage.config;

import com.caldanor.edp.dataie.rule.manage.controller.DataIeRuleMgrControllerImpl;

import io.iec.caf.data.jpa.repository.config.EnableCafJpaRepositories;
import io.iec.edp.caf.rest.RESTEndpoint;

import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@EntityScan("com.caldanor.edp.dataie.rule.manage.domain")
@EnableCafJpaRepositories(basePackages = "com.caldanor.edp.dataie.rule.manage.dao")
public class AutoConfiguration {
    @Bean
    public RESTEndpoint getDataIeRuleMgrControllerEndPoint() {
        // The controller is built with new rather than taken from the context, and its constructor
        // fetches ILanguageService from Spring, so the context must already be running when this
        // bean method executes.
        return new RESTEndpoint("/runtime/dip/v1.0/dataIeRuleManage", new DataIeRuleMgrControllerImpl());
    }
}
