/*
 * Supplies the fixed identity of the Amount type as four constants: a display-name resource key, a
 * resource metadata id, the root node code Amount and the same current SU value that
 * AdministrativeInfo uses.
 */
package com.caldanor.edp.common.commonudt.amount.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

/**
 * The Udt Manager
 *
 */
public class AmountMgrInfo extends AbstractMgrInfo {
    @Override
    public String getDisplayValueKey() {
        return "Caldanor.Gsp.Common.CommonUdt.Amount.Name";
    }

    @Override
    public String getResourceMetaId() {
        return "08564090-815d-4d69-b9b2-fcf45a14af83";
    }

    @Override
    public String getRootNodeCode() {
        return "Amount";
    }

    @Override
    public String getCurrentSU() {
        return "pfcommon";
    }

}
