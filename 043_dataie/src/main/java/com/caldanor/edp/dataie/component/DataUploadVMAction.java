/*
 * Keeps the multipart Attachment given at construction; execute only copies that field into a
 * local variable and sets no result.
 */
package com.caldanor.edp.dataie.component;

import com.caldanor.edp.bff.spi.AbstractFSAction;

import javax.ws.rs.core.Response;

import org.apache.cxf.jaxrs.ext.multipart.Attachment;

public class DataUploadVMAction extends AbstractFSAction<Response> {
    private Attachment file;

    public DataUploadVMAction(Attachment file) {
        this.file = file;
    }

    @Override
    protected void execute() {
        Attachment test = file;
    }
}
