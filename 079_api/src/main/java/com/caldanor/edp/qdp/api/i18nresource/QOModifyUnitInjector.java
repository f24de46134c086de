/*
 * Sets a BqlItem's description from the resource item found at prefix.BqlItem.Description.
 */
package com.caldanor.edp.qdp.api.i18nresource;

import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;
import com.caldanor.edp.qdp.api.processunit.modify.BqlItem;

public class QOModifyUnitInjector extends AbstractResourceInjector {
    private BqlItem bqlItem;

    public QOModifyUnitInjector(String parentResourcePrefix, BqlItem bqlItem, I18nResourceItemCollection items) {
        super(parentResourcePrefix, items);
        this.bqlItem = bqlItem;
    }

    @Override
    protected String getCurrentKey(String keyName) {
        // Unlike the other injectors, this key has three segments and no item code; for example,
        // prefix QO1 gives QO1.BqlItem.Description.
        return String.format("%s.%s.%s", getParentResourcePrefix(), I18nConstant.BQLITEM_TYPE, keyName);
    }

    @Override
    protected void injectToMetadata(String keyName, I18nResourceItem item) {
        // executeInject requests only Description, so the value always goes to setDescription.
        String value = item.getValue();
        bqlItem.setDescription(value);
    }

    @Override
    protected void executeInject() {
        executePropInject(I18nConstant.KEY_DESCRIPTION);
    }
}
