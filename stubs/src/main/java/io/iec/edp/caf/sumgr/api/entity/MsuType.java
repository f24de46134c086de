// Stand-in for the platform's service-unit type MsuType: common (shared) units and business units.
package io.iec.edp.caf.sumgr.api.entity;

public enum MsuType {
    Common,
    Business
}
