/*
 * Deserializes entity data for a BFF node and supplies its data manager lazily: the factory bean
 * is fetched from the application context on first use and builds the manager from the config id,
 * unless setManager has already injected one. Child deserializers receive the same manager through
 * buildChildConvertor.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.caldanor.edp.commonmodel.api.ICMManager;
import com.caldanor.edp.commonmodel.spi.AbstractEntityDataDeSerializer;

import io.iec.edp.caf.runtime.config.CefBeanUtil;

import java.util.List;

public abstract class AbstractBffEntityDeserConvertor extends AbstractEntityDataDeSerializer {
    private String configId;

    protected AbstractBffEntityDeserConvertor(String objectCode, boolean isRoot, String configId, List<AbstractEntitySerializerItem> serializers) {
        super(objectCode, isRoot, serializers);
        this.configId = configId;
    }

    /**
     * Looks the factory bean up once and reuses the cached field on later calls.
     */
    private IFSManagerFactory getFsMgrFactory() {
        if (fsMgrFactory == null)
            fsMgrFactory = CefBeanUtil.getAppCtx().getBean(IFSManagerFactory.class);
        return fsMgrFactory;
    }

    private IFSManagerFactory fsMgrFactory;

    protected ICMManager getCMManager() {
        if (manager == null)
            manager = getFsMgrFactory().getFSManager(configId);
        return manager;
    }

    private ICMManager manager;

    @Override
    public void setManager(ICMManager manager) {
        this.manager = manager;
        super.setManager(manager);
    }

    /**
     * Hands this node's manager, resolving it first if needed, to the child before returning the
     * child.
     */
    protected AbstractEntityDataDeSerializer buildChildConvertor(String childCode) {
        AbstractEntityDataDeSerializer childConvertor = getChildConvertor(childCode);
        childConvertor.setManager(getCMManager());
        return childConvertor;
    }
}
