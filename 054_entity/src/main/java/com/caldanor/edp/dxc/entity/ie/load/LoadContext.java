/*
 * Carries the state of a load step on top of the common context: a body string, a
 * component-execution flag and a list of custom components. Because callSuper = true, equality
 * also compares the inherited fields.
 */
package com.caldanor.edp.dxc.entity.ie.load;

import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dxc.entity.ie.common.CommonContext;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class LoadContext extends CommonContext {

    private String body;

    /**
     * This field is exposed as the bean property componentExecute, through isComponentExecute()
     * and setComponentExecute().
     */
    private boolean isComponentExecute;

    /**
     * This field has package visibility, so code in the same package can reach it without the
     * accessors.
     */
    List<ServiceComponent> customComponents;

    public String getBody() {
        return body;
    }

    public boolean isComponentExecute() {
        return isComponentExecute;
    }

    public List<ServiceComponent> getCustomComponents() {
        return customComponents;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setComponentExecute(boolean componentExecute) {
        isComponentExecute = componentExecute;
    }

    public void setCustomComponents(List<ServiceComponent> customComponents) {
        this.customComponents = customComponents;
    }
}
