/*
 * Checks that QueryObjectI18nService extracts the display names of a query object as string
 * resources and writes translated values back under the same keys. The header comes from the
 * metadata the runtime service serves for the written query object. The content is a fresh object
 * from QoTestData, so merge edits that object. The test then appends a suffix to every value and
 * checks that each name field carries it.
 */
package com.caldanor.edp.qdp.api.i18nresource;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResource;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.qdp.api.QoTestData;
import com.caldanor.edp.qdp.api.QueryObject;
import java.util.Collections;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class QueryObjectI18nServiceTest {
    @Autowired
    private MetadataRTService rtService;

    @Test
    void extractedNamesAreTranslatedBackUnderTheSameKeys() {
        GspMetadata served = rtService.getMetadata(QoTestData.QO_ID);
        // The new GspMetadata takes the served header but content built here, so merge changes the
        // query object held by this test.
        GspMetadata metadata = new GspMetadata();
        metadata.setHeader(served.getHeader());
        metadata.setContent(QoTestData.queryObject());
        QueryObjectI18nService service = new QueryObjectI18nService();

        I18nResource resource = service.getResourceItem(metadata);
        I18nResourceItemCollection items = resource.getStringResources();
        // Keys start with the namespace Test.Qo and the code OrderQuery that QoTestData writes,
        // followed by the kind of part, its code and Name. For example, the property with code
        // Code gives Test.Qo.OrderQuery.QueryNode.Code.Name, with the value Order code.
        String prefix = "Test.Qo.OrderQuery.";
        assertEquals("Order query", items.getResourceItemByKey(prefix + "Name").getValue());
        assertEquals("Status", items.getResourceItemByKey(prefix + "ExternalParameter.Status.Name").getValue());
        assertEquals("Limit", items.getResourceItemByKey(prefix + "InternalParameter.Limit.Name").getValue());
        assertEquals("Order code", items.getResourceItemByKey(prefix + "QueryNode.Code.Name").getValue());
        assertEquals("Load orders", items.getResourceItemByKey(prefix + "ProcessUnit.Load.Name").getValue());

        // Every extracted item gets " (de)" appended, so after merge each name must end in it,
        // e.g. Order query becomes Order query (de).
        items.forEach(item -> item.setValue(item.getValue() + " (de)"));
        service.merge(metadata, Collections.singletonList(resource));
        QueryObject qo = (QueryObject) metadata.getContent();
        assertEquals("Order query (de)", qo.getName());
        assertEquals("Status (de)", qo.getExternalParameters().get(0).getParamName());
        assertEquals("Limit (de)", qo.getInternalParameters().get(0).getParamName());
        assertEquals("Order code (de)", qo.getQueryNode().getContainElements().get(0).getName());
        assertEquals("Load orders (de)", qo.getPUCollection().get(0).getName());
    }
}
