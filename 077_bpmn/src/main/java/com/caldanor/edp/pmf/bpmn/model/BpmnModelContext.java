/*
 * Keeps process-wide registries that map string type ids to element classes and to designer
 * classes, plus one shared variable-type collection. The static initializer fills the element
 * registry with the built-in ids and adds the built-in variable types in a fixed order. Further
 * ids can be registered later through the same methods. Each map is read and written only under
 * its own lock, so the two registries are guarded separately. Lookups return null for a null id
 * and throw for an id that was never registered, so an id must be registered before it is looked
 * up.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.bpmn.model.bpmndi.BPMNEdge;
import com.caldanor.edp.pmf.bpmn.model.bpmndi.BPMNLabel;
import com.caldanor.edp.pmf.bpmn.model.bpmndi.BPMNPlane;
import com.caldanor.edp.pmf.bpmn.model.bpmndi.BPMNShape;
import com.caldanor.edp.pmf.bpmn.model.mex.ConstantExpression;
import com.caldanor.edp.pmf.bpmn.model.mex.CustomType;
import com.caldanor.edp.pmf.bpmn.model.mex.DataType;
import com.caldanor.edp.pmf.bpmn.model.mex.ExecutionListener;
import com.caldanor.edp.pmf.bpmn.model.mex.SubProcessDataAssociations;
import com.caldanor.edp.pmf.bpmn.model.mex.VariableExpression;
import com.caldanor.edp.pmf.bpmn.model.variables.DefaultVariableTypes;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableTypes;
import com.caldanor.edp.pmf.bpmn.model.variables.types.BooleanArrayType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.BooleanType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.ByteArrayType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.ByteType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.CharArrayType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.CharType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.DateTimeArrayType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.DateTimeType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.DecimalArrayType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.DecimalType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.DoubleArrayType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.DoubleType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.FloatArrayType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.FloatType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.Int16ArrayType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.Int16Type;
import com.caldanor.edp.pmf.bpmn.model.variables.types.Int32ArrayType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.Int32Type;
import com.caldanor.edp.pmf.bpmn.model.variables.types.Int64ArrayType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.Int64Type;
import com.caldanor.edp.pmf.bpmn.model.variables.types.NullType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.StringArrayType;
import com.caldanor.edp.pmf.bpmn.model.variables.types.StringType;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class BpmnModelContext
{
    /**
     * Single shared instance returned by GetVariableTypes and extended by AddCustomVariableType;
     * the static block below fills it.
     */
    private static IVariableTypes variableTypes = new DefaultVariableTypes();

    /**
     * Id-to-class registry read by GetElementType and written by RegisterElementType. It must be
     * declared above the static block, because static initializers run in source order and the
     * block registers into it; moved below, the map would still be null when the block runs.
     */
    private static Map<String, Class> elementTypeDic = new HashMap<String, Class>();
    /**
     * Lock held around every read and write of elementTypeDic, since HashMap does not synchronize
     * itself.
     */
    private static Object elementTypeDicLocker = new Object();

    static {
        // Built-in ids go through the same checked method, so a repeated id with a different class
        // in this block would throw during class initialization and leave the class unusable.
        RegisterElementType("bpmn.Process", Process.class);
        RegisterElementType("bpmn.SequenceFlow", SequenceFlow.class);

        RegisterElementType("bpmn.bpmndi.BPMNEdge", BPMNEdge.class);
        RegisterElementType("bpmn.bpmndi.BPMNLabel", BPMNLabel.class);
        RegisterElementType("bpmn.bpmndi.BPMNPlane", BPMNPlane.class);
        RegisterElementType("bpmn.bpmndi.BPMNShape", BPMNShape.class);

        RegisterElementType("bpmn.DataObject", DataObject.class);
        RegisterElementType("bpmn.BoundaryEvent", BoundaryEvent.class);

        RegisterElementType("bpmn.StartEvent", StartEvent.class);
        RegisterElementType("bpmn.EndEvent", EndEvent.class);

        RegisterElementType("bpmn.ExclusiveGateway", ExclusiveGateway.class);
        RegisterElementType("bpmn.InclusiveGateway", InclusiveGateway.class);
        RegisterElementType("bpmn.ParallelGateway", ParallelGateway.class);

        RegisterElementType("bpmn.SubProcess", SubProcess.class);
        RegisterElementType("bpmn.CallActivity", CallActivity.class);

        //Mex
        RegisterElementType("bpmn.Mex.DataType", DataType.class);
        RegisterElementType("bpmn.Mex.ExecutionListener", ExecutionListener.class);
        RegisterElementType("bpmn.Mex.SubProcessDataAssociations", SubProcessDataAssociations.class);
        RegisterElementType("bpmn.Mex.ConstantExpression", ConstantExpression.class);
        RegisterElementType("bpmn.Mex.VariableExpression", VariableExpression.class);
        RegisterElementType("bpmn.Mex.CustomType", CustomType.class);

        RegisterElementType("bpmn.CompensateEventDefinition", CompensateEventDefinition.class);
        RegisterElementType("bpmn.Association", Association.class);

        RegisterElementType("bpmn.IntermediateCatchEvent", IntermediateCatchEvent.class);
        RegisterElementType("bpmn.SignalEventDefinition", SignalEventDefinition.class);
        RegisterElementType("bpmn.Signal", Signal.class);

        // The order of these calls fixes each type's index in the collection.
        // AddCustomVariableType looks up the index of the "bpmn.int64[]" entry, so custom types
        // are placed relative to this list.
        variableTypes.AddType(new NullType())
                .AddType(new StringType())
                .AddType(new BooleanType())
                .AddType(new ByteType())
                .AddType(new Int16Type())
                .AddType(new Int32Type())
                .AddType(new Int64Type())
                .AddType(new FloatType())
                .AddType(new DoubleType())
                .AddType(new DecimalType())
                .AddType(new DateTimeType())
                .AddType(new CharType())
                .AddType(new StringArrayType())
                .AddType(new BooleanArrayType())
                .AddType(new ByteArrayType())
                .AddType(new CharArrayType())
                .AddType(new DateTimeArrayType())
                .AddType(new FloatArrayType())
                .AddType(new DoubleArrayType())
                .AddType(new DecimalArrayType())
                .AddType(new Int16ArrayType())
                .AddType(new Int32ArrayType())
                .AddType(new Int64ArrayType());
    }

    /**
     * Returns the registered class for the id; for example, "bpmn.StartEvent" gives
     * StartEvent.class. A null id gives null, and an unknown id throws BPMN_0042 with the id as
     * the message argument.
     */
    public static Type GetElementType(String elementTypeId)
    {
        if (elementTypeId == null)
        {
            return null;
        }
        // The contains check and the get run under one lock, so a concurrent registration cannot
        // slip in between them.
        synchronized (elementTypeDicLocker)
        {
            if (elementTypeDic.containsKey(elementTypeId))
            {
                return elementTypeDic.get(elementTypeId);
            }
        }
        // Reached only when the id is missing; the lock has already been released before the
        // exception is built.
        throw new BpmnException(BpmnExceptionCodes.BPMN_0042.name(), "没有注册 TypeId 为 %1$s 的流程元素", new String[]{elementTypeId}, null);
    }

    /**
     * Adds an id-to-class pair. A null id or null class throws BPMN_0043 or BPMN_0044. Registering
     * the same id with the same class again is a no-op, so repeated calls do no harm. The same id
     * with a different class throws BPMN_0045 and keeps the first entry.
     */
    public static void RegisterElementType(String elementTypeId, Class elementType)
    {
        synchronized (elementTypeDicLocker) {
            if (elementTypeId == null) {
                throw new BpmnException(BpmnExceptionCodes.BPMN_0043.name(), "elementTypeId is null.", null, null);
            }
            if (elementType == null) {
                throw new BpmnException(BpmnExceptionCodes.BPMN_0044.name(), "elementType is null.", null, null);
            }
            Class existType = null;
            if (elementTypeDic.containsKey(elementTypeId)) {
                if ((existType = elementTypeDic.get(elementTypeId)) == existType) {
                    // Compares Class objects by identity, so a subclass counts as a different
                    // class and is rejected.
                    if (existType != elementType)
                    {
                        throw new BpmnException(BpmnExceptionCodes.BPMN_0045.name(), "已经注册了 TypeId 为 %1$s 的类型", new String[]{elementTypeId}, null);
                    }
                    return;
                }
            }
            elementTypeDic.put(elementTypeId, elementType);
        }
    }

    /**
     * Registry for designer classes, kept apart from elementTypeDic with its own lock. The static
     * block puts nothing here, so every designer must be registered before GetElementDesignerType
     * is asked for it.
     */
    private static Map<String, Class> elementDesignerDic = new HashMap<String, Class>();
    private static Object elementDesignerDicLocker = new Object();

    /** 
     流程元素设计器类型
     
     @param elementTypeId 流程元素 TypeId
     @return 已注册的流程元素设计器类型；elementTypeId 为 null 时返回 null，未注册时抛出异常。
    */
    public static Class GetElementDesignerType(String elementTypeId)
    {
        if (elementTypeId == null)
        {
            return null;
        }
        synchronized (elementDesignerDicLocker)
        {
            if (elementDesignerDic.containsKey(elementTypeId))
            {
                return elementDesignerDic.get(elementTypeId);
            }
        }
        // Reached only when no designer is registered for the id; throws BPMN_0046 with the id as
        // the message argument.
        throw new BpmnException(BpmnExceptionCodes.BPMN_0046.name(), "没有注册 TypeId 为 %1$s 的流程元素的设计器", new String[]{elementTypeId}, null);
    }

    /**
     * Follows the same rules as RegisterElementType, using codes BPMN_0047 to BPMN_0049. Null
     * arguments throw, an identical re-registration returns without change, and a conflicting
     * class for an existing id throws and leaves the old entry in place.
     */
    public static void RegisterElementDesigner(String elementTypeId, Class elementDesignerType)
    {
        synchronized (elementDesignerDicLocker)
        {
            if (elementTypeId == null)
            {
                throw new BpmnException(BpmnExceptionCodes.BPMN_0047.name(), "elementTypeId is null.", null, null);
            }
            if (elementDesignerType == null)
            {
                throw new BpmnException(BpmnExceptionCodes.BPMN_0048.name(), "elementDesignerType is null.", null, null);
            }
            Class existType = null;
            if (elementDesignerDic.containsKey(elementTypeId))
            {
                if ((existType = elementDesignerDic.get(elementTypeId)) == existType)
                {
                    if (existType != elementDesignerType)
                    {
                        throw new BpmnException(BpmnExceptionCodes.BPMN_0049.name(), "已经注册了 TypeId 为 %1$s 元素的设计器", new String[]{elementTypeId} ,null);
                    }
                    return;
                }
            }
            elementDesignerDic.put(elementTypeId, elementDesignerType);
        }
    }

    /**
     * Returns the shared field itself, so changes made through the result are seen by every
     * caller.
     */
    public static IVariableTypes GetVariableTypes()
    {
        return variableTypes;
    }


    /** 
     添加自定义的数据类型。
     
     @param variableType 参数类型。
    */
    public static void AddCustomVariableType(IVariableType variableType)
    {
        // 获取 Int64[] 的索引号。
        int index = variableTypes.GetTypeIndex("bpmn.int64[]");
        // 将变量添加到 Int64[] 前面。
        variableTypes.AddType(variableType, index);
    }



}
