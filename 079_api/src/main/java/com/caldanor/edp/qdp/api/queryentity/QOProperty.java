/*
 * Describes one query-object column: display name, bound field, type, default value, the
 * aggregation function and text used for group, total and page summaries, visibility, formatting
 * and a customized flag. Values arrive through the constructors, through Jackson via the
 * @JsonProperty names, or one at a time through setValues, which is keyed by those same names.
 * getName returns a localized label through an IResourceLocalizer when i18nResourceInfo is set and
 * otherwise returns the stored name. That localizer is fetched lazily from the Spring context and
 * cached on the instance.
 */
package com.caldanor.edp.qdp.api.queryentity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;

import java.io.Serializable;

public class QOProperty implements Serializable {

    @JsonProperty("serialVersionUID")
    private static final long serialVersionUID = 369285298572941L;

    /**
     * Sets one field by its JSON property name and casts the value to that field's type. A value
     * of the wrong type throws ClassCastException. A null for visible or isCustomized throws
     * NullPointerException, because the Boolean is unboxed into a primitive field. defaultValue
     * accepts any object unchanged.
     */
    public void setValues(String propName, Object val) {
        switch (propName) {
            case "name":
                this.name = (String) val;
                break;
            case "field":
                this.field = (String) val;
                break;
            case "type":
                this.type = (String) val;
                break;
            case "defaultValue":
                this.defaultValue = val;
                break;
            case "aggregationFunction":
                this.aggregationFunction = (String) val;
                break;
            case "groupAggregationFunction":
                this.groupAggregationFunction = (String) val;
                break;
            case "totalAggregationFunction":
                this.totalAggregationFunction = (String) val;
                break;
            case "groupAggreText":
                this.groupAggreText = (String) val;
                break;
            case "totalAggreText":
                this.totalAggreText = (String) val;
                break;
            case "visible":
                this.visible = (Boolean) val;
                break;
            case "pageAggregationFunction":
                this.pageAggregationFunction = (String) val;
                break;
            case "pageAggreText":
                this.pageAggreText = (String) val;
                break;
            case "i18nResourceInfo":
                this.i18nResourceInfo = (I18nResourceInfo) val;
                break;
            case "formattor":
                this.formattor = (String) val;
                break;
            case "formatType":
                this.formatType = (String) val;
                break;
            case "isCustomized":
                this.isCustomized = (Boolean) val;
                break;
            // Any name not matched above fails with a RuntimeException whose message carries the
            // name. This includes a name that differs only in case, such as "Visible".
            default:
                throw new RuntimeException(String.format("无法识别的属性名：%s", propName));
        }
    }
    @JsonProperty("name")
    private String name;

    @JsonProperty("field")
    private String field;
    @JsonProperty("type")
    private String type;
    @JsonProperty("defaultValue")
    private Object defaultValue;
    @JsonProperty("aggregationFunction")
    private String aggregationFunction;
    @JsonProperty("groupAggregationFunction")
    private String groupAggregationFunction;
    @JsonProperty("totalAggregationFunction")
    private String totalAggregationFunction;
    @JsonProperty("groupAggreText")
    private String groupAggreText;
    @JsonProperty("totalAggreText")
    private String totalAggreText;
    /**
     * Defaults to true, so a property is shown unless visible is explicitly set to false.
     */
    @JsonProperty("visible")
    private boolean visible = true;
    @JsonProperty("pageAggregationFunction")
    private String pageAggregationFunction;
    @JsonProperty("pageAggreText")
    private String pageAggreText;
    @JsonProperty("i18nResourceInfo")
    private I18nResourceInfo i18nResourceInfo;

    @JsonProperty("formattor")
    private String formattor;

    @JsonProperty("formatType")
    private String formatType;

    /**
     * Defaults to false. Apart from JSON reading, only the seven-argument constructor,
     * setIsCustomized and setValues change it.
     */
    @JsonProperty("isCustomized")
   private boolean isCustomized= false;

    /**
     * This field is transient and ignored by Jackson. A copy made by Java serialization or by JSON
     * reading therefore starts with null here, and getLocalizer fetches the localizer again on
     * first use.
     */
    @JsonIgnore
    private transient IResourceLocalizer localizer;

    /**
     * Once a localizer is set here, getLocalizer returns it and skips the Spring bean lookup.
     */
    public void setLocalizer(IResourceLocalizer localizer){
        this.localizer = localizer;
    }

    /**
     * On the first call with no localizer set, resolves IResourceLocalizer from the Spring context
     * and stores it in the field. Later calls return that same instance.
     */
    public IResourceLocalizer getLocalizer(){
        if (this.localizer == null){
            this.localizer = SpringBeanUtils.getBean(IResourceLocalizer.class);
        }
        return this.localizer;
    }

