// Stand-in for the maker's framework service BizContextManager: the business contexts of the program, by id.
package io.iec.edp.caf.core.context;

import org.springframework.stereotype.Component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Component
public class BizContextManager {
    private final Map<String, BizContext> contexts = new ConcurrentHashMap<>();

    public void register(BizContext context) {
        contexts.put(context.getId(), context);
    }

    public void unregister(String id) {
        contexts.remove(id);
    }

    public BizContext fetch(String id) {
        BizContext context = id == null ? null : contexts.get(id);
        if (context == null) {
            throw new BizContextNotFoundException(id);
        }
        return context;
    }
}
