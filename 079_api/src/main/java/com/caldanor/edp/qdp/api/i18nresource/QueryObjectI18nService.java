/*
 * Builds the key prefix, then hands each resource's strings to an injector that writes them into
 * the query object; extraction goes the other way through an extractor that collects items into a
 * context.
 */
package com.caldanor.edp.qdp.api.i18nresource;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResource;
import com.caldanor.edp.lcm.metadata.spi.MetadataI18nService;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.i18nresourceextract.context.QdpResourceExtractContext;
import com.caldanor.edp.qdp.api.i18nresourceextract.extractor.QueryObjectResourceExtractor;

import java.util.List;

/**
 * Moves the translatable names of a query object between its metadata and i18n resources. Keys
 * start with the metadata's namespace and the query object's code.
 */
public class QueryObjectI18nService implements MetadataI18nService {

    @Override
    public GspMetadata merge(GspMetadata metadata, List<I18nResource> resources) {
        QueryObject queryObject = (QueryObject) metadata.getContent();
        // A namespace ns and a query object code QO1 give the prefix ns.QO1.
        String prefix = String.format("%s.%s", metadata.getHeader().getNameSpace(), queryObject.getCode());
        for (I18nResource resource : resources) {
            new QueryObjectResourceInjector(prefix, queryObject, resource.getStringResources()).inject();
        }
        // The same metadata instance is returned; its query object was changed in place.
        return metadata;
    }

    @Override
    public I18nResource getResourceItem(GspMetadata metadata) {
        QdpResourceExtractContext context = new QdpResourceExtractContext(metadata.getHeader().getNameSpace());
        new QueryObjectResourceExtractor((QueryObject) metadata.getContent(), context, null).extract();
        I18nResource resource = new I18nResource();
        // The context starts from the namespace alone and holds the items only after extract has
        // run, so this line must follow it.
        resource.setStringResources(context.getResourceItems());
        return resource;
    }
}
