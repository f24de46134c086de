// Stand-in for the maker's framework language service: enabled languages from the setting caf.i18n.enabled-languages
// (a list of code, name, field-suffix; default zh-CHS and en); a language not listed gets "_" + its last part as suffix.
package io.iec.edp.caf.i18n.framework.api.language;

import io.iec.edp.caf.boot.context.CAFContext;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

import java.util.Arrays;
import java.util.List;

@Component
public class LanguageService implements ILanguageService {
    private final List<EcpLanguage> languages;

    public LanguageService(Environment environment) {
        this.languages = Binder.get(environment).bind("caf.i18n.enabled-languages", Bindable.listOf(EcpLanguage.class))
                .orElse(Arrays.asList(new EcpLanguage("zh-CHS", "简体中文", "_CHS"), new EcpLanguage("en", "English", "_en")));
    }

    @Override
    public List<EcpLanguage> getEnabledLanguages() {
        return languages;
    }

    @Override
    public String getFieldSuffix() {
        return getFieldSuffix(CAFContext.current.getLanguage());
    }

    @Override
    public String getFieldSuffix(String language) {
        for (EcpLanguage enabled : languages) {
            if (enabled.getCode().equals(language)) {
                return enabled.getFieldSuffix();
            }
        }
        return "_" + language.substring(language.lastIndexOf('-') + 1);
    }
}
