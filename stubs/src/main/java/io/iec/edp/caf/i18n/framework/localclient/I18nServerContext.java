// Stand-in for the maker's framework class I18nServerContext: the language of the calling thread's request.
package io.iec.edp.caf.i18n.framework.localclient;

import io.iec.edp.caf.boot.context.CAFContext;
import org.springframework.stereotype.Component;

@Component
public class I18nServerContext {
    public String getLanguage() {
        return CAFContext.current.getLanguage();
    }
}
