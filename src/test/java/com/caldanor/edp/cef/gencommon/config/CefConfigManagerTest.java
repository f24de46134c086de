/*
 * Checks that the config manager returns the config a bean of ICefConfigCollection provides, and
 * uses its store lookup only for ids no bean provides. The test configuration registers the bean
 * "cfg.Bean", holding the shared fromBean instance. The manager under test overrides the store
 * lookup to record each id it is asked for. CefConfigUtils.getType is also checked: it resolves a
 * class name and throws RuntimeException for one it cannot load.
 */
package com.caldanor.edp.cef.gencommon.config;

import com.caldanor.edp.cef.api.attr.ICefConfigCollection;
import com.caldanor.edp.cef.entity.config.CefConfig;
import com.caldanor.edp.cef.entity.config.CefExtendConfig;
import com.caldanor.edp.EdpApplication;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

@SpringBootTest(classes = {EdpApplication.class, CefConfigManagerTest.Configs.class})
class CefConfigManagerTest {
	// Static, so the bean method and the test compare the very same instance with assertSame.
	private static final CefConfig fromBean = new CefConfig();

	@TestConfiguration
	static class Configs {
		@Bean("cfg.Bean")
		ICefConfigCollection cfgBean() {
			fromBean.setID("cfg.Bean");
			return collection(fromBean);
		}
	}

	@Test
	void configComesFromItsBeanElseFromTheStore() {
		{
			List<String> storeLookups = new ArrayList<>();
			CefConfigManager manager = new CefConfigManager() {
				protected String getConfigFilePath() {
					return "";
				}

				protected String getConfigType() {
					return "TEST";
				}

				// Each store lookup is recorded, and a new config carrying the requested id is
				// returned.
				protected CefConfig getCefConfigByDb(String configId) {
					storeLookups.add(configId);
					CefConfig config = new CefConfig();
					config.setID(configId);
					return config;
				}
			};
			assertSame(fromBean, manager.getCefConfigById("cfg.Bean"));
			assertEquals("cfg.Other", manager.getCefConfigById("cfg.Other").getID());
			// Only the id no bean provides reaches the store; "cfg.Bean" never does.
			assertEquals(List.of("cfg.Other"), storeLookups);
		}
		assertEquals(String.class, CefConfigUtils.getType("", "java.lang.String"));
		assertThrows(RuntimeException.class, () -> CefConfigUtils.getType("", "no.such.Type"));
	}

	private static ICefConfigCollection collection(CefConfig config) {
		return new ICefConfigCollection() {
			public ArrayList<CefConfig> getConfigs() {
				// A new list is built on each call, holding the single config.
				return new ArrayList<>(List.of(config));
			}

			public ArrayList<CefExtendConfig> getExtendConfigs() {
				return new ArrayList<>();
			}

			public String getConfigType() {
				return "TEST";
			}
		};
	}
}
