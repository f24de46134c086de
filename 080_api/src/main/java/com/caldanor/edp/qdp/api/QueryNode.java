/*
 * Holds the single query node of a query object: business-entity identity fields plus a collection
 * of field elements, and it builds the generated class name from its owning query object. Elements
 * set through setContainElements sit in the base class's collection and are merged into this
 * node's own collection whenever getContainElements runs, so findElement and every other reader go
 * through that getter. The owning query object is fixed at construction and is read by
 * getGeneratedEntityClassInfo for its namespace prefix and code.
 */
package com.caldanor.edp.qdp.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.entity.ClassInfo;
import com.caldanor.edp.cef.designtime.api.entity.DataTypeAssemblyInfo;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.entity.GspCommonObject;
import com.caldanor.edp.qdp.api.exception.FieldIdRepeatException;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.QueryNodeSerializer;
import com.caldanor.edp.qdp.bql.base.ISerializer;

import java.util.List;
import java.util.stream.Collectors;

@JsonSerialize(using = QueryNodeSerializer.class)
public class QueryNode extends GspCommonObject implements ISerializer {
    /**
     * Owning query object, set once in the constructor; getGeneratedEntityClassInfo dereferences
     * it, so it must be non-null before that call.
     */
    private com.caldanor.edp.qdp.api.QueryObject queryObject;
    @JsonProperty("Code")
    private String BECode;
    @JsonProperty("Name")
    private String BEName;
    @JsonProperty("IsBe")
    private boolean isBe;
    @JsonProperty("BizEntityName")
    private String bizEntityName;
    @JsonProperty("BizEntityID")
    private String bizEntityID;
    @JsonProperty("ContainElements")
    private QueryNodePropertyCollection containElements;

    public QueryNode(com.caldanor.edp.qdp.api.QueryObject _queryObject) {
        this.queryObject = _queryObject;
        // The collection is created with this node as its parent and is never reassigned, so
        // getContainElements never returns null.
        containElements = new QueryNodePropertyCollection(this);
    }


    public String getBECode() {
        return BECode;
    }

    public void setBECode(String value) {
        BECode = value;
    }

    public String getBEName() {
        return BEName;
    }

    public void setBEName(String value) {
        BEName = value;
    }

    public boolean getIsBe() {
        return isBe;
    }

    public void setIsBe(boolean value) {
        isBe = value;
    }

    public String getBizEntityName() {
        return bizEntityName;
    }

    public void setBizEntityName(String value) {
        bizEntityName = value;
    }

    public String getBizEntityID() {
        return bizEntityID;
    }

    public void setBizEntityID(String value) {
        bizEntityID = value;
    }

    @Override
    public QueryNodePropertyCollection getContainElements() {
        // Copies the elements held by the base class's collection that this node's own
        // collection lacks. Values passed to setContainElements live in the base collection and
        // reach the returned collection only through this copy.
        if (super.getContainElements() != null && super.getContainElements().size() > 0) {
            for (IGspCommonField e : super.getContainElements()) {
                // The contains check keeps repeated getter calls from appending the same element
                // again; elements are only added here and never removed, so one later dropped from
                // the base collection stays in this one.
                if (!containElements.contains(e)) {
                    containElements.add(e);
                }
            }
        }
        return containElements;
    }

    public void setContainElements(QueryNodePropertyCollection value) {
        super.setContainElements(value);
    }


    /**
     根据ID查询节点上字段。

     @param id 字段ID
     */
    @Override
    public IGspCommonElement findElement(String id) {
        // Searches this node's own collection after the base one's elements are copied into it. It
        // returns null when the collection is empty or nothing matches. Each element's getID() is
        // dereferenced, so every element needs a non-null ID.
        QueryNodePropertyCollection elements = getContainElements();
        if (elements == null || elements.size() == 0) return null;
        List<IGspCommonField> foundElements = elements.stream().filter(d -> d.getID().equals(id)).collect(Collectors.toList());
        // Two or more elements with the same ID raise FieldIdRepeatException carrying that ID
        // rather than picking one.
        if (foundElements.size() > 1) {
            final String[] messageParams = new String[]{id};
            throw new FieldIdRepeatException(messageParams, null);
        } else if (foundElements.size() == 1) {
            return (IGspCommonElement) foundElements.get(0);
        } else {
            return null;
        }

    }

    /**
     从元数据构建DataTypeAssemblyInfo和ClassInfo类型
     */
    public ClassInfo getGeneratedEntityClassInfo() {
        // With namespace prefix "Sales" and code "Order" the assembly name is "Sales.Order.QO" and
        // the class name below is "IOrder"; the suffix is an instance field already set at
        // construction even though it is declared further down.
        String assName = String.format("%s.%s.%s", queryObject.getNamespacePrefix(), queryObject.getCode(), _qoNamespaceSuffix);
        DataTypeAssemblyInfo assembly = new DataTypeAssemblyInfo(assName, assName);
        String classNamespace = assembly.getDefaultNamespace();
        String className = String.format("I%s", queryObject.getCode());
        return new ClassInfo(assembly, className, classNamespace);
    }
    /**
     * Kind label returned by getNodeType, "QueryNode" unless setNodeType replaces it.
     */
    @JsonProperty("NodeType")
    private String nodeType = "QueryNode";

    @Override
    public String getNodeType() {
        return this.nodeType;
    }

    public void setNodeType(String value) {
        this.nodeType = value;
    }

    private final String _qoNamespaceSuffix = "QO";
}
