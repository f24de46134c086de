package com.caldanor.edp.bef.engine.core.be;

import com.caldanor.edp.bef.api.be.IBusinessEntity;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.core.be.BEManager;
import com.caldanor.edp.bef.engine.api.IEngineBEService;
import com.caldanor.edp.bef.engine.entity.serializer.EngineRootDataDeserializer;
import com.caldanor.edp.bef.engine.entity.serializer.EngineRootDataSerializer;
import com.caldanor.edp.bef.spi.entity.AbstractBizEntityDeSerializer;
import com.caldanor.edp.bef.spi.entity.AbstractBizEntitySerializer;
import com.caldanor.edp.cef.api.dataType.base.IAccessorCreator;
import com.caldanor.edp.cef.spi.entity.resourceInfo.ModelResInfo;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefModelResInfoImpl;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefChangeJsonDeserializer;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefChangeSerializer;

/**
 * Manager for one business entity. Serializers, entities and accessors are created anew on every
 * call from the same metadata, so nothing is cached or shared between callers.
 */
public class EngineBEManager extends BEManager implements IEngineBEService {
    private final GspBusinessEntity be;

    public EngineBEManager(GspBusinessEntity be) {
        this.be = be;
    }

    @Override
    protected AbstractCefChangeSerializer getChangeSerializer() {
        throw new RuntimeException();
    }

    @Override
    protected AbstractCefChangeJsonDeserializer getChangeDeserializer() {
        throw new RuntimeException();
    }

    @Override
    public AbstractBizEntitySerializer getDataSerialize() {
        return new EngineRootDataSerializer(be);
    }

    @Override
    public AbstractBizEntityDeSerializer getDataDeserizlier() {
        return new EngineRootDataDeserializer(be);
    }

    @Override
    protected IBusinessEntity createBusinessEntity(String id) {
        return new EngineBusinessEntity(be, id);
    }

    @Override
    public IAccessorCreator getAccessorCreator() {
        return new AccessorCreator(be);
    }

    /** The entity's metadata id; its nodes have no resource information. */
    @Override
    public ModelResInfo getModelInfo() {
        return new CefModelResInfoImpl(null, null, be.getID(), null);
    }

    @Override
    public Object InvokeAction(String actionCode, Object... pars) {
        throw new UnsupportedOperationException("未实现");
    }
}
