/*
 * Converts constraint objects to and from Jackson object nodes, choosing the concrete class by the
 * constraint's kind string. convertToJObject writes the kind-specific fields plus "kind" through
 * JsonUtil.setPropValue. InitFromJObject reads "kind" first to pick the class, then fills it
 * through JsonUtil.getPropValue. Both methods use the same property names, so a node produced by
 * one can be read back by the other.
 */
package com.caldanor.edp.caf.cef.schema.base.utils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.caf.cef.schema.base.element.constraint.DecimalConstraint;
import com.caldanor.edp.caf.cef.schema.base.element.constraint.StringConstraint;
import com.caldanor.edp.caf.cef.schema.element.Constraint;

public class ConstraintUtil {


    public static JsonNode convertToJObject(Constraint constraint)
    {

        // A fresh node is built on each call. It must be an object node, because
        // JsonUtil.setPropValue casts it to ObjectNode.
        JsonNode jObj = new ObjectMapper().createObjectNode();
        switch (constraint.getKind())
        {
            case "DecimalConstraint":
                DecimalConstraint decimalConstraint = (DecimalConstraint)constraint;
                // setPropValue skips null values, so a null scale leaves no "scale" property, and
                // reading the node back yields null for it.
                JsonUtil.setPropValue(jObj, "scale", decimalConstraint.getScale());
                JsonUtil.setPropValue(jObj, "pricision", decimalConstraint.getPricision());
                JsonUtil.setPropValue(jObj, "kind", decimalConstraint.getKind());
                break;
            case "StringConstraint":
                StringConstraint stringConstraint = (StringConstraint)constraint;
                JsonUtil.setPropValue(jObj, "maxLength", stringConstraint.getMaxLength());
                JsonUtil.setPropValue(jObj, "kind", stringConstraint.getKind());
                break;
            // Only the two kinds above are handled; any other kind returns null rather than an
            // empty node, so callers must check for null.
            default:
                return null;
        }
        return jObj;
    }


    public static Constraint InitFromJObject(JsonNode jObj)
    {
        // A null node or a missing "kind" gives null here, and switching on a null String throws
        // NullPointerException.
        String kind = JsonUtil.getPropValue(jObj, "kind", String.class);

        switch (kind)
        {
            case "DecimalConstraint":
                DecimalConstraint decimalConstraint = new DecimalConstraint();
                decimalConstraint.setPricision(JsonUtil.getPropValue(jObj, "pricision", Integer.class));
                decimalConstraint.setScale(JsonUtil.getPropValue(jObj, "scale", Integer.class));
                // In this branch the kind read back always equals "DecimalConstraint", since the
                // switch matched it.
                decimalConstraint.setKind(JsonUtil.getPropValue(jObj, "kind", String.class));
                return decimalConstraint;
            case "StringConstraint":
                StringConstraint stringConstraint = new StringConstraint();
                stringConstraint.setMaxLength(JsonUtil.getPropValue(jObj, "maxLength", Integer.class));
                stringConstraint.setKind(JsonUtil.getPropValue(jObj, "kind", String.class));
                return stringConstraint;
            default:
                return null;
        }
    }



}
