/*
 * One resource entry: the text to translate and the property names from which its key and its
 * description are built, both using the prefix info's resource key prefix.
 */
package com.caldanor.edp.qdp.api.i18nresourceextract.context;

public class QdpResourceInfo {
    private QdpResourcePrefixInfo prefixInfo;
    private String resourceKeyPropName;
    private String descriptionPropName;
    private String resourceValue;

    public QdpResourceInfo(QdpResourcePrefixInfo _prefixInfo,String _resourceKeyProName,String _descriptionProName,String _resouceValue) {
        this.prefixInfo =_prefixInfo;
        this.resourceKeyPropName =_resourceKeyProName;
        this.descriptionPropName =_descriptionProName;
        this.resourceValue =_resouceValue;
    }

    public QdpResourcePrefixInfo getPrefixInfo() {
        return prefixInfo;
    }

    public String getResourceKeyPropName() {
        return resourceKeyPropName;
    }

    public String getDescriptionPropName() { return descriptionPropName; }

    public String getResourceValue() {
        return resourceValue;
    }

    /**
     * Example: key prefix "Qdp.Query" and property name "Name" give "Qdp.Query.Name".
     */
    public String getResourceKey(){
        return String.format("%1$s.%2$s",prefixInfo.getResourceKeyPrefix(),resourceKeyPropName);
    }

    /**
     * Also built from the key prefix: "Qdp.Query" and "名称" give "Qdp.Query的名称".
     */
    public String getDescription(){
        return String.format("%1$s的%2$s",prefixInfo.getResourceKeyPrefix(),descriptionPropName);
    }
}
