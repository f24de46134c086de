/*
 * A list of process units with a linear lookup by id and a helper that returns a unit's code as
 * its key.
 */
package com.caldanor.edp.qdp.api.processunit;

import java.util.ArrayList;
import java.util.Objects;

public class ProcessUnitList extends ArrayList<ProcessUnit> {
    /**
     * 获得处理单元的唯一标识（编码）
     *
     * @param pu 处理单元
     * @return 处理单元编码
     */
    protected String getKeyForItem(ProcessUnit pu) throws Exception {
        {
            // A null unit throws a checked Exception instead of returning a null key.
            if (pu == null) {
                throw new Exception("传入的Validation为空");
            }
        }
        return pu.getCode();
    }

    public ProcessUnit getProcessUnit(String id) {
        // Returns the first unit whose id matches under Objects.equals, so a null id matches a
        // unit whose id is null. With no match it returns null.
        for (ProcessUnit pu : this) {
            if (Objects.equals(pu.getId(), id)) {
                return pu;
            }
        }
        return null;
    }
}
