/*
 * Rebuilds a GroupByClause from JSON, using one shared instance. jsonDeserialize loops over the
 * field names in the current object and sends each one to readProperty. "GroupByOption" becomes an
 * enum value through SerializerUtils. "GroupingSpecifications" is read as an array by
 * readGroupingSpecifications, which has JsonDomFactory build each element. Any other name throws a
 * localized RuntimeException. Properties can come in any order because each one is dispatched by
 * name.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.groupby;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.groupby.GroupByClause;
import com.caldanor.edp.qdp.bql.dom.groupby.GroupByOption;
import com.caldanor.edp.qdp.bql.dom.groupby.GroupingSpecification;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.util.List;

public class GroupByClauseDeserializer extends AbstractJsonDeserializer<GroupByClause> {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static GroupByClauseDeserializer groupByClauseDeserializer = null;

    private GroupByClauseDeserializer() {
    }

    public static GroupByClauseDeserializer getInstance() {
        if (groupByClauseDeserializer == null) {
            groupByClauseDeserializer = new GroupByClauseDeserializer();
        }
        return groupByClauseDeserializer;
    }


    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        GroupByClause groupByClause = new GroupByClause();
        // The loop stops on the first token that is not a field name and leaves that token unread
        // here. An empty object gives a new GroupByClause with nothing changed.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            this.readProperty(reader, groupByClause, deserializationContext);
        }

        return groupByClause;
    }

    private void readProperty(JsonParser reader, GroupByClause groupByClause, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "GroupByOption":
                // GroupByOption.None is passed to readEnum as the default argument, together with
                // every declared value.
                groupByClause.setGroupByOption(SerializerUtils.readEnum(reader, GroupByOption.class, GroupByOption.values(), GroupByOption.None));
                break;
            case "GroupingSpecifications":
                // Items are added to the list the clause already holds, so
                // getGroupingSpecifications must return a non-null list that accepts adds. A
                // repeated "GroupingSpecifications" property adds to the same list instead of
                // replacing it, so arrays of 2 and 1 items give 3.
                readGroupingSpecifications(groupByClause.getGroupingSpecifications(), reader, deserializationContext);
                break;
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(
                        iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "GroupByClause", propertyName));
        }
    }

    private void readGroupingSpecifications(List<GroupingSpecification> groupingSpecifications, JsonParser reader, DeserializationContext deserializationContext) {
        SerializerUtils.readArrayStart(reader);
        // Each element must start as an object. An empty array adds nothing, and an element that
        // is not an object, such as a bare string, ends the loop before readArrayEnd is called.
        while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
            // The factory chooses the deserializer for each element, and the cast requires the
            // result to be a GroupingSpecification.
            GroupingSpecification groupingSpecification = (GroupingSpecification) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            groupingSpecifications.add(groupingSpecification);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
