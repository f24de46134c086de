/*
 * Serializable settings bean that carries a single SpreadJS license string, set and read through a
 * plain getter and setter.
 */
package com.caldanor.edp.qdp.uiruntime.api.config.license;

import java.io.Serializable;

/**
 * spreadjs license配置
 *
 */
public class SpreadJsLicenseConfig implements Serializable {

    /**
     * spreadjs的license
     */
    private String spreadjs;

    public String getSpreadjs() {
        return spreadjs;
    }

    public void setSpreadjs(String spreadjs) {
        this.spreadjs = spreadjs;
    }
}
