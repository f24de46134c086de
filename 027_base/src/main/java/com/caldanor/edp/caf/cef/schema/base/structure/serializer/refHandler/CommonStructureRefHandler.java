/*
 * Replaces StructuredReferType placeholders left after a structure is read, by searching a flat
 * list of structured types gathered from the structure and every structure it refers to.
 * handlePropRefer works on property types of the structure's own types. handleOperationRefer works
 * on return and parameter types of an operation list, with a type list the caller supplies, for
 * example from getAllStructuredTypes. Both change objects in place through their setters.
 */
package com.caldanor.edp.caf.cef.schema.base.structure.serializer.refHandler;

import com.caldanor.edp.caf.cef.schema.base.datatype.BaseCollectionType;
import com.caldanor.edp.caf.cef.schema.base.datatype.BaseMapType;
import com.caldanor.edp.caf.cef.schema.base.datatype.StructuredReferType;
import com.caldanor.edp.caf.cef.schema.base.element.BaseOperation;
import com.caldanor.edp.caf.cef.schema.base.element.BaseParameter;
import com.caldanor.edp.caf.cef.schema.base.element.BaseProperty;
import com.caldanor.edp.caf.cef.schema.base.structure.BaseCommonStructure;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.datatype.StructuredType;
import com.caldanor.edp.caf.cef.schema.element.Operation;
import com.caldanor.edp.caf.cef.schema.element.Parameter;
import com.caldanor.edp.caf.cef.schema.element.Property;
import com.caldanor.edp.caf.cef.schema.structure.CommonStructure;

import java.util.ArrayList;
import java.util.List;

/**
 * After a structure is read, puts the structured types that references (StructuredReferType)
 * name by id in their place: in property types, operation parameters and return types, and in the
 * element, key and value types of collections and maps. A reference whose id is not found stays.
 */
public class CommonStructureRefHandler {

    /**
     * The structure's own structured types, then those of its referenced structures, at any depth.
     */
    public static List<StructuredType> getAllStructuredTypes(CommonStructure structure) {
        List<StructuredType> result = new ArrayList<>();
        addStructuredTypes(structure, result);
        return result;
    }

    /**
     * Depth-first, in list order. For example, if A has types [a1] and refers to B with [b1], and
     * B refers to C with [c1], the result is [a1, b1, c1]. Null lists are skipped.
     */
    private static void addStructuredTypes(CommonStructure structure, List<StructuredType> result) {
        if (structure.getStructuredTypes() != null) {
            result.addAll(structure.getStructuredTypes());
        }
        if (structure.getRefStructures() != null) {
            for (CommonStructure refStructure : structure.getRefStructures()) {
                addStructuredTypes(refStructure, result);
            }
        }
    }

    public static void handlePropRefer(BaseCommonStructure structure) {
        if (structure.getStructuredTypes() == null) {
            return;
        }
        // Built once, before the loop, and it includes referenced structures' types, so a property
        // may point at a type defined in another structure.
        List<StructuredType> allStructuredTypes = getAllStructuredTypes(structure);
        for (StructuredType structuredType : structure.getStructuredTypes()) {
            if (structuredType.getProperties() == null) {
                continue;
            }
            for (Property property : structuredType.getProperties()) {
                // Properties that are not BaseProperty have no setter to use here and are left
                // unresolved.
                if (property instanceof BaseProperty) {
                    BaseProperty baseProperty = (BaseProperty) property;
                    baseProperty.setPropertyType(resolve(baseProperty.getPropertyType(), allStructuredTypes));
                }
            }
        }
    }

    public static void handleOperationRefer(List<StructuredType> allStructuredTypes, List<Operation> operations) {
        if (operations == null) {
            return;
        }
        for (Operation operation : operations) {
            // Only BaseOperation offers the setters used here, so other Operation implementations
            // are skipped whole.
            if (!(operation instanceof BaseOperation)) {
                continue;
            }
            BaseOperation baseOperation = (BaseOperation) operation;
            // Resolved before the parameter null check, so an operation without a parameter list
            // still gets its return type replaced.
            baseOperation.setReturnType(resolve(baseOperation.getReturnType(), allStructuredTypes));
            if (baseOperation.getParameters() == null) {
                continue;
            }
            for (Parameter parameter : baseOperation.getParameters()) {
                if (parameter instanceof BaseParameter) {
                    BaseParameter baseParameter = (BaseParameter) parameter;
                    baseParameter.setParameterType(resolve(baseParameter.getParameterType(), allStructuredTypes));
                }
            }
        }
    }

    private static DataType resolve(DataType dataType, List<StructuredType> allStructuredTypes) {
        // Looks up by id in list order and the first match wins, so with duplicate ids the
        // structure's own type beats one from a referenced structure. With no match, or a null
        // refId, the reference itself is returned unchanged.
        if (dataType instanceof StructuredReferType) {
            String refId = ((StructuredReferType) dataType).getRefId();
            for (StructuredType structuredType : allStructuredTypes) {
                if (structuredType.getId() != null && structuredType.getId().equals(refId)) {
                    return structuredType;
                }
            }
        } else if (dataType instanceof BaseCollectionType) {
            // Collections and maps are changed in place and the same instance is returned. For
            // example, a map from String to a reference with id "x" ends up with the type whose id
            // is "x" as its value type, and its key type left as it was.
            BaseCollectionType collectionType = (BaseCollectionType) dataType;
            collectionType.setElementType(resolve(collectionType.getElementType(), allStructuredTypes));
        } else if (dataType instanceof BaseMapType) {
            BaseMapType mapType = (BaseMapType) dataType;
            mapType.setKeyType(resolve(mapType.getKeyType(), allStructuredTypes));
            mapType.setValueType(resolve(mapType.getValueType(), allStructuredTypes));
        }
        // Any other type, including null, comes back as given.
        return dataType;
    }
}
