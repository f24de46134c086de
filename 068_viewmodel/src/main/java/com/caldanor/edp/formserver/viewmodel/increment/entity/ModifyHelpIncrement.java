/*
 * Modify-type increment for a value help config. It carries the new config and a map of
 * per-property changes keyed by string.
 */
package com.caldanor.edp.formserver.viewmodel.increment.entity;

import com.caldanor.edp.cef.designtime.api.increment.IncrementType;
import com.caldanor.edp.cef.designtime.api.increment.ModifyIncrement;
import com.caldanor.edp.cef.designtime.api.increment.property.PropertyIncrement;
import com.caldanor.edp.formserver.viewmodel.common.ValueHelpConfig;
import lombok.Getter;
import lombok.Setter;

import java.util.HashMap;

public class ModifyHelpIncrement extends HelpConfigIncrement implements ModifyIncrement {
    /**
     * The type is fixed as Modify, which lets a reader of an increment tell it apart from an added
     * one.
     */
    @Override
    public IncrementType getIncrementType() {
        return IncrementType.Modify;
    }
    /**
     * Getter only: the map is created once and filled in place, never replaced.
     */
    @Getter()
    private HashMap<String, PropertyIncrement> changeProperties = new HashMap<>();

    @Getter
    @Setter
    private ValueHelpConfig helpConfig;
}
