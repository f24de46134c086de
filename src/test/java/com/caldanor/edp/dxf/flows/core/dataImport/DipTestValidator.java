package com.caldanor.edp.dxf.flows.core.dataImport;

import com.caldanor.edp.cdf.component.api.annotation.GspComponent;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.spi.components.BaseCustomValidateComponent;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * A custom check of the import tests: refuses the rows whose second column holds the given name.
 */
@GspComponent(id = "dip-test-validator")
public class DipTestValidator extends BaseCustomValidateComponent {
    public void refuse(String name) {
        for (int i = 0; i < getData().getDataSet().size(); i++) {
            CommonDataRow row = getData().getDataSet().get(i);
            if (name.equals(row.getData()[1])) {
                getResult().addException2ExceptionList("Custom check", ExceptionLevel.Error, "Customers", "row " + (i + 1) + ": " + name + " is refused");
            }
        }
    }
}
