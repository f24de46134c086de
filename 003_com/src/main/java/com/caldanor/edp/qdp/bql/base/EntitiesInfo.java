/*
 * Immutable-reference holder pairing referenced models with custom field-to-column mappings. Both
 * are stored and returned as the same instances the caller passed, with no copying.
 */
package com.caldanor.edp.qdp.bql.base;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfo;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntitiesInfo {
    private List<IGspCommonModel> refEntities;

    /**
     * Keyed by string, each entry maps a field to its database column info. Callers share this
     * map, so edits through the getter change this holder's contents.
     */
    private HashMap<String, Map<IGspCommonField, DbColumnInfo>> customFields;

    public EntitiesInfo(List<IGspCommonModel> refEntities, HashMap<String, Map<IGspCommonField, DbColumnInfo>>
            customFields) {
        this.refEntities = refEntities;
        this.customFields = customFields;
    }

    public List<IGspCommonModel> getRefEntities() {
        return refEntities;
    }

    public HashMap<String, Map<IGspCommonField, DbColumnInfo>> getCustomFields() {
        return customFields;
    }
}
