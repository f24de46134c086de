/*
 * Connects the metadata framework's i18n hooks to DataIEI18nServiceImpl. merge writes localized
 * strings into a metadata object's rule content, and getResourceItem reads the current strings out
 * as a resource. Both directions build the helper from the metadata header's namespace, so the
 * keys they use match.
 */
package com.caldanor.edp.dataie.manager.i18n;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResource;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;
import com.caldanor.edp.lcm.metadata.spi.MetadataI18nService;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

import java.util.List;

/**
 * 数据交换实体国际化资源实现类
 *
 */
public class DataIEEntityI18nService implements MetadataI18nService {
    @Override
    public GspMetadata merge(GspMetadata gspMetadata, List<I18nResource> list) {
        try {
            String nameSpace = gspMetadata.getHeader().getNameSpace();
            // Only the first resource in the list is read. An empty list throws here, and that
            // exception is wrapped in the CAFRuntimeException below.
            I18nResource i18nResource = list.get(0);
            I18nResourceItemCollection strResource = i18nResource.getStringResources();
            DataImportExportRule rule=new DataImportExportRule();
            // When the metadata has no content, the merge runs against a freshly constructed rule
            // and stores that rule back.
            if (gspMetadata.getContent() != null) {
                rule = (DataImportExportRule) gspMetadata.getContent();
            }
            DataIEI18nServiceImpl iei18nService = new DataIEI18nServiceImpl(nameSpace);
            rule = iei18nService.mergeI18nResourceItems(rule, strResource);
            gspMetadata.setContent(rule);
            return gspMetadata;
        }catch (Exception e){
            throw new CAFRuntimeException("","","执行合并国际化资源异常",e);
        }
    }

    @Override
    public I18nResource getResourceItem(GspMetadata gspMetadata) {
        DataIEI18nServiceImpl iei18nService = new DataIEI18nServiceImpl(gspMetadata.getHeader().getNameSpace());
        I18nResource resource = new I18nResource();
        // This path has no try block, so an exception from the cast or from the extraction reaches
        // the caller unwrapped.
        resource.setStringResources(iei18nService.getI18nResourceItems((DataImportExportRule) gspMetadata.getContent()));
        return resource;
    }
}
