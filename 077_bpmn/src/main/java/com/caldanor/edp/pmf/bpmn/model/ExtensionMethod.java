/*
 * Static helpers that read and write attributes on Gson JSON objects and DOM elements, and find
 * named data items in containers. The JSON overloads pass straight to BpmnModelJsonHelper. The XML
 * methods go through one getter and one setter, which handle the namespace choice, the null guards
 * and the name check. The GSP and MEX wrappers fix the namespace URI and, when writing, add the
 * matching prefix to form the qualified name. The name lookups scan a container in order and
 * return the first match or null.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.pvm.universal.PvmStringHelper;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * 扩展方法集合类。
 */
public final class ExtensionMethod
{
    public static JsonElement getAttributeValue(
            JsonObject obj,
            String attributeName)
    {
        return BpmnModelJsonHelper.GetAttributeValue(obj, attributeName);
    }

    public static boolean getAttributeValue4Boolean(
            JsonObject obj,
            String attributeName)
    {
        return BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, attributeName);
    }

    public static BigDecimal getAttributeValue4Decimal(
            JsonObject obj,
            String attributeName)
    {
        return BpmnModelJsonHelper.GetAttributeValueAsBigDecimal(obj, attributeName);
    }

    public static double getAttributeValue4Double(
            JsonObject obj,
            String attributeName)
    {
        return BpmnModelJsonHelper.GetAttributeValueAsDouble(obj, attributeName);
    }

    public static long getAttributeValue4Int64(
            JsonObject obj,
            String attributeName)
    {
        return BpmnModelJsonHelper.GetAttributeValueAsLong(obj, attributeName);
    }

    public static String getAttributeValue4String(
            JsonObject obj,
            String attributeName)
    {
        return BpmnModelJsonHelper.GetAttributeValueAsString(obj, attributeName);
    }


    /**
     * Each setter overload calls the helper overload for the same value type, so the JSON type
     * written (object, array, string, boolean or number) follows the Java type of the argument.
     */
    public static void setAttributeValue(
            JsonObject obj,
            String attributeName,
            JsonObject value)
    {
        BpmnModelJsonHelper.SetAttributeValue(obj, attributeName, value);
    }

    public static void setAttributeValue(
            JsonObject obj,
            String attributeName,
            JsonArray value)
    {
        BpmnModelJsonHelper.SetAttributeValue(obj, attributeName, value);
    }

    public static void setAttributeValue(
            JsonObject obj,
            String attributeName,
            String value)
    {
        BpmnModelJsonHelper.SetAttributeValue(obj, attributeName, value);
    }

    public static void setAttributeValue(
            JsonObject obj,
            String attributeName,
            boolean value)
    {
        BpmnModelJsonHelper.SetAttributeValue(obj, attributeName, value);
    }

    public static void setAttributeValue(
            JsonObject obj,
            String attributeName,
            BigDecimal value)
    {
        BpmnModelJsonHelper.SetAttributeValue(obj, attributeName, value);
    }

    public static void setAttributeValue(
            JsonObject obj,
            String attributeName,
            double value)
    {
        BpmnModelJsonHelper.SetAttributeValue(obj, attributeName, value);
    }

    public static void setAttributeValue(
            JsonObject obj,
            String attributeName,
            long value)
    {
        BpmnModelJsonHelper.SetAttributeValue(obj, attributeName, value);
    }

