/*
 * Business info that also carries rule dimensions and authority entries. Of the given base info,
 * only its customization flag is carried over.
 */
package com.caldanor.edp.qdp.bql.base;

import com.caldanor.edp.qdp.bql.api.BqlBizInfo;
import com.caldanor.edp.qdp.bql.api.IBqlAuthorityInfo;

import java.util.HashMap;
import java.util.List;

public class BqlAllBizInfo extends BqlBizInfo
{
    /**
     * Nested string maps kept as the caller passed them, so later changes to the caller's maps
     * show through the getter.
     */
    private HashMap<String, HashMap<String, String>> ruleDimensions;

    private List<IBqlAuthorityInfo> authInfos;

    public BqlAllBizInfo(HashMap<String, HashMap<String, String>> ruleDimensions, List<IBqlAuthorityInfo> authInfos,
            BqlBizInfo bizInfo) {
        this.ruleDimensions = ruleDimensions;
        this.authInfos = authInfos;
        // Only the customization flag is copied from bizInfo. A null bizInfo, or one with the flag
        // off, leaves this object's default.
        if(bizInfo!=null&&bizInfo.getCustomization()){
            setCustomization(true);
        }
    }

    public HashMap<String, HashMap<String, String>> getRuleDimensions() {
        return ruleDimensions;
    }

    public List<IBqlAuthorityInfo> getAuthInfos() {
        return authInfos;
    }
}
