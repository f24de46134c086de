/*
 * Front-end action that forwards a create-child-layer request for dataID to the manager action
 * named by actionName. An engine LCP runs it as a custom action; any other LCP has its public
 * method of that name found by reflection and invoked. Either way the call is wrapped in a
 * Supplier and handed, with dataID, to VoExtensionAction.DoAction, whose return value becomes the
 * result.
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

public class PathHierarchyCreateChildLayerVOAction extends AbstractFSAction<IEntityData> {
    private final String dataID;
    /**
     * Serves both as the engine custom-action name and as the method name looked up on the LCP
     * class.
     */
    private final String actionName = "PathHierarchyCreateChildLayer";
    private String propName;

    public PathHierarchyCreateChildLayerVOAction(String dataID) {
        this.dataID = dataID;

    }

    public PathHierarchyCreateChildLayerVOAction(String dataID, String propertyName) {
        this.dataID = dataID;
        propName=propertyName;
    }
    @Override
    protected void execute() {
        // dataID, and the property name when one was given, are sent to the manager action.
        Object[] parameters = propName == null ? new Object[]{dataID} : new Object[]{dataID, propName};
        IStandardLcp lcp = getContext().getLcp();
        //如果走的引擎的LCP，则走引擎的方式调用
        if(lcp instanceof IEngineStandardLcp){
            IEngineStandardLcp engineStandardLcp = (IEngineStandardLcp) lcp;
            setResult(() -> (IEntityData) engineStandardLcp.executeCustomAction(actionName, parameters));
            return;
        }
        Method method = ManagerAssmbly.getMethod(actionName,lcp.getClass().getMethods());
        Supplier<IEntityData> supplier = () -> {
            try {
                // Checked reflection exceptions are rethrown unchecked, with the cause kept. These
                // include the InvocationTargetException that wraps an error thrown by the manager
                // action.
                return (IEntityData) method.invoke(lcp, parameters);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException("方法调用失败", e);
            }
        };

        setResult(supplier);
    }
    private void setResult(Supplier<IEntityData> supplier){
        setResult(new VoExtensionAction(this.getContext()).DoAction(dataID, supplier));
    }
}
