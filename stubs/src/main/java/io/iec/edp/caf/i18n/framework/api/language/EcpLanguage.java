// Stand-in for the maker's framework class EcpLanguage: an enabled language (code, name, field suffix).
package io.iec.edp.caf.i18n.framework.api.language;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EcpLanguage {
    private String code;
    private String name;
    private String fieldSuffix;
}
