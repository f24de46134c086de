/*
 * Runs a list of BQL modify statements through the query entity's repository, one at a time in
 * list order. Each call passes the statement text, its rule dimensions and its variables. The unit
 * always reports that it can execute. A null list, an empty list or a missing manager context
 * makes execution do nothing.
 */
package com.caldanor.edp.qdp.spi.processunit.bql;

import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;
import com.caldanor.edp.qdp.spi.util.BqlInfo;

import java.util.List;

/**
 * 执行静态类修改sql
 */
public class StaticModifyProcessUnit extends AbstractProcessUnit {

    private List<BqlInfo> bqlInfos;

    public StaticModifyProcessUnit(IQOManager manager, List<BqlInfo> bqlInfos) {
        // This constructor passes its own class as the unit type; the second constructor lets the
        // caller supply a different type.
        super(manager, StaticModifyProcessUnit.class);
        this.bqlInfos = bqlInfos;
    }

    public StaticModifyProcessUnit(IQOManager manager, List<BqlInfo> bqlInfos, Class type) {
        super(manager, type);
        this.bqlInfos = bqlInfos;
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void executeAction() throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        if (bqlInfos == null || getManagerContext() == null || bqlInfos.size() < 1) {
            return;
        }

        for (BqlInfo sql : bqlInfos) {
             getManagerContext().getQOEntity().getRepository()
                     .excuteBql(sql.getBqlString(), sql.getRuleDimensions(), sql.getVariables());
        }
    }
}
