// Stand-in for the maker's framework interface ILanguageService: the enabled languages and their column suffixes.
package io.iec.edp.caf.i18n.framework.api.language;

import java.util.List;

public interface ILanguageService {
    List<EcpLanguage> getEnabledLanguages();

    String getFieldSuffix();

    String getFieldSuffix(String language);
}
