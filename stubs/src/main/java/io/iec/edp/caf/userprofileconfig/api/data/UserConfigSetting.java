// Stand-in for the maker's framework class UserConfigSetting: one setting of one user under a key
// path, kept as a JPA entity in table GSPUserConfigSetting.
package io.iec.edp.caf.userprofileconfig.api.data;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GSPUserConfigSetting")
public class UserConfigSetting {
    @Id
    @Column(length = 36)
    private String id;
    private String userId;
    private String configType;
    @Column(length = 1024)
    private String configKey;
    @Column(columnDefinition = "text")
    private String textValue;

    public UserConfigSetting() {
    }

    public UserConfigSetting(String id, String userId, String configType, String configKey, String textValue) {
        this.id = id;
        this.userId = userId;
        this.configType = configType;
        this.configKey = configKey;
        this.textValue = textValue;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }
}
