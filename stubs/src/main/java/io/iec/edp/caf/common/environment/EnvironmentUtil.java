// Stand-in for the maker's framework class EnvironmentUtil: the server's runtime path, from the setting
// caf.environment.server-rt-path (the working directory by default).
package io.iec.edp.caf.common.environment;

import io.iec.edp.caf.boot.context.CAFContext;

public class EnvironmentUtil {
    public static String getServerRTPath() {
        return CAFContext.setting("caf.environment.server-rt-path", System.getProperty("user.dir"));
    }
}
