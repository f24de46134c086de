package com.caldanor.edp.bef.engine.core.be;

import com.caldanor.edp.bef.api.be.IBusinessEntity;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.core.be.BEManager;
import com.caldanor.edp.bef.core.session.BefSession;
import com.caldanor.edp.bef.engine.api.IEngineBEService;
import com.caldanor.edp.bef.engine.common.GspBizEntityUtil;
import com.caldanor.edp.bef.engine.entity.serializer.EngineRootDataDeserializer;
import com.caldanor.edp.bef.engine.entity.serializer.EngineRootDataSerializer;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;
import com.caldanor.edp.bef.spi.entity.AbstractBizEntityDeSerializer;
import com.caldanor.edp.bef.spi.entity.AbstractBizEntitySerializer;
import com.caldanor.edp.cef.api.dataType.base.IAccessorCreator;
import com.caldanor.edp.cef.spi.entity.resourceInfo.ModelResInfo;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefModelResInfoImpl;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefChangeJsonDeserializer;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefChangeSerializer;
import com.caldanor.edp.cef.variable.api.data.IVariableData;

import java.util.Map;

/**
 * Manager for one business entity. Serializers, entities and accessors are created anew on every
 * call from the same metadata, so nothing is cached or shared between callers; only the resource
 * information is built once per manager.
 */
public class EngineBEManager extends BEManager implements IEngineBEService {
    private final GspBusinessEntity be;
    private CefModelResInfoImpl modelInfo;

    public EngineBEManager(GspBusinessEntity be) {
        this.be = be;
    }

    /** The session's variables of the entity start with the ones its metadata declares, at their defaults. */
    @Override
    public void attach(IStandardLcp lcp, String beType, String beId, BefSession session, Map<String, String> nodeRecord) {
        super.attach(lcp, beType, beId, session, nodeRecord);
        IVariableData variables = getVariables();
        be.getVariables().forEach((name, value) -> {
            if (!variables.getPropertyNames().contains(name)) {
                variables.setValue(name, value);
            }
        });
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

    /** Resource information built once from the metadata, configured under the entity's config id; the main node is its root. */
    @Override
    public ModelResInfo getModelInfo() {
        if (modelInfo == null) {
            modelInfo = new CefModelResInfoImpl("bef", be.getID(), be.getID(), be.getCode()) {
                @Override
                public String getConfigId() {
                    return be.getGeneratedConfigID();
                }
            };
            new EngineNodeResInfo(be.getMainObject(), modelInfo);
        }
        return modelInfo;
    }

    /** Runs the manager action of the entity's BizMgrActions that the code names, on this manager's context, and returns its result. */
    @Override
    public Object InvokeAction(String actionCode, Object... pars) {
        AbstractManagerAction<?> action = GspBizEntityUtil.instantiateMgrAction(be, actionCode, getBEManagerContext(), pars);
        action.execute();
        return action.getResult();
    }
}
