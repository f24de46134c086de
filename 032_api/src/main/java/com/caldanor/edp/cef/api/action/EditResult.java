package com.caldanor.edp.cef.api.action;

import com.caldanor.edp.cef.entity.entity.IEntityData;

/**
 * Result of opening a data row for editing: the row as it is now.
 */
public class EditResult {
    private IEntityData data;

    public IEntityData getData() {
        return data;
    }

    public void setData(IEntityData data) {
        this.data = data;
    }
}
