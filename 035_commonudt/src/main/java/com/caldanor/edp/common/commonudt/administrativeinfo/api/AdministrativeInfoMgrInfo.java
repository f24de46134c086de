/*
 * Supplies the fixed identity of the AdministrativeInfo type to the framework base class as four
 * constants: a display-name resource key, a resource metadata id, the root node code and the
 * current SU value.
 */
package com.caldanor.edp.common.commonudt.administrativeinfo.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

/**
 * The Udt Manager
 *
 */
public class AdministrativeInfoMgrInfo extends AbstractMgrInfo {
    @Override
    public String getDisplayValueKey() {
        return "Caldanor.Gsp.Common.CommonUdt.AdministrativeInfo.Name";
    }

    @Override
    public String getResourceMetaId() {
        return "14f07ca1-9753-4543-b35e-28a942301586";
    }

    @Override
    public String getRootNodeCode() {
        return "AdministrativeInfo";
    }

    @Override
    public String getCurrentSU() {
        return "pfcommon";
    }

}