    /**
     * For JSON readers, which fill the fields afterwards.
     */
    public QOProperty() {
    }

    /**
     * Unlike the other constructors, this one takes the default value as a String and sets
     * aggregationFunction to an empty string rather than null. The group, total and page
     * aggregation fields stay null.
     */
    public QOProperty(String name , String field, String type,String defaultValue){
        this.name = name;
        this.field = field;
        this.type = type;
        this.defaultValue = defaultValue;
        this.aggregationFunction = "";
    }

    /**
     * Stores the aggregation function exactly as given, so passing null leaves it null, unlike the
     * four-argument form.
     */
    public QOProperty(String name, String field, String type, Object defaultValue,  String aggregationFunction) {
        this.name = name;
        this.field = field;
        this.type = type;
        this.defaultValue = defaultValue;
        this.aggregationFunction = aggregationFunction;
    }
    /**
     * Same as the five-argument form, but also sets the resource info that getName uses for
     * localization.
     */
    public QOProperty(String name, String field, String type, Object defaultValue,  String aggregationFunction ,I18nResourceInfo i18nResourceInfo) {
        this.name = name;
        this.field = field;
        this.type = type;
        this.defaultValue = defaultValue;
        this.aggregationFunction = aggregationFunction;
        this.i18nResourceInfo = i18nResourceInfo;
    }
    /**
     * Only constructor that sets isCustomized; every other constructor keeps the false default.
     */
    public QOProperty(String name, String field, String type, Object defaultValue,  String aggregationFunction ,I18nResourceInfo i18nResourceInfo,boolean isCustomized) {
        this.name = name;
        this.field = field;
        this.type = type;
        this.defaultValue = defaultValue;
        this.aggregationFunction = aggregationFunction;
        this.i18nResourceInfo = i18nResourceInfo;
        this.isCustomized = isCustomized;
    }

    /**
     * When i18nResourceInfo is present, asks the localizer for the item code in that resource file
     * and SU code, in the language of the current CAFContext. It falls back to the stored name
     * only if that lookup returns null, so an empty localized string is returned unchanged.
     * Because setName writes only the stored name, a later getName can still return the localized
     * text.
     */
    public String getName() {
        if(i18nResourceInfo != null){
            String localizedName = getLocalizer().getString(i18nResourceInfo.getResourceItemCode(),i18nResourceInfo.getResourceFileName(),i18nResourceInfo.getCurrentSUCode(), CAFContext.current.getLanguage());
            if (localizedName != null)
                return localizedName;
        }
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getField() {
        return field;
    }

    public void setField(String value) {
        this.field = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object value) {
        this.defaultValue = value;
    }

    public String getFormatType() {
            return formatType;
    }

    public void setFormatType(String value) {
            this.formatType = value;
    }
    public String getFormattor() {
            return formattor;
    }

    public void setFormattor(String value) {
            this.formattor = value;
    }

    public String getAggregationFunction() {
        return aggregationFunction;
    }

    public void setAggregationFunction(String value) {
        this.aggregationFunction = value;
    }

    public String getGroupAggregationFunction() {
        return groupAggregationFunction;
    }

    public void setGroupAggregationFunction(String value) {
        this.groupAggregationFunction = value;
    }

    public String getTotalAggregationFunction() {
        return totalAggregationFunction;
    }

    public void setTotalAggregationFunction(String value) {
        this.totalAggregationFunction = value;
    }

    public String getGroupAggreText() {
        return groupAggreText;
    }

    public void setGroupAggreText(String value) {
        this.groupAggreText = value;
    }

    public String getTotalAggreText() {
        return totalAggreText;
    }

    public void setTotalAggreText(String value) {
        this.totalAggreText = value;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }

    public String getPageAggregationFunction() {
        return pageAggregationFunction;
    }

    public void setPageAggregationFunction(String value) {
        this.pageAggregationFunction = value;
    }

    public String getPageAggreText() {
        return pageAggreText;
    }

    public void setPageAggreText(String value) {
        this.pageAggreText = value;
    }

    public I18nResourceInfo getI18nResourceInfo() {
        return i18nResourceInfo;
    }

    public void setI18nResourceInfo(I18nResourceInfo i18nResourceInfo) {
        this.i18nResourceInfo = i18nResourceInfo;
    }

    public boolean getIsCustomized() {
        return isCustomized;
    }

    public void setIsCustomized(boolean value) {
        this.isCustomized = value;
    }
}
