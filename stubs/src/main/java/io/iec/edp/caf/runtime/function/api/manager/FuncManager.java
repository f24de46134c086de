// Stand-in for the platform's function service FuncManager: callers only fetch the bean, so it has no members.
package io.iec.edp.caf.runtime.function.api.manager;

import org.springframework.stereotype.Component;

@Component
public class FuncManager {
}
