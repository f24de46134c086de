/*
 * Connects the metadata framework's i18n hooks to MappingRuleI18nSrv. getResourceItem extracts a
 * mapping rule's translatable texts as string resources, and merge writes one language's strings
 * back into the rule. Both read the namespace from the metadata header, and it prefixes every
 * resource key.
 */
package com.caldanor.edp.svc.mapping.i18n;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResource;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;
import com.caldanor.edp.lcm.metadata.spi.MetadataI18nService;
import com.caldanor.edp.mapping.common.MappingRuntimeException;
import com.caldanor.edp.svc.mapping.rule.MappingRule;

import java.util.List;

public class MappingI18nService implements MetadataI18nService {

    @Override
    public GspMetadata merge(GspMetadata metadata, List<I18nResource> resources) {
    	// At least one resource is required; only the first one is applied, and any others are
    	// ignored.
    	if(resources==null || resources.size()==0) {
    		throw new MappingRuntimeException("GSP_DIP_MappingRule_0008");
    	}
    	
    	I18nResource resource = resources.get(0);
    	String nameSpace = metadata.getHeader().getNameSpace();
    	I18nResourceItemCollection strResources = resource.getStringResources();
    	MappingRule rule =  (MappingRule)metadata.getContent();
    	MappingRuleI18nSrv mappingRuleI18N = new MappingRuleI18nSrv(nameSpace, strResources);
        // The rule is updated in place, and the same metadata object is returned with that
        // content.
        rule = mappingRuleI18N.merge18NResourceItems(rule);
        metadata.setContent(rule);
        return metadata;
    }

    @Override
    public I18nResource getResourceItem(GspMetadata metadata) {
    	String nameSpace = metadata.getHeader().getNameSpace();
    	I18nResource resource = new I18nResource();
    	MappingRule rule =  (MappingRule)metadata.getContent();
    	// No string resources are passed because extraction never looks values up.
    	MappingRuleI18nSrv mappingRuleI18N = new MappingRuleI18nSrv(nameSpace, null);
    	I18nResourceItemCollection strResource = mappingRuleI18N.get18NResourceItems(rule);
    	resource.setStringResources(strResource);
        return resource;
    }
}
