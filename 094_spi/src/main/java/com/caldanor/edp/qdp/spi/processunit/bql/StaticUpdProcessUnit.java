/*
 * Runs a list of BQL statements through the query entity's repository, in list order, passing each
 * statement's text and params. The unit always reports that it can execute. A null list or a
 * missing manager context turns execution into a no-op, and an empty list runs nothing.
 */
package com.caldanor.edp.qdp.spi.processunit.bql;

import com.caldanor.edp.qdp.api.bql.IBqlStatement;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;

import java.util.ArrayList;
import java.util.List;

public class StaticUpdProcessUnit extends AbstractProcessUnit {

    /**
     * Both constructors overwrite this initial list with the caller's list, so a null argument
     * leaves the field null.
     */
    private List<IBqlStatement> updateSqls = new ArrayList<>();

    public StaticUpdProcessUnit(IQOManager manager, List<IBqlStatement> sqls) {
        super(manager, StaticUpdProcessUnit.class);
        updateSqls = sqls;
    }

    public StaticUpdProcessUnit(IQOManager manager, List<IBqlStatement> sqls, Class type) {
        super(manager, type);
        updateSqls = sqls;
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void executeAction() throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        if (updateSqls == null || getManagerContext() == null) {
            return;
        }

        for (IBqlStatement sql : updateSqls) {
            getManagerContext().getQOEntity().getRepository().excuteBql(sql.getBql(), sql.getParams());
        }
    }
}
