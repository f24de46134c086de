/*
 * Finds a business entity's manager action by its code and builds that action's component with the
 * manager context placed ahead of the caller's arguments. The throw helpers end every failed
 * lookup with a RuntimeException whose message names the entity or node code and the missing item.
 */
package com.caldanor.edp.bef.engine.common;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.bizentity.operation.BizMgrAction;
import com.caldanor.edp.bef.bizentity.operation.BizOperation;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

import java.util.Objects;

public class GspBizEntityUtil extends CMUtil {

    public static AbstractManagerAction instantiateMgrAction(GspBusinessEntity be, String actionCode, IBEManagerContext context, Object... pars) {
        Objects.requireNonNull(actionCode, "actionCode");
        Objects.requireNonNull(be, "be");
        BizMgrAction op = (BizMgrAction) be.getBizMgrActions().stream().filter(item -> item.getCode().equals(actionCode)).findFirst().orElse(null);
        if (op == null) {
            throwMgrActionNotFound(be, actionCode);
        }
        return instantiateBEOperation(op, AbstractManagerAction.class, context, pars);
    }

    /**
     * Creates the class that the operation's component names (its package, where given, and its
     * name) through the public constructor that takes the context and then the pars. A component
     * that names no class, or none that loads, is not found.
     */
    private static <T> T instantiateBEOperation(BizOperation op, Class<T> clazz, IBEManagerContext context, Object... pars) {
        // The context always takes slot 0. For example, two pars give args of length 3, [context,
        // p0, p1], while a null pars array gives just [context].
        Object[] args = new Object[pars == null ? 1 : pars.length + 1];
        args[0] = context;
        if (pars != null) {
            System.arraycopy(pars, 0, args, 1, pars.length);
        }
        Object operation = newComponent(op.getComponentPkgName(), op.getComponentName(), args);
        if (operation == null) {
            throwBizOperationCompNotFound(op);
        }
        // Throws ClassCastException if the component that was built is not of clazz.
        return clazz.cast(operation);
    }

    public static void throwElementNotFound(IGspCommonObject node, String labelId) {
        throw new RuntimeException("找不到字段" + node.getCode() + "." + labelId);
    }

    public static void throwMgrActionNotFound(GspBusinessEntity be, String actionCode) {
        throw new RuntimeException("找不到be自定义动作" + be.getCode() + "." + actionCode);
    }


    public static void throwBizOperationCompNotFound(BizOperation op) {
        throw new RuntimeException("动作对应的构件元数据不存在" + op.getCode() + "." + op.getComponentName());
    }


}
