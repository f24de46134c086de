/*
 * Holds what every VO action of one FSManager reads: the VO metadata, the mapped BE's LCP, a root
 * property mapper built from the VO main node and the BE, and a field convertor over that mapper.
 * executeAction hands this context to the action's deal method; one overload also saves the LCP
 * afterwards. The LCP map and the source-config list each get one entry, keyed by the BE id, in
 * the constructor. The data and change convertors are created anew on each call, while the filter
 * and default-value convertors are one shared object.
 */
package com.caldanor.edp.bff.core.manager;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bff.api.dataprocessor.IChangeConvertor;
import com.caldanor.edp.bff.api.dataprocessor.IDataConvertor;
import com.caldanor.edp.bff.api.dataprocessor.IDefaultValueConvertor;
import com.caldanor.edp.bff.api.dataprocessor.IEntityPropertyMapper;
import com.caldanor.edp.bff.api.dataprocessor.IFilterFieldConvertor;
import com.caldanor.edp.bff.api.extend.IBffManagerExtend;
import com.caldanor.edp.bff.api.manager.IFSAction;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.SourceConfig;
import com.caldanor.edp.bff.api.manager.SourceType;
import com.caldanor.edp.bff.api.manager.assembler.IAssemblerManager;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.resourceInfo.ModelResInfo;
import com.caldanor.edp.commonmodel.engine.core.data.EngineChildData;
import com.caldanor.edp.commonmodel.engine.core.data.EngineRootData;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the actions of one VO manager share: the VO's metadata, the LCP of the BE it maps, the
 * mapping between them and the built-in assemblers.
 */
public class FSManagerContext implements IFSManagerContext {
	/**
	 * The owning manager; getModelResourceInfo calls back into it.
	 */
	private final IFSManager bffManager;
	private final GspViewModel viewModel;
	private final IStandardLcp lcp;
	private final VoEntityPropertyMapper rootMapper;
	private final VoFieldConvertor fieldConvertor;
	private final IAssemblerManager assemblerManager = new FSAssemblerManager();
	private final HashMap<String, IStandardLcp> lcps = new HashMap<>();
	private final ArrayList<SourceConfig> sourceConfigs = new ArrayList<>();
	private final List<IBffManagerExtend> extList = new ArrayList<>();
	/**
	 * Starts as the VO metadata id; FSManager.connect and each stack entry read it, and setVoId
	 * changes it.
	 */
	private String voId;
	private boolean useAuth = true;

	FSManagerContext(IFSManager bffManager, GspViewModel viewModel, IGspCommonModel be, IStandardLcp lcp) {
		this.bffManager = bffManager;
		this.viewModel = viewModel;
		this.voId = viewModel.getID();
		this.lcp = lcp;
		// The main node is cast to GspViewObject, and every other node's mapper is reached from
		// this root mapper.
		this.rootMapper = new VoEntityPropertyMapper((GspViewObject) viewModel.getMainObject(), be);
		this.fieldConvertor = new VoFieldConvertor(rootMapper);
		// The BE is the one and only source: its LCP is keyed by the BE id and described by a
		// single Be-type config.
		lcps.put(be.getID(), lcp);
		SourceConfig config = new SourceConfig();
		config.setSourceConfigId(be.getID());
		config.setSourceType(SourceType.Be);
		sourceConfigs.add(config);
	}

	GspViewModel getViewModel() {
		return viewModel;
	}

	@Override
	public IFSManager getBffManager() {
		return bffManager;
	}

	@Override
	public SourceType getMainSourceType() {
		return SourceType.Be;
	}

	@Override
	public IAssemblerManager getAssemblerManager() {
		return assemblerManager;
	}

	@Override
	public boolean getIsBeforeSaving() {
		return false;
	}

	@Override
	public IStandardLcp getLcp() {
		return lcp;
	}

	@Override
	public IEntityPropertyMapper getRootEntityPropertyMapper() {
		return rootMapper;
	}

	@Override
	public IDataConvertor getDataConvertor() {
		// A new VoDataConvertor is made on each call, over the same root mapper.
		return new VoDataConvertor(rootMapper);
	}

	@Override
	public IFilterFieldConvertor getFilterConvertor() {
		return fieldConvertor;
	}

	@Override
	public IDefaultValueConvertor getDefaultValueConvertor() {
		// The same object serves as both the filter convertor and the default-value convertor.
		return fieldConvertor;
	}

	@Override
	public HashMap<String, IStandardLcp> getLcps() {
		return lcps;
	}

	@Override
	public void setUseAuth(boolean value) {
		useAuth = value;
	}

