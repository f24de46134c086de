/*
 * Sets a Determination's name and description from items keyed prefix.Determination.code.property;
 * for example, prefix QO1 and code d1 give QO1.Determination.d1.Name.
 */
package com.caldanor.edp.qdp.api.i18nresource;

import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;
import com.caldanor.edp.qdp.api.determination.Determination;

public class QODeterminationInjector extends AbstractResourceInjector {
    private Determination determination;

    public QODeterminationInjector(String parentResourcePrefix, Determination determination, I18nResourceItemCollection items) {
        super(parentResourcePrefix, items);
        this.determination = determination;
    }

    @Override
    protected String getCurrentKey(String keyName) {
        return String.format("%s.%s.%s.%s", getParentResourcePrefix(), I18nConstant.DETERMINATION_TYPE, determination.getCode(), keyName);
    }

    @Override
    protected void injectToMetadata(String keyName, I18nResourceItem item) {
        String value = item.getValue();
        // Any key other than Description, including Name, is written with setName.
        switch (keyName) {
            case I18nConstant.KEY_DESCRIPTION:
                determination.setDescription(value);
                break;
            default:
                determination.setName(value);
                break;
        }
    }

    @Override
    protected void executeInject() {
        // Name is looked up before Description, and each lookup is separate, so a missing Name
        // still lets Description be applied.
        executePropInject(I18nConstant.KEY_NAME);
        executePropInject(I18nConstant.KEY_DESCRIPTION);
    }
}
