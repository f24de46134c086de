/*
 * Carries one isCustomization flag, false by default, passed through the BqlBizInfo overloads of
 * IBqlExecuter.
 */
package com.caldanor.edp.qdp.bql.api;

public class BqlBizInfo {
    private boolean isCustomization = false;

    public void setCustomization(boolean customization) {
        isCustomization = customization;
    }

    public boolean getCustomization() {
        return isCustomization;
    }
}
