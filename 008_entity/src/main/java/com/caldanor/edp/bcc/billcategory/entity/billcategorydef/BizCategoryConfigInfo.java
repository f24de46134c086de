/*
 * Spring configuration bean whose properties bind from keys under the bizcategory-openurl prefix,
 * read from the classpath application.yml through CompositePropertySourceFactory.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef;

import io.iec.edp.caf.commons.event.config.CompositePropertySourceFactory;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

@Configuration
@PropertySource(value = "classpath:application.yml", factory = CompositePropertySourceFactory.class)
@ConfigurationProperties(prefix = "bizcategory-openurl")
public class BizCategoryConfigInfo {


    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    /**
     * Empty string when the property is absent, so readers get a non-null value.
     */
    private String openUrl = "";

}
