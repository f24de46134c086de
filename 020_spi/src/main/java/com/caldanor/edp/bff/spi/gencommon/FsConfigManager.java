/*
 * Supplies the BFF runtime configuration to the shared config manager. It names the file
 * "fs_runtime.json" and the config type "BFF", and it resolves database-backed configs through the
 * view-object extend-info service found in the Spring context. A lookup by configId that misses is
 * retried with only the part after the last dot. A config is returned only for generation-mode
 * projects.
 */
package com.caldanor.edp.bff.spi.gencommon;

import com.caldanor.edp.cef.entity.config.CefConfig;
import com.caldanor.edp.cef.gencommon.config.CefConfigManager;
import com.caldanor.edp.formserver.viewmodel.extendinfo.api.GspVoExtendInfoService;
import com.caldanor.edp.formserver.viewmodel.extendinfo.entity.GspVoExtendInfo;
import com.caldanor.edp.lcm.metadata.api.entity.ProcessMode;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

public class FsConfigManager extends CefConfigManager {
    private static FsConfigManager instance;
    /**
     * Lazily creates the single shared instance; synchronized so concurrent first calls cannot
     * build two instances.
     */
    public static synchronized FsConfigManager getInstance(){
        if(instance==null)
            instance=new FsConfigManager();
        return instance;
    }

    @Override
    protected String getConfigFilePath() {
        return "fs_runtime.json";
    }

    @Override
    protected String getConfigType() {
        return "BFF";
    }

    @Override
    protected CefConfig getCefConfigByDb(String configId)
    {
        GspVoExtendInfoService gspVoExtendInfoService= SpringBeanUtils.getBean(GspVoExtendInfoService.class);
        GspVoExtendInfo voExisting = gspVoExtendInfoService.getVoExtendInfoByConfigId(configId);
        if (voExisting == null)
        {
            // A miss on the full id falls back to its last segment, e.g. "a.b.Order" is retried as
            // "Order"; an id with no dot, or a leading dot only, is not retried.
            int shortIndex = configId.lastIndexOf(".");
            if (shortIndex > 0)
            {
                configId = configId.substring(shortIndex + 1);
                voExisting=gspVoExtendInfoService.getVoExtendInfoByConfigId(configId);
            }

        }
        if(voExisting!=null){
            // A record that exists but lacks collection info, has an empty or null config ID, or
            // is not of generation project type yields null rather than an exception.
            if (voExisting.getVoConfigCollectionInfo()==null||
                    voExisting.getVoConfigCollectionInfo().getConfig().getID()==null|| voExisting.getVoConfigCollectionInfo().getConfig().getID().isEmpty()
                    || ProcessMode.generation!= voExisting.getVoConfigCollectionInfo().getProjectType())
                return  null;
            else
             return voExisting.getVoConfigCollectionInfo().getConfig();
        }else {
            // Reached only when neither lookup finds a record; if the fallback ran, the message
            // carries the shortened id.
            throw new RuntimeException("获取不到config信息：" + "configID：" + configId);
        }
    }



}
