/*
 * Mirrors a cloud drive file or directory entry as a mutable bean, covering ownership, privileges,
 * group entries, volume, state and size. The children list makes it recursive, so one instance can
 * hold a whole subtree. Getters return the stored map and list directly, so edits to them change
 * this instance.
 */
package com.caldanor.edp.svc.document.storage.entity;

import java.util.HashMap;
import java.util.List;

public class GspCloudDriveFileInfo {
    private String id;
    /**
     * A String, not the GspCloudDriveFileType enum, so values are never checked against
     * RegularFile or Directory.
     */
    private String type;
    private String name;
    private GspCloudDriveFileResource resource;
    private String parent;
    /**
     * The timestamps are boxed Long values, so they stay null rather than 0 when unset.
     */
    private Long creationDate;
    private Long lastUpdate;
    private String owner;
    /**
     * Typed as Number, so the concrete numeric class depends on what was stored; read with
     * intValue or longValue.
     */
    private Number ownerPrivilege;
    private Number othersPrivilege;
    /**
     * Declared as HashMap rather than Map, so the setter accepts only HashMap instances.
     */
    private HashMap<String, Number> groups;
    private String volume;
    private String state;
    /**
     * Size and sizeOnDisk are strings, unlike the Number size in GspCloudDriveCallbackBody;
     * convert them before comparing or summing.
     */
    private String size;
    private String sizeOnDisk;
    private String format;
    /**
     * Nothing fills a default, so code walking the tree must handle both a null and an empty list.
     */
    private List<GspCloudDriveFileInfo> children;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public GspCloudDriveFileResource getResource() {
        return resource;
    }

    public String getParent() {
        return parent;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public Long getLastUpdate() {
        return lastUpdate;
    }

    public String getOwner() {
        return owner;
    }

    public Number getOwnerPrivilege() {
        return ownerPrivilege;
    }

    public Number getOthersPrivilege() {
        return othersPrivilege;
    }

    public HashMap<String, Number> getGroups() {
        return groups;
    }

    public String getVolume() {
        return volume;
    }

    public String getState() {
        return state;
    }

    public String getSize() {
        return size;
    }

    public String getSizeOnDisk() {
        return sizeOnDisk;
    }

    public String getFormat() {
        return format;
    }

    public List<GspCloudDriveFileInfo> getChildren() {
        return children;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResource(GspCloudDriveFileResource resource) {
        this.resource = resource;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setCreationDate(Long creationDate) {
        this.creationDate = creationDate;
    }

    public void setLastUpdate(Long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerPrivilege(Number ownerPrivilege) {
        this.ownerPrivilege = ownerPrivilege;
    }

    public void setOthersPrivilege(Number othersPrivilege) {
        this.othersPrivilege = othersPrivilege;
    }

    public void setGroups(HashMap<String, Number> groups) {
        this.groups = groups;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSizeOnDisk(String sizeOnDisk) {
        this.sizeOnDisk = sizeOnDisk;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setChildren(List<GspCloudDriveFileInfo> children) {
        this.children = children;
    }
}
