package com.caldanor.edp.qdp.api.i18nresourceextract.context;

public class QdpResourceExtractContext implements IQdpResourceExtractContext {

    private String metadataPrefix;


    /**
     * The prefix is stored as given, with no null or format check.
     */
    public QdpResourceExtractContext(String _metadataPrefix) {
        metadataPrefix=_metadataPrefix;
    }


    /**
     * Returns exactly the constructor argument.
     */
    @Override
    public String getKeyPrefix() {
        return metadataPrefix;
    }

    @Override
    public void setResourceItem(QdpResourceInfo resourceInfo) {
        String key=resourceInfo.getResourceKey();
        String value=resourceInfo.getResourceValue();
        String desc=resourceInfo.getDescription();
    }
}
