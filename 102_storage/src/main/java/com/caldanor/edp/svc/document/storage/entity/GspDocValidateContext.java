/*
 * Wraps a single GspDocMetadata so it can be passed as one context object; the no-argument
 * constructor leaves it null until setMetadata is called.
 */
package com.caldanor.edp.svc.document.storage.entity;

public class GspDocValidateContext {
    private GspDocMetadata metadata;

    public GspDocValidateContext() {
    }

    public GspDocValidateContext(GspDocMetadata metadata) {
        this.metadata = metadata;
    }

    public GspDocMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(GspDocMetadata metadata) {
        this.metadata = metadata;
    }
}
