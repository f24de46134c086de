/*
 * Contract for storing reference configurations: register, update, delete, and look up by id or
 * service-unit code.
 */
package com.caldanor.edp.svc.reference.check.api;

import java.util.List;

public interface IReferenceCfgManager {
    void register(ReferenceConfigInfo info);

    void update(ReferenceConfigInfo info);

    void delete(String configId);

    List<ReferenceConfigInfo> getAll(String suCode);

    ReferenceConfigInfo get(String configId);

}
