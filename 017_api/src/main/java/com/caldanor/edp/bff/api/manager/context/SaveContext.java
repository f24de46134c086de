package com.caldanor.edp.bff.api.manager.context;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import java.util.HashMap;

/**
 * A save request; before- and after-save actions share it.
 */
public class SaveContext {
    private final HashMap<String, IChangeDetail> changes = new HashMap<>();

    public HashMap<String, IChangeDetail> getChanges() {
        return changes;
    }
}
