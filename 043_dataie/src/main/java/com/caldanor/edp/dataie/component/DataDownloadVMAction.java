/*
 * Stores the DataIEParam given at construction; when execute runs it prints that parameter's
 * relative path to standard output and sets no result.
 */
package com.caldanor.edp.dataie.component;

import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.dataie.domain.DataIEParam;

import javax.ws.rs.core.Response;

public class DataDownloadVMAction extends AbstractFSAction<Response> {
    private DataIEParam dataIEParam;

    public DataDownloadVMAction(DataIEParam dataIEParam) {
        this.dataIEParam = dataIEParam;
    }

    @Override
    protected void execute() {
        System.out.println(this.dataIEParam.getRelativePath());
    }
}
