/*
 * Base for pulling translatable text out of query metadata. Each level builds its own key and
 * description prefix, then records its items under that prefix through the shared context. Nested
 * extractors take this level's current prefix as their parent, so each key grows one segment per
 * level.
 */
package com.caldanor.edp.qdp.api.i18nresourceextract.extractor;

import com.caldanor.edp.qdp.api.i18nresourceextract.context.IQdpResourceExtractContext;
import com.caldanor.edp.qdp.api.i18nresourceextract.context.QdpResourceInfo;
import com.caldanor.edp.qdp.api.i18nresourceextract.context.QdpResourcePrefixInfo;

public abstract class AbstractResourceExtractor {

    private IQdpResourceExtractContext context;

    private QdpResourcePrefixInfo parentResourcePrefixInfo;

    /**
     * Null until extract() runs, and set there before any item is added.
     */
    private QdpResourcePrefixInfo currentResourcePrefixInfo;

    protected AbstractResourceExtractor(IQdpResourceExtractContext _context, QdpResourcePrefixInfo _parentResourceInfo)
    {
        this.context = _context;
        this.parentResourcePrefixInfo = _parentResourceInfo;
    }

    protected IQdpResourceExtractContext getContext() {
        return context;
    }

    public QdpResourcePrefixInfo getParentResourcePrefixInfo() {
        return parentResourcePrefixInfo;
    }

    public QdpResourcePrefixInfo getCurrentResourcePrefixInfo() {
        return currentResourcePrefixInfo;
    }

    /**
     * The prefix must be built first, because addResourceInfo and any nested extractor created in
     * extractItems read it.
     */
    public void extract() {
        currentResourcePrefixInfo = buildCurrentPrefix();
        setPrefixInfo();
        extractItems();
    }


    /**
     * 抽取
     */
    protected abstract void extractItems();

    /**
     * 构建资源信息前缀
     */
    protected abstract QdpResourcePrefixInfo buildCurrentPrefix();

    protected abstract void setPrefixInfo();

    /**
     * The item's constructor takes the description property name before the value, the reverse of
     * this method's parameter order.
     */
    protected void addResourceInfo(String proName, String value, String descriptionProName) {
        QdpResourceInfo info = new QdpResourceInfo(currentResourcePrefixInfo, proName, descriptionProName, value);
        context.setResourceItem(info);
    }
}
