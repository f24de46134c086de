// Stand-in for the platform's service-unit service IServiceUnitAware: the service units this program runs.
package io.iec.edp.caf.sumgr.api;

import io.iec.edp.caf.sumgr.api.entity.ServiceUnitInfo;

import java.util.List;

public interface IServiceUnitAware {
    List<String> getEnabledServiceUnits();

    List<ServiceUnitInfo> getAllServiceUnits();
}
