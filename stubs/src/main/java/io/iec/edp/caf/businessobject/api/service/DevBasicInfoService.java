// Stand-in for the platform's dev-info service DevBasicInfoService: callers only fetch the bean, so it has no members.
package io.iec.edp.caf.businessobject.api.service;

import org.springframework.stereotype.Component;

@Component
public class DevBasicInfoService {
}
