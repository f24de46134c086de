/*
 * Creates a sibling node next to the record dataID by running the custom action named
 * ParentHierarchyCreateSibling on the current LCP, optionally passing a property name. The call is
 * wrapped in a Supplier and handed, with dataID, to VoExtensionAction, whose returned entity
 * becomes the action result.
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

/**
 * 创建同级子节点
 * 调用slcp方法。
 */
public class ParentHierarchyCreateSiblingVOAction extends AbstractFSAction<IEntityData> {
    private final String dataID;

    private String propName;

    private final  String actionName="ParentHierarchyCreateSibling";

    public ParentHierarchyCreateSiblingVOAction(String dataID) {
        this.dataID = dataID;
    }
    public ParentHierarchyCreateSiblingVOAction(String dataID, String propertyName) {
        this.dataID = dataID;
        this.propName = propertyName;
    }

    @Override
    protected void execute() {
        // propName stays null with the one-argument constructor, so only dataID is passed then.
        Object[]  parameters = propName == null ? new Object[]{dataID} : new Object[]{dataID, propName};

        IStandardLcp slcpInstance = getContext().getLcp();
        if (slcpInstance instanceof IEngineStandardLcp) {
            IEngineStandardLcp engineLcp = (IEngineStandardLcp) slcpInstance;
            // Engine LCPs dispatch the action by name, so no reflection is needed.
            this.setResult(() -> {
                return (IEntityData)engineLcp.executeCustomAction(actionName, parameters);
            });
        } else {
            // Otherwise the method is found by name among the LCP's public methods; invocation
            // failures are rethrown unchecked with the cause kept.
            Method method = ManagerAssmbly.getMethod(actionName, slcpInstance.getClass().getMethods());
            Supplier<IEntityData> func = () -> {
                try {
                    return (IEntityData)method.invoke(slcpInstance, parameters);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException("方法调用失败", e);
                }
            };
            setResult(func);
        }
    }

    /**
     * The LCP call is not run here; it is passed to VoExtensionAction.DoAction, and the entity
     * that returns is stored as the result.
     */
    private void setResult(Supplier<IEntityData> slcpMethod) {
        VoExtensionAction extensionAction = new VoExtensionAction(getContext());
        IEntityData updataData = extensionAction.DoAction(dataID, slcpMethod);
        this.setResult(updataData);
    }
}
