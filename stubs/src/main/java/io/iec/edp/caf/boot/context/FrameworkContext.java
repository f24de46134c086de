// Stand-in for the maker's framework class of the function context (CAFContext.getFrameworkContext()):
// the app, function id/code and items of the function the calling thread runs for.
package io.iec.edp.caf.boot.context;

import lombok.Data;

import java.util.HashMap;
import java.util.Map;

@Data
public class FrameworkContext {
    private String appId;
    private String funcId;
    private String funcCode;
    private Map<String, Object> items = new HashMap<>();
}
