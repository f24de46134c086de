/*
 * Wraps an action newly added to a view object in an AddedVoActionIncrement.
 */
package com.caldanor.edp.formserver.viewmodel.increment.extract.action;

import com.caldanor.edp.formserver.viewmodel.action.ViewModelAction;
import com.caldanor.edp.formserver.viewmodel.increment.entity.action.AddedVoActionIncrement;

public class AddedActionExtractor {
    /**
     * @param voAction vo中新增的动作
     * @return 结果
     */
    public AddedVoActionIncrement extract(ViewModelAction voAction) {
        AddedVoActionIncrement addedEntityIncrement = createIncrement();
        addedEntityIncrement.setAction(voAction);
        return addedEntityIncrement;
    }

    /**
     * Factory hook: extract calls it first and then sets the action, so a subclass may supply a
     * subtype without repeating that step.
     */
    protected AddedVoActionIncrement createIncrement() {
        return new AddedVoActionIncrement();
    }
}