	@Override
	public ArrayList<SourceConfig> getSourceConfigs() {
		return sourceConfigs;
	}

	@Override
	public IChangeConvertor getChangeConvertor() {
		return new VoChangeConvertor(this, rootMapper);
	}

	@Override
	public <TResult> TResult executeAction(IFSAction<TResult> action) {
		// Every action must extend AbstractFSAction; any other implementation fails here with
		// ClassCastException.
		return ((AbstractFSAction<TResult>) action).deal(this);
	}

	@Override
	public <TResult> TResult executeAction(IFSAction<TResult> action, String entityCode, String dataId, Map<String, Object> extendContext) {
		// The entity code, data id and extension context are ignored, and no save follows.
		return executeAction(action, entityCode, dataId, extendContext, false);
	}

	@Override
	public <TResult> TResult executeAction(IFSAction<TResult> action, String entityCode, String dataId, Map<String, Object> extendContext,
										   boolean needSave) {
		// The LCP is saved only after the action returns and only when needSave is set, so an
		// action that throws leaves nothing saved.
		TResult result = executeAction(action);
		if (needSave) {
			lcp.save();
		}
		return result;
	}

	@Override
	public void processResponse() {
		throw new UnsupportedOperationException("VO引擎不生成响应信息");
	}

	@Override
	public IEntityData createData() {
		return new EngineRootData(viewModel.getMainObject());
	}

	@Override
	public IEntityData createData(String voCode) {
		// A null, empty or main-node code gives root data.
		if (voCode == null || voCode.isEmpty() || voCode.equals(viewModel.getMainObject().getCode())) {
			return createData();
		}
		return new EngineChildData(findVoObject(voCode));
	}

	IGspCommonObject findVoObject(String voCode) {
		// An unknown code throws, naming the VO code and the missing node code.
		IGspCommonObject node = viewModel.findObjectByCode(voCode);
		if (node == null) {
			throw new RuntimeException("VO" + viewModel.getCode() + "没有节点" + voCode);
		}
		return node;
	}

	@Override
	public String getVMCodeFromBE(String beCode) {
		// Scans the nodes in list order and returns the first whose mapped BE object has that
		// code, or null if none does.
		for (IGspCommonObject node : viewModel.getAllObjectList()) {
			VoEntityPropertyMapper mapper = (VoEntityPropertyMapper) rootMapper.getMapperByVOCode(node.getCode());
			if (mapper.getBeObject().getCode().equals(beCode)) {
				return node.getCode();
			}
		}
		return null;
	}

	@Override
	public String getBECodeFromVM(String vmCode) {
		IEntityPropertyMapper mapper = rootMapper.getMapperByVOCode(vmCode);
		// A VO code without a mapper gives null.
		return mapper == null ? null : mapper.getBEInfo().getBEEntityCode();
	}

	@Override
	public String getVoId() {
		return voId;
	}

	@Override
	public void setVoId(String voId) {
		this.voId = voId;
	}

	@Override
	public ICefData getVariableData() {
		return lcp.getVariables();
	}

	@Override
	public IChangeDetail getVariableInnerChange() {
		return null;
	}

	/** The VO node code that a front-end key names, ignoring case. */
	@Override
	public String getVoCode(String key) {
		// Matches ignoring case and returns the first hit: "items" gives "Items". A key that
		// matches no node is returned unchanged.
		for (IGspCommonObject node : viewModel.getAllObjectList()) {
			if (node.getCode().equalsIgnoreCase(key)) {
				return node.getCode();
			}
		}
		return key;
	}

	@Override
	public ModelResInfo getModelResourceInfo() {
		// Delegates to the manager, which builds the information on first use.
		return bffManager.getModelInfo();
	}

	@Override
	public String getEntityI18NName(String behfullId) {
		throw new UnsupportedOperationException("VO引擎没有国际化资源");
	}

	@Override
	public String getPropertyI18NName(String behfullId, String property) {
		throw new UnsupportedOperationException("VO引擎没有国际化资源");
	}

	@Override
	public String getRefPropertyI18NName(String behfullId, String property, String feildProperty) {
		throw new UnsupportedOperationException("VO引擎没有国际化资源");
	}

	@Override
	public String getEnumValueI18NDisplayName(String behfullId, String property, String enumValue) {
		throw new UnsupportedOperationException("VO引擎没有国际化资源");
	}

	@Override
	public String getUniqueConstraintMessage(String behfullId, String ucErrorCodeKey) {
		throw new UnsupportedOperationException("VO引擎没有国际化资源");
	}

	@Override
	public List<IBffManagerExtend> getExtList() {
		return extList;
	}
}
