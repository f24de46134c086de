package com.caldanor.edp.sgf.api.entity;

import com.caldanor.edp.lcm.metadata.api.IMetadataContent;

/**
 * The content of eapi metadata: its id, route address and the VO it serves (resourceId).
 */
public class SgMetadata implements IMetadataContent {
    private String id;
    private String router;
    private String resourceId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
