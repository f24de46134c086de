/*
 * Static helpers that connect engine elements to BPMN model data. One reads the BPMN model element
 * stored as a property on an engine element. The other writes a value into a variable scope after
 * applying the variable's null rule and data-type category.
 */
package com.caldanor.edp.pmf.bpmn.engine;

import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.bpmn.model.BaseElement;
import com.caldanor.edp.pmf.bpmn.model.IVariableElement;
import com.caldanor.edp.pmf.pvm.IPvmVariableScope;
import com.caldanor.edp.pmf.pvm.PvmElement;

public final class ExtensionMethod {

	public static BaseElement GetBpmnElement(PvmElement extendedPvmElement)
    {
        // If the property is missing or holds some other type, the result is null, so callers must
        // check for null.
        Object bpmnElement = extendedPvmElement.GetProperty("__bpmn_engine_BpmnModelParser_BpmnElement");
        return bpmnElement instanceof BaseElement ? (BaseElement)bpmnElement : null;
    }

    public static void SetVariableEx(IPvmVariableScope scope, IVariableElement variableElement, Object result) {
        // Null is handled before the type switch, so a null SchemaType value is stored as null and
        // not as the string "null".
        if (result == null) {
            if (!variableElement.getIsAllowNull()) {
                throw new BpmnException(BpmnExceptionCodes.BPMN_0015.name(), "id 为 %1$s ，名称为 %2$s 的变量不允许 null 值。", new String[] { variableElement.getId(), variableElement.getName() }, null);
            }
            scope.SetVariable(variableElement.getName(), null);
            return;
        }

        switch (variableElement.getDataType().getCategory()) {
            case BasicType:
            case CustomType:
                scope.SetVariable(variableElement.getName(), result);
                break;
            case SchemaType:
                // Schema values are stored in their string form, so Integer 42 becomes "42".
                scope.SetVariable(variableElement.getName(), String.valueOf(result));
                break;
            default:
                throw new BpmnException(BpmnExceptionCodes.BPMN_0016.name(), "不支持的数据类型 %1$s。", new String[] { variableElement.getDataType().getCategory().toString() }, null);
        }
    }
}
