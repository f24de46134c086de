/*
 * Element collection owned by a query object node; it only passes the parent to the base
 * collection and reports its node type as a fixed label.
 */
package com.caldanor.edp.qdp.api;

import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.collection.GspElementCollection;
import com.caldanor.edp.qdp.bql.base.ISerializer;

public class QueryNodePropertyCollection extends GspElementCollection implements ISerializer {
    public QueryNodePropertyCollection(IGspCommonObject parentObj) {
        super(parentObj);
    }

    @Override
    public String getNodeType() {
        return "QueryNodePropertyCollection";
    }

}
