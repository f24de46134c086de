/*
 * Holds the JSON body of a cloud drive callback for Jackson binding. Plain keys such as object,
 * bucket, mimeType, location, size, height and width bind by their Java property names. Storage,
 * format, path, region and volume are instead read from colon-prefixed keys such as x:storage.
 * Those five values carry the same names as the fields of GspCloudDriveCallbackFileInfo.
 */
package com.caldanor.edp.svc.document.storage.entity;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GspCloudDriveCallbackBody {
    private String object;
    private String bucket;
    private String mimeType;
    private String location;
    /**
     * Declared as Number so Jackson can bind either an integer or a decimal JSON value; readers
     * convert with intValue, longValue or doubleValue.
     */
    private Number size;
    /**
     * Height and width are kept as strings, so any numeric parsing is left to the reader.
     */
    private String height;
    private String width;
    /**
     * A JSON key containing a colon cannot be a Java name, so the property is mapped explicitly;
     * Jackson reads and writes it under x:storage, and the alias names the same key.
     */
    @JsonProperty("x:storage")
    @JsonAlias({"x:storage"})
    private String storage;
    @JsonProperty("x:format")
    @JsonAlias({"x:format"})
    private String format;
    @JsonProperty("x:path")
    @JsonAlias({"x:path"})
    private String path;
    @JsonProperty("x:region")
    @JsonAlias({"x:region"})
    private String region;
    @JsonProperty("x:volume")
    @JsonAlias({"x:volume"})
    private String volume;


    public String getObject() {
        return object;
    }

    public String getBucket() {
        return bucket;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getLocation() {
        return location;
    }

    public Number getSize() {
        return size;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public String getStorage() {
        return storage;
    }

    public String getFormat() {
        return format;
    }

    public String getPath() {
        return path;
    }

    public String getRegion() {
        return region;
    }

    public String getVolume() {
        return volume;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSize(Number size) {
        this.size = size;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * The setter repeats the field's mapping, so when editing either annotation keep the x:storage
     * key identical in both places; the same holds for format, path, region and volume below.
     */
    @JsonProperty("x:storage")
    @JsonAlias({"x:storage"})
    public void setStorage(String storage) {
        this.storage = storage;
    }

    @JsonProperty("x:format")
    @JsonAlias({"x:format"})
    public void setFormat(String format) {
        this.format = format;
    }

    @JsonProperty("x:path")
    @JsonAlias({"x:path"})
    public void setPath(String path) {
        this.path = path;
    }

    @JsonProperty("x:region")
    @JsonAlias({"x:region"})
    public void setRegion(String region) {
        this.region = region;
    }

    @JsonProperty("x:volume")
    @JsonAlias({"x:volume"})
    public void setVolume(String volume) {
        this.volume = volume;
    }
}
