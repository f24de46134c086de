/*
 * Describes how an event action is invoked: a method name plus one target, which is a fully
 * qualified class, a component id or a bean name. The constructor copies these from a callee
 * object, and getType later infers the call style from whichever target is set.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import com.caldanor.edp.stream.common.utils.AssemblyCallee;
import com.caldanor.edp.stream.common.utils.BeanCallee;
import com.caldanor.edp.stream.common.utils.ComponentCallee;
import com.caldanor.edp.stream.common.utils.GenericCallee;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ClazzEventAction {
    private String actionMethod;
    private String clazzFullName;
    private String componentId;
    private String beanName;
    /**
     * 调用方式，由已设置的类名、构件编号或Bean名称推断
     */
    private ActionCallType type;

    /**
     * Recomputes and overwrites the stored type on every call, checking class name first, then
     * component id, then bean name; if none is non-empty, it returns whatever type was stored
     * before, possibly null.
     */
    public ActionCallType getType() {
        if (this.clazzFullName != null && !this.clazzFullName.isEmpty()) {
            this.type = ActionCallType.ASSEMBLY;
        } else if (this.componentId != null && !this.componentId.isEmpty()) {
            this.type = ActionCallType.COMPONENT;
        } else if (this.beanName != null && !this.beanName.isEmpty()) {
            this.type = ActionCallType.BEAN;
        }
        return this.type;
    }

    /**
     * Only the fields matching the callee's concrete subtype are filled; any other subtype or a
     * null callee leaves every field null.
     */
    public ClazzEventAction(GenericCallee callee) {
        if (callee instanceof ComponentCallee) {
            ComponentCallee c = (ComponentCallee) callee;
            componentId = c.getComponentId();
            actionMethod = c.getMethod();
        } else if (callee instanceof AssemblyCallee) {
            AssemblyCallee c = (AssemblyCallee) callee;

            actionMethod = c.getMethod();
            // Joins package and class with a dot, e.g. "a.b" and "C" give "a.b.C"; a null part is
            // written as the text "null".
            clazzFullName = String.format("%s.%s", c.getPackageName(), c.getClazzName());
        } else if (callee instanceof BeanCallee) {
            BeanCallee c = (BeanCallee) callee;
            actionMethod = c.getMethod();
            beanName = c.getBeanName();
        }
    }


}
