/*
 * Front-layer action that forwards to the manager action named ParentHierarchyCreateChildLayer on
 * the lcp. The call is wrapped in a supplier, and VoExtensionAction.DoAction runs it with dataID.
 * An engine lcp runs it through executeCustomAction by name; any other lcp gets a reflective call
 * to the method of that name.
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

public class ParentHierarchyCreateChildLayerVOAction extends AbstractFSAction<IEntityData> {

  /**
   * Must match the custom action and method name the lcp exposes.
   */
  private final String actionName = "ParentHierarchyCreateChildLayer";

  private final String dataID;

  private String propName;

  public ParentHierarchyCreateChildLayerVOAction(String dataID) {
    this.dataID = dataID;
  }

  public ParentHierarchyCreateChildLayerVOAction(String dataID, String propertyName) {
    this.dataID = dataID;
    this.propName = propertyName;
  }

  @Override
  protected void execute() {
    IStandardLcp lcp = getContext().getLcp();
    // A null propName sends one argument and selects the single-id overload; otherwise both are
    // sent.
    Object[] parameters = propName == null ? new Object[]{dataID} : new Object[]{dataID, propName};
    if (lcp instanceof IEngineStandardLcp) {
      IEngineStandardLcp engineStandardLcp = (IEngineStandardLcp) lcp;
      // The engine path returns here so the reflective lookup below never runs.
      setResult(() -> ((IEntityData) engineStandardLcp.executeCustomAction(actionName, parameters)));
      return;
    }
    // 通过反射获取lcp上的同名方法
    Method method = ManagerAssmbly
        .getMethod(actionName, lcp.getClass().getMethods());
    // The call is deferred until DoAction invokes the supplier; reflection's checked exceptions
    // are rethrown unchecked, with the original as the cause.
    Supplier<IEntityData> supplier = () -> {
      try {
        return (IEntityData) method.invoke(lcp, parameters);
      } catch (IllegalAccessException | InvocationTargetException e) {
        throw new RuntimeException("方法调用失败", e);
      }
    };
    setResult(supplier);
  }

  /**
   * Whatever VoExtensionAction.DoAction returns becomes the action result.
   */
  private void setResult(Supplier<IEntityData> supplier) {
    setResult((new VoExtensionAction(getContext()))
        .DoAction(dataID, supplier));
  }
}
