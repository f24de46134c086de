// Stand-in for the maker's framework service ConfigDataApi: the config-data bean that callers
// fetch from the application context. No caller uses any of its operations yet, so it has none.
package io.iec.edp.caf.configdata.api.manager;

import org.springframework.stereotype.Component;

@Component
public class ConfigDataApi {
}
