/*
 * Front-end action that forwards a create-sibling request to the manager action named by
 * actionName. An engine LCP executes it as a custom action; otherwise the LCP's public method of
 * that name is found by reflection and invoked inside a Supplier. Both paths reach the private
 * setResult overload, which passes dataID and the supplier to VoExtensionAction.DoAction and
 * stores its return value.
 */
package com.caldanor.edp.common.component.tree;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.engine.api.IEngineStandardLcp;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.component.common.ManagerAssmbly;
import com.caldanor.edp.common.component.common.VoExtensionAction;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Supplier;

public class PathHierarchyCreateSiblingVOAction extends AbstractFSAction<IEntityData> {
    private final String dataID;
    private String propName;
    private final String actionName = "PathHierarchyCreateSibling";

    public PathHierarchyCreateSiblingVOAction(String dataID) {
        this.dataID = dataID;
    }
    public PathHierarchyCreateSiblingVOAction(String dataID, String propertyName){
        this.dataID=dataID;
        propName=propertyName;
    }
    @Override
    protected void execute() {
        // dataID, and the property name when one was given, are sent; dataID may be null or empty
        // to request a root-level node.
        Object[] parameters = propName == null ? new Object[]{dataID} : new Object[]{dataID, propName};
        IStandardLcp lcp = getContext().getLcp();
        if(lcp instanceof IEngineStandardLcp){
            IEngineStandardLcp engineStandardLcp = (IEngineStandardLcp) lcp;
            setResult(() -> (IEntityData) engineStandardLcp.executeCustomAction(actionName, parameters));
            return;
        }
        // Looked up among the LCP class's public methods by actionName, so the name must match the
        // manager action's method name.
        Method method = ManagerAssmbly.getMethod(actionName,lcp.getClass().getMethods());

        Supplier<IEntityData> supplier = () -> {
            try {
                return (IEntityData) method.invoke(lcp, parameters);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Reflection failures, and exceptions thrown by the invoked method, surface as an
                // unchecked exception that keeps the cause.
                throw new RuntimeException("方法调用失败", e);
            }
        };
        setResult(supplier);
    }
    private void setResult(Supplier<IEntityData> supplier){
        setResult(new VoExtensionAction(this.getContext()).DoAction(dataID, supplier));
    }
}
