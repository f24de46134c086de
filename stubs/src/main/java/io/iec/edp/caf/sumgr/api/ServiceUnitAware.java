// Stand-in for the platform's service-unit service: the service units from the setting caf.service-units
// (a list of name and msu-type, Common or Business); every listed unit runs here, so all are enabled.
package io.iec.edp.caf.sumgr.api;

import io.iec.edp.caf.sumgr.api.entity.ServiceUnitInfo;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@Component
public class ServiceUnitAware implements IServiceUnitAware {
    private final List<ServiceUnitInfo> serviceUnits;

    public ServiceUnitAware(Environment environment) {
        this.serviceUnits = Binder.get(environment).bind("caf.service-units", Bindable.listOf(ServiceUnitInfo.class))
                .orElse(new ArrayList<>());
    }

    @Override
    public List<String> getEnabledServiceUnits() {
        return serviceUnits.stream().map(ServiceUnitInfo::getName).collect(Collectors.toList());
    }

    @Override
    public List<ServiceUnitInfo> getAllServiceUnits() {
        return serviceUnits;
    }
}
