/*
 * Loads the business entity metadata by id through the CustomizationService bean at construction
 * and registers it with EngineLcpFactory. From that metadata it then gives the StandardLcp base
 * the node record, the manager, the entity id and the type. Actions are forwarded to the
 * EngineBEManager.
 */
package com.caldanor.edp.bef.engine.core.lcp;

import com.caldanor.edp.bef.api.be.IBEManager;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.core.lcp.StandardLcp;
import com.caldanor.edp.bef.engine.api.IEngineStandardLcp;
import com.caldanor.edp.bef.engine.core.be.EngineBEManager;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class EngineStandardLcp extends StandardLcp implements IEngineStandardLcp {
    private GspBusinessEntity be;

    @Deprecated
    public EngineStandardLcp(String sessionId, String metadataId) {
        // The session id goes to the base constructor before the metadata is loaded.
        super(sessionId);
        initMetadata(metadataId);
    }


    public EngineStandardLcp(String metadataId) {
        initMetadata(metadataId);
    }


    /**
     * A null id, missing metadata or empty content each fail fast with NullPointerException.
     * Content that is not a GspBusinessEntity fails with ClassCastException.
     */
    private void initMetadata(String metadataId) {
        Objects.requireNonNull(metadataId, "metadataId");
        CustomizationService mdService = SpringBeanUtils.getBean(CustomizationService.class);
        GspMetadata metadata = mdService.getMetadata(metadataId);
        Objects.requireNonNull(metadata, "metadata:" + metadataId);
        be = (GspBusinessEntity) metadata.getContent();
        Objects.requireNonNull(be, "be");
        // Each entity is found by its own id. An extension shares its base's config id, so only a base is found by it,
        // which is looked up once per entity, when it is first noted under its own id.
        if (EngineLcpFactory.register(metadataId, metadataId) && mdService.getParentMdByExtMdId(metadataId, null) == null) {
            EngineLcpFactory.register(be.getGeneratedConfigID(), metadataId);
        }
    }

    @Override
    protected HashMap<String, String> getNodeRecord() {
        // Maps each node's code to its id. If two nodes share a code, the later one in the list
        // overwrites the earlier.
        ArrayList<IGspCommonObject> nodes = be.getAllObjectList();
        HashMap<String, String> map = new HashMap<>(nodes.size());
        for (IGspCommonObject node : nodes)
            map.put(node.getCode(), node.getID());
        return map;
    }

    @Override
    protected IBEManager createBEManager() {
        return new EngineBEManager(be);
    }

    @Override
    protected String getBEID() {
        return be.getID();
    }

    @Override
    protected String getBEType() {
        // The type is the generated config id, not the metadata id passed in.
        return be.getGeneratedConfigID();
    }

    @Override
    public Object InvokeAction(String actionCode, Object... pars) {
        return this.getEngineBEManager().InvokeAction(actionCode, pars);
    }

    private EngineBEManager getEngineBEManager() {
        // createBEManager here returns an EngineBEManager. If getBEManager yields any other kind,
        // this cast throws ClassCastException.
        return (EngineBEManager) getBEManager();
    }
}
