/*
 * Sets a ProcessUnit's name from prefix.ProcessUnit.code.Name, then runs a QODeterminationInjector
 * on each of its determinations. When the unit is a ModifyUnit, it also runs a
 * QOModifyUnitInjector on each BqlItem. Every child injector receives this injector's prefix and
 * collection, so their keys are not nested under the unit's code.
 */
package com.caldanor.edp.qdp.api.i18nresource;

import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;
import com.caldanor.edp.qdp.api.determination.Determination;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;
import com.caldanor.edp.qdp.api.processunit.modify.BqlItem;
import com.caldanor.edp.qdp.api.processunit.modify.ModifyUnit;

public class QOProcessUnitInjector extends AbstractResourceInjector {
    private ProcessUnit processUnit;

    public QOProcessUnitInjector(String parentResourcePrefix, ProcessUnit processUnit, I18nResourceItemCollection items) {
        super(parentResourcePrefix, items);
        this.processUnit = processUnit;
    }

    @Override
    protected String getCurrentKey(String keyName) {
        return String.format("%s.%s.%s.%s", getParentResourcePrefix(), I18nConstant.PROCESSUNIT_TYPE, processUnit.getCode(), keyName);
    }

    @Override
    protected void injectToMetadata(String keyName, I18nResourceItem item) {
        String value = item.getValue();
        // Only Name is requested, so any value found becomes the unit name.
        processUnit.setName(value);
    }

    @Override
    protected void executeInject() {
        executePropInject(I18nConstant.KEY_NAME);

        InjectPUDetermination();
        InjectModifyUnit();
    }

    private void InjectPUDetermination() {
        // A unit's determinations use the same key scheme as the query object's own, such as
        // QO1.Determination.d1.Name, so equal codes read the same resource item.
        for (Determination determination : processUnit.getDeterminations()) {
            QODeterminationInjector injector = new QODeterminationInjector(getParentResourcePrefix(), determination, getItems());
            injector.inject();
        }
    }

    private void InjectModifyUnit() {
        // This is an exact class comparison, so a subclass of ModifyUnit does not match and its
        // BqlItems are skipped.
        if (!processUnit.getClass().equals(ModifyUnit.class)) {
            return;
        }
        ModifyUnit unit = (ModifyUnit) processUnit;
        for (BqlItem item : unit.getBqlItems()) {
            QOModifyUnitInjector injector = new QOModifyUnitInjector(getParentResourcePrefix(), item, getItems());
            injector.inject();
        }
    }
}
