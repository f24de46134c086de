// Stand-in for the maker's framework business context: an id and the items kept under it.
package io.iec.edp.caf.core.context;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.HashMap;
import java.util.Map;

@Data
@NoArgsConstructor
public class BizContext {
    private String id;
    private Map<String, Object> items = new HashMap<>();

    public BizContext(String id) {
        this.id = id;
    }
}