//#region XML 相关


    public static String getAttributeValue(
            org.w3c.dom.Element element,
            String xmlNamespaceURI,
            String xmlLocalName)
    {
        // A null element yields null rather than an exception, so an absent element reads the same
        // as an absent attribute.
        if (element == null) {
            return null;
        }

        // An empty namespace URI selects the lookup for attributes with no namespace; the URI
        // itself must be non-null because equals is called on it.
        if (xmlNamespaceURI.equals("")) {
            // hasAttribute is checked first because getAttribute returns an empty string for a
            // missing attribute; this way an absent attribute comes back as null and a present but
            // empty one as an empty string.
            return element.hasAttribute(xmlLocalName) ? element.getAttribute(xmlLocalName) : null;
        } else {
            return element.hasAttributeNS(xmlNamespaceURI, xmlLocalName) ? element.getAttributeNS(xmlNamespaceURI, xmlLocalName) : null;
        }
    }

    public static String getEmptyNamespaceAttributeValue(
            org.w3c.dom.Element element,
            String xmlLocalName)
    {
        return getAttributeValue(element, "", xmlLocalName);
    }


    /**
     * Reads by bare local name because getAttributeNS matches on namespace URI plus local name, so
     * the gsp prefix that setGspAttributeValue adds is not part of the lookup.
     */
    public static String getGspAttributeValue(
            org.w3c.dom.Element element,
            String localName)
    {
        return getAttributeValue(element, BpmnModelConstants.GSP_NAMESPACE_URI, localName);
    }

    public static void setAttributeValue(
            org.w3c.dom.Element element,
            String xmlNamespaceURI,
            String xmlLocalName,
            String value)
    {
        // A null value writes nothing and leaves any existing attribute as it is, which lets
        // callers pass optional properties such as an unset name without a check.
        if (element == null || value == null) {
            return;
        }

        // Blank names are rejected with BpmnException code BPMN_0056 before the DOM is touched.
        if (PvmStringHelper.IsNullOrWhiteSpace(xmlLocalName)) {
            throw new BpmnException(BpmnExceptionCodes.BPMN_0056.name(), "localName 不能为 null、空或仅有空白字符组成", null, null);
        }

        // setAttributeNS takes a qualified name, so any prefix included in xmlLocalName becomes
        // the attribute's prefix.
        element.setAttributeNS(xmlNamespaceURI, xmlLocalName, value);
    }

    public static void setEmptyNamespaceAttributeValue(
            org.w3c.dom.Element element,
            String xmlLocalName,
            String value)
    {
        setAttributeValue(element, "", xmlLocalName, value);
    }

    public static void setGspAttributeValue(
            org.w3c.dom.Element element,
            String xmlLocalName,
            String value)
    {
        // Example: xmlLocalName IncomingGatewayType is written as gsp:IncomingGatewayType in the
        // GSP namespace, and getGspAttributeValue reads it back with the bare name
        // IncomingGatewayType.
        setAttributeValue(element, BpmnModelConstants.GSP_NAMESPACE_URI, "gsp:" + xmlLocalName, value);
    }

    public static String getMexAttributeValue(
            org.w3c.dom.Element element,
            String xmlLocalName)
    {
        return getAttributeValue(element, BpmnModelConstants.BPMN_MEX_NAMESPACE_URI, xmlLocalName);
    }

    public static void setMexAttributeValue(
            org.w3c.dom.Element element,
            String xmlLocalName,
            String value)
    {
        // Same prefixing as setGspAttributeValue, using mex: and the MEX namespace, matching what
        // getMexAttributeValue reads.
        setAttributeValue(element, BpmnModelConstants.BPMN_MEX_NAMESPACE_URI, "mex:" + xmlLocalName, value);
    }


//#endregion

    public static DataInput getDataInputWithName(
            IDataInputContainer container,
            String name)
    {
        // Linear scan that returns the first item whose name equals the argument, so with
        // duplicate names the earlier one in GetDataInputs order wins; returns null when nothing
        // matches or the list is empty.
        for (DataInput item : container.GetDataInputs()) {

            if (item.getName().equals(name)) {
                return item;
            }
        }

        return null;
    }

    public static DataOutput getDataOutputWithName(
            IDataOutputContainer container,
            String name)
    {
        // Same first-match scan as getDataInputWithName, over GetDataOutputs.
        for (DataOutput item : container.GetDataOutputs()) {

            if (item.getName().equals(name)) {
                return item;
            }
        }

        return null;
    }

    public static DataObject getDataObjectWithName(
            IDataObjectContainer container,
            String name)
    {
        // Same first-match scan, over GetDataObjects.
        for (DataObject item : container.GetDataObjects()) {

            if (item.getName().equals(name)) {
                return item;
            }
        }

        return null;
    }
}
