package com.caldanor.edp.sgf.api.entity;

/**
 * The eapi metadata that VoApiSynchronization.createEapi hands back: its id and route address.
 */
public class SgMetadata {
    private String id;
    private String router;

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
}
