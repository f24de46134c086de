// Stand-in for the platform's service-unit entity ServiceUnitInfo: a service unit's name and type.
package io.iec.edp.caf.sumgr.api.entity;

import lombok.Data;

@Data
public class ServiceUnitInfo {
    private String name;
    private MsuType msuType = MsuType.Business;
}
