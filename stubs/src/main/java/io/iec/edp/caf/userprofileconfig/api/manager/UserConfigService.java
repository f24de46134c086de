// Stand-in for the maker's framework service UserConfigService: per-user settings under a key path
// (the keys joined by "/"), kept in table GSPUserConfigSetting through JPA. A setting never stored
// reads as one with an empty text value.
package io.iec.edp.caf.userprofileconfig.api.manager;

import io.iec.edp.caf.userprofileconfig.api.data.UserConfigSetting;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import java.util.List;
import java.util.UUID;

@Component
public class UserConfigService {
    @PersistenceContext
    private EntityManager entityManager;

    @Transactional(readOnly = true)
    public UserConfigSetting getUserConfig(String userId, List<String> keys) {
        UserConfigSetting setting = find(userId, String.join("/", keys));
        return setting != null ? setting : new UserConfigSetting(null, userId, null, String.join("/", keys), "");
    }

    @Transactional
    public boolean addTextValue(String userId, String type, List<String> keys, String value) {
        String configKey = String.join("/", keys);
        UserConfigSetting setting = find(userId, configKey);
        if (setting == null) {
            entityManager.persist(new UserConfigSetting(UUID.randomUUID().toString(), userId, type, configKey, value));
        } else {
            setting.setTextValue(value);
        }
        return true;
    }

    private UserConfigSetting find(String userId, String configKey) {
        List<UserConfigSetting> settings = entityManager.createQuery(
                        "select s from UserConfigSetting s where s.userId = :userId and s.configKey = :configKey", UserConfigSetting.class)
                .setParameter("userId", userId)
                .setParameter("configKey", configKey)
                .getResultList();
        return settings.isEmpty() ? null : settings.get(0);
    }
}
