/*
 * Sets a QOValidation's name and description from items keyed prefix.Validation.code.Name and
 * prefix.Validation.code.Description.
 */
package com.caldanor.edp.qdp.api.i18nresource;

import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;
import com.caldanor.edp.qdp.api.validation.QOValidation;

public class QOValidationInjector extends AbstractResourceInjector {
    private QOValidation validation;

    public QOValidationInjector(String parentResourcePrefix, QOValidation validation, I18nResourceItemCollection items) {
        super(parentResourcePrefix, items);
        this.validation = validation;
    }

    @Override
    protected String getCurrentKey(String keyName) {
        return String.format("%s.%s.%s.%s", getParentResourcePrefix(), I18nConstant.VALIDATION_TYPE, validation.getCode(), keyName);
    }

    @Override
    protected void injectToMetadata(String keyName, I18nResourceItem item) {
        String value = item.getValue();
        // Unlike the determination and parameter injectors, a key that matches neither case is
        // ignored instead of going to setName.
        switch (keyName) {
            case I18nConstant.KEY_NAME:
                validation.setName(value);
                break;
            case I18nConstant.KEY_DESCRIPTION:
                validation.setDescription(value);
                break;
            default:
                break;
        }
    }

    @Override
    protected void executeInject() {
        // Each key is looked up on its own, so either value may be applied without the other.
        executePropInject(I18nConstant.KEY_NAME);
        executePropInject(I18nConstant.KEY_DESCRIPTION);
    }
}
