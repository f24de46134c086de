/*
 * Records the description of one BQL statement, keeping the parent's key prefix unchanged so the
 * item sits directly under the parent key.
 */
package com.caldanor.edp.qdp.api.i18nresourceextract.extractor;

import com.caldanor.edp.qdp.api.i18nresourceextract.context.IQdpResourceExtractContext;
import com.caldanor.edp.qdp.api.i18nresourceextract.context.QdpResourcePrefixInfo;
import com.caldanor.edp.qdp.api.processunit.modify.BqlItem;

public class QOModifyUnitExtractor extends AbstractResourceExtractor {

    private BqlItem item ;

    protected QOModifyUnitExtractor(BqlItem _bql,IQdpResourceExtractContext _context,QdpResourcePrefixInfo _parentResourceInfo) {
        super(_context,_parentResourceInfo);
        this.item = _bql;
    }

    @Override
    protected void extractItems() {
        // Only the description is recorded; a BQL statement adds no name item.
        addResourceInfo("Description", this.item.getDescription(), "描述");

    }

    @Override
    protected QdpResourcePrefixInfo buildCurrentPrefix() {
        QdpResourcePrefixInfo info = new QdpResourcePrefixInfo();
        // A lone %s copies the parent key as it is and adds no segment of its own.
        info.setResourceKeyPrefix(String.format("%s", getParentResourcePrefixInfo().getResourceKeyPrefix()));

        // Parent description "X" gives "X中'Bql语句'".
        info.setDescriptionPrefix(String.format("%s中'Bql语句'", getParentResourcePrefixInfo().getDescriptionPrefix()));

        return info;
    }

    @Override
    protected void setPrefixInfo() {

    }
}
