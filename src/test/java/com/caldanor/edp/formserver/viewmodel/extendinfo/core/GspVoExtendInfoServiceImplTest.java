/*
 * Saves one view object extend record through the service that Spring manages. It then reads the
 * record back by config id and by business entity source id, and finally deletes it by its own id.
 * The checks on the CefConfig id and the project type show that the nested config collection info
 * survives the save and the read.
 */
package com.caldanor.edp.formserver.viewmodel.extendinfo.core;

import com.caldanor.edp.cef.entity.config.CefConfig;
import com.caldanor.edp.formserver.viewmodel.extendinfo.api.GspVoExtendInfoService;
import com.caldanor.edp.formserver.viewmodel.extendinfo.entity.GspVoExtendInfo;
import com.caldanor.edp.formserver.viewmodel.extendinfo.entity.VoConfigCollectionInfo;
import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.lcm.metadata.api.entity.ProcessMode;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class,
        properties = {MetadataTestData.PROPERTIES_RT, MetadataTestData.PROPERTIES_PROJECT})
class GspVoExtendInfoServiceImplTest {
    @Test
    void voExtendInfoIsKeptWithItsConfigAsJson() {
        // The bean comes from the static Spring lookup, so the Spring Boot context declared on the
        // class must already be running.
        GspVoExtendInfoService service = SpringBeanUtils.getBean(GspVoExtendInfoService.class);
        GspVoExtendInfo info = new GspVoExtendInfo();
        info.setId("vo-ext-test");
        // The same config id is set here and on the CefConfig below, and getVoExtendInfoByConfigId
        // reads the record back by that id.
        info.setConfigId("cfg.vo-ext-test");
        info.setBeSourceId("be-ext-test");
        VoConfigCollectionInfo configInfo = new VoConfigCollectionInfo();
        configInfo.setConfig(new CefConfig());
        configInfo.getConfig().setID("cfg.vo-ext-test");
        configInfo.setProjectType(ProcessMode.generation);
        info.setVoConfigCollectionInfo(configInfo);
        service.saveGspVoExtendInfos(Collections.singletonList(info));

        GspVoExtendInfo read = service.getVoExtendInfoByConfigId("cfg.vo-ext-test");
        assertEquals("cfg.vo-ext-test", read.getVoConfigCollectionInfo().getConfig().getID());
        assertEquals(ProcessMode.generation, read.getVoConfigCollectionInfo().getProjectType());
        // getVoId returns a list for the source id, and its first entry must be the record saved
        // above.
        assertEquals("vo-ext-test", service.getVoId("be-ext-test").get(0).getId());
        // Removes the record by its own id, not by config id or source id.
        service.deleteVoExtendInfo("vo-ext-test");
    }
}
