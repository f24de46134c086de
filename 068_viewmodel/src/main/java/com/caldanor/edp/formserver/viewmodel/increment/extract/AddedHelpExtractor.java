/*
 * Wraps a help config newly added to a view object in an AddedHelpIncrement.
 */
package com.caldanor.edp.formserver.viewmodel.increment.extract;

import com.caldanor.edp.formserver.viewmodel.common.ValueHelpConfig;
import com.caldanor.edp.formserver.viewmodel.increment.entity.AddedHelpIncrement;

public class AddedHelpExtractor {
    /**
     * @param helpConfig vo中新增的帮助配置
     * @return 结果
     */
    public AddedHelpIncrement extract(ValueHelpConfig helpConfig) {
        AddedHelpIncrement addedEntityIncrement = createIncrement();
        addedEntityIncrement.setHelpConfig(helpConfig);
        return addedEntityIncrement;
    }

    /**
     * Factory hook: extract calls it first and then sets the config, so a subclass can return a
     * subtype without repeating that step.
     */
    protected AddedHelpIncrement createIncrement() {
        return new AddedHelpIncrement();
    }
}
