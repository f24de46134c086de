/*
 * Implements rule management over a DAO of stored rule records, together with the metadata
 * runtime, bill category, business object, language and user configuration services, all fetched
 * from the Spring context in the constructor. Reads turn each stored record into a DTO through
 * dbData2Dto, which copies the record's non-null fields and then fills display names from deployed
 * metadata, bill categories and business objects. When a rule id must be resolved to a rule,
 * deployed metadata is tried first and the stored record's serialized content is the fallback.
 * Most failures are wrapped in DipCommonException with a per-operation code, so callers see that
 * exception with the original as its cause.
 */
package com.caldanor.edp.dataie.rule.manage.service;

import com.caldanor.edp.bcc.billcategory.api.BillCategoryService;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BillCategory;
import com.caldanor.edp.das.commonmodel.entity.GspCommonModel;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.rule.manage.dao.DataIeRuleMgrDao;
import com.caldanor.edp.dataie.rule.manage.domain.DataIeRuleMgr;
import com.caldanor.edp.dataie.rule.manage.domain.RuleType;
import com.caldanor.edp.dataie.rule.manage.dto.DataIeRuleMgrDto;
import com.caldanor.edp.dataie.rule.manage.dto.ExecuteResult;
import com.caldanor.edp.dataie.rule.manage.dto.RecordRule;
import com.caldanor.edp.dataie.rule.manage.utils.DataIeMetaDataUtil;
import com.caldanor.edp.dataie.rule.manage.utils.DataIeRuleMgrUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;

import io.iec.edp.caf.businessobject.api.entity.BusinessObjectEntity;
import io.iec.edp.caf.businessobject.api.service.BusinessObjectService;
import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.i18n.framework.api.language.ILanguageService;
import io.iec.edp.caf.userprofileconfig.api.data.UserConfigSetting;
import io.iec.edp.caf.userprofileconfig.api.manager.UserConfigService;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.hibernate.persister.entity.PersistersContext;

public class DataIeRuleMgrServiceImpl implements DataIeRuleMgrService {
    private DataIeRuleMgrDao dataIeRuleMgrDao;
    private BillCategoryService billCategoryService;
    private BusinessObjectService bizObjectService;
    private ILanguageService iLanguageService;
    private UserConfigService userConfigService;

    private MetadataRTService rtService;

    /**
     * Every collaborator is looked up once here, so the Spring context must already be available
     * when this class is instantiated with new.
     */
    public DataIeRuleMgrServiceImpl() {
        this.dataIeRuleMgrDao = SpringBeanUtils.getBean(DataIeRuleMgrDao.class);
        this.billCategoryService = SpringBeanUtils.getBean(BillCategoryService.class);
        this.bizObjectService = SpringBeanUtils.getBean(BusinessObjectService.class);
        this.iLanguageService = SpringBeanUtils.getBean(ILanguageService.class);
        this.userConfigService = SpringBeanUtils.getBean(UserConfigService.class);
        rtService = SpringBeanUtils.getBean(MetadataRTService.class);
    }

    @Override
    public List<DataIeRuleMgrDto> getAllDataIeRules() {
        List<DataIeRuleMgrDto> ruleMgrDtoList = new ArrayList<>();
        try {
            List<DataIeRuleMgr> ruleMgrList = dataIeRuleMgrDao.findAll();
            if (ruleMgrList.size() > 0) {
                for (DataIeRuleMgr rule : ruleMgrList) {
                    // 跳过没有内容的规则
                    if(rule.getContent() == null){
                        continue;
                    }
                    DataIeRuleMgrDto dataIeRuleMgrDto = new DataIeRuleMgrDto();

                    // dbData2Dto throws instead of returning false, so one record that cannot be
                    // enriched aborts the whole listing: its 8015 exception is caught below and
                    // rewrapped as 8002.
                    dbData2Dto(rule, dataIeRuleMgrDto);
                    ruleMgrDtoList.add(dataIeRuleMgrDto);
                }
            }

            return ruleMgrDtoList;
        } catch (Exception e) {
            throw new DipCommonException("GSP_DIP_IE_8002", e, ExceptionLevel.Error, true);
        }
    }

    /**
     * Fills the given DTO in place and returns true whenever it returns normally; any failure,
     * including a failed cast or lookup, is thrown as 8015 carrying the record id.
     */
    private boolean dbData2Dto(DataIeRuleMgr rule, DataIeRuleMgrDto dataIeRuleMgrDto) {
        try {
            DataIeRuleMgrUtil.copyNotNullProperties(rule, dataIeRuleMgrDto);

            // The lookup uses the business entity id that was just copied from the record; when
            // nothing is deployed for it, the name becomes the literal "undeployed" rather than
            // staying empty.
            GspMetadata metadata =rtService.getMetadata(dataIeRuleMgrDto.getBizEntityId());
            if (metadata == null){
                dataIeRuleMgrDto.setBizEntityName("undeployed");
            }
            else {
                // The cast assumes the deployed content is a GspCommonModel; any other content
                // type fails here and is reported as 8015.
                GspCommonModel bizEntity = (GspCommonModel)metadata.getContent();
                dataIeRuleMgrDto.setBizEntityName(bizEntity.getName());
            }
            BillCategory businessType;
            String bizTypeName, bizTypeHierarchyPath;
            // A null or empty bizTypeId skips the bill category lookup, and an unknown category is
            // treated the same way, so in both cases the name and hierarchy path are set to empty
            // strings rather than left unset.
            if (DataIeRuleMgrUtil.isNullOrEmpty(dataIeRuleMgrDto.getBizTypeId())) {
                bizTypeName = "";
                bizTypeHierarchyPath = "";
            } else {
                businessType = billCategoryService.getBillCategory(dataIeRuleMgrDto.getBizTypeId());
                bizTypeName = businessType == null ? "" : businessType.getName();
                bizTypeHierarchyPath = businessType == null ? "" : businessType.getHierarchyPath();
            }
            dataIeRuleMgrDto.setBizTypeName(bizTypeName);
            dataIeRuleMgrDto.setBizTypeHierarchyPath(bizTypeHierarchyPath);
            // A business object that cannot be found yields an empty name, like the bill category
            // case above.
            BusinessObjectEntity bizObjectEntity = bizObjectService.getBusinessObject(dataIeRuleMgrDto.getBizObjectId());
            String bizObjectName = bizObjectEntity == null ? "" : bizObjectEntity.getName();
            dataIeRuleMgrDto.setBizObjectName(bizObjectName);
            return true;
        } catch (Exception e) {
            throw new DipCommonException("GSP_DIP_IE_8015", new String[] { rule.getId() }, e, ExceptionLevel.Error, true);
        }
    }

    @Override
    public DataIeRuleMgrDto getDataIeRuleById(String id) {
        // An id with no stored record returns this empty DTO rather than null or an error.
        DataIeRuleMgrDto dataIeRuleMgrDto = new DataIeRuleMgrDto();
        try {
            Optional<DataIeRuleMgr> dataIeRuleMgrOptional = dataIeRuleMgrDao.findById(id);
            if (dataIeRuleMgrOptional.isPresent()) {
                dbData2Dto(dataIeRuleMgrOptional.get(), dataIeRuleMgrDto);
            }

            return dataIeRuleMgrDto;
        } catch (Exception e) {
            throw new DipCommonException("GSP_DIP_IE_8004", new String[]{id}, e, ExceptionLevel.Error, true);
        }
    }

    @Override
    public RecordRule getRecordRule(String ruleId, RuleType ruleType) {

        RecordRule recordRule = new RecordRule();
        try {
            List<String> keys =new ArrayList<>();
            // The key pair is the rule-type tag plus the requested id, the same pair
            // updateConfigRule writes; for example a DataImport request for rule A reads keys
            // RecordRule_DataImport and A, and if the stored text is B, rule B is loaded.
            keys.add("RecordRule_" + ruleType.toString());
            keys.add(ruleId);
            UserConfigSetting setting = userConfigService.getUserConfig(DataIeRuleMgrUtil.getUser(), keys);
            if (setting != null && setting.getTextValue().length() > 0) {
                // From here on the remembered id replaces the requested one, so the lookups below
                // and any error message use it.
                ruleId = setting.getTextValue();
            }

            DataImportExportRule rule;
            GspMetadata dataIeMetadata =rtService.getMetadata(ruleId);
            if (dataIeMetadata != null){
                rule = (DataImportExportRule) dataIeMetadata.getContent();
            }
            else {
                Optional<DataIeRuleMgr> dataIeRuleMgrOptional = dataIeRuleMgrDao.findById(ruleId);
                if (!dataIeRuleMgrOptional.isPresent()) {
                    // Exceptions thrown inside this try, including this 8003, are caught below and
                    // rewrapped as 8004.
                    throw new DipCommonException("GSP_DIP_IE_8003", new String[]{ruleId}, null, ExceptionLevel.Error, true);
                }

                DataIeRuleMgr dataIeRuleMgr = dataIeRuleMgrOptional.get();
                if (dataIeRuleMgr.getContent() != null && !dataIeRuleMgr.getContent().isEmpty()) {
                    rule = DataIeRuleMgrUtil.deserializeDataImportExportRule(dataIeRuleMgr.getContent());
                }
                else {
                    throw new DipCommonException("GSP_DIP_IE_8003", new String[]{ruleId}, null, ExceptionLevel.Error, true);
                }
            }

            recordRule.setRuleId(rule.getId());
            recordRule.setRuleName(rule.getName());
            // The file type is derived from the loaded rule and the requested rule type rather
            // than being stored on the record.
            recordRule.setFileType(DataIeMetaDataUtil.getFileType(rule,ruleType));

            return recordRule;
        } catch (Exception e) {
            throw new DipCommonException("GSP_DIP_IE_8004", new String[]{ruleId}, e, ExceptionLevel.Error, true);
        }
    }

    @Override
    public ExecuteResult updateConfigRule(RecordRule recordRule) {

        ExecuteResult executeResult = new ExecuteResult();

        List<String> keys = new ArrayList<>();
        keys.add("RecordRule_" + recordRule.getRuleType().toString());
        keys.add(recordRule.getRuleId());

        // The value saved under the two keys is currentRuleId, so a later getRecordRule for ruleId
        // and this rule type resolves to currentRuleId.
        boolean success = userConfigService.addTextValue(DataIeRuleMgrUtil.getUser(), recordRule.getRuleType().toString(), keys, recordRule.getCurrentRuleId());
        if (!success) {
            throw new DipCommonException("GSP_DIP_IE_8016", null, ExceptionLevel.Error, true);
        }

        executeResult.setSuccess(true);
        executeResult.setMessage("updateConfigRule ok "+recordRule.getCurrentRuleId());
        return executeResult;
    }

    @Override
    public List<DataIeRuleMgrDto> getFilterRulesByRuleId(String id, RuleType ruleType) {
        List<DataIeRuleMgrDto> dataIeRuleMgrDtoList = new ArrayList<>();

        GspMetadata dataIeMetadata =rtService.getMetadata(id);
        if (dataIeMetadata != null){
            DataImportExportRule rule = (DataImportExportRule) dataIeMetadata.getContent();
            dataIeRuleMgrDtoList = filterRulesByCurrentRule(rule, ruleType);
        }
        else {
            Optional<DataIeRuleMgr> dataIeRuleMgrOptional = dataIeRuleMgrDao.findById(id);
            if (!dataIeRuleMgrOptional.isPresent()) {
                throw new DipCommonException("GSP_DIP_IE_8004", new String[]{id}, null, ExceptionLevel.Error, true);
            }

            DataIeRuleMgr dataIeRuleMgr = dataIeRuleMgrOptional.get();
            if (dataIeRuleMgr.getContent() != null && !dataIeRuleMgr.getContent().isEmpty()) {
                DataImportExportRule rule = DataIeRuleMgrUtil.deserializeDataImportExportRule(dataIeRuleMgr.getContent());
                dataIeRuleMgrDtoList = filterRulesByCurrentRule(rule, ruleType);
            }
        }

        return dataIeRuleMgrDtoList;
    }

    /**
     * Candidates are stored records of the same rule type whose business entity matches the source
     * metadata of the rule's first model. The rule's own record is added without further checks;
     * every other candidate must pass the file-type check and, for imports, the target checks
     * below.
     */
    private List<DataIeRuleMgrDto> filterRulesByCurrentRule(DataImportExportRule rule, RuleType ruleType) {
        List<DataIeRuleMgrDto> dataIeRuleMgrDtoList = new ArrayList<>();

        try {
            boolean currentRuleIsSingleObj = DataIeRuleMgrUtil.isSingleObj(rule);
            boolean currentRuleIsImportDb = DataIeRuleMgrUtil.isImportDb(rule);
            // Only the first model is compared; a rule whose model list is empty fails here and is
            // reported as 8008.
            String currentMainObjId = rule.getModels().get(0).getMainObject().getID();
            String bizEntityId = rule.getModels().get(0).getSource().getSourceMetadataId();

            List<DataIeRuleMgr> dataIeRuleMgrList = dataIeRuleMgrDao.findByRuleTypeAndBizEntityId(ruleType, bizEntityId);
            for (DataIeRuleMgr ruleMgr : dataIeRuleMgrList) {
                // 跳过没有内容的规则
                if (ruleMgr.getContent() != null && !ruleMgr.getContent().isEmpty()) {
                    DataIeRuleMgrDto dataIeRuleMgrDto = new DataIeRuleMgrDto();
                    // Matching is by id, so the current rule's own stored record is not
                    // deserialized or checked.
                    if (ruleMgr.getId().equals(rule.getId())) {
                        dbData2Dto(ruleMgr, dataIeRuleMgrDto);
                        dataIeRuleMgrDtoList.add(dataIeRuleMgrDto);
                    } else {
                        DataImportExportRule dataImpExpRule = DataIeRuleMgrUtil.deserializeDataImportExportRule(ruleMgr.getContent());
                        if (!DataIeRuleMgrUtil.checkFileType(rule, dataImpExpRule, ruleType)) {
                            continue;
                        }

                        // Export candidates skip the following checks, so for them only the file
                        // type decides.
                        if (ruleType == RuleType.DataImport) {
                            boolean isImportDb = DataIeRuleMgrUtil.isImportDb(dataImpExpRule);
                            // Example: when the current import rule writes to the database, a
                            // candidate that does not is skipped, and the reverse is skipped as
                            // well.
                            if (currentRuleIsImportDb != isImportDb) {
                                continue;
                            }

                            // Candidates that import to the database are kept without the object
                            // checks; the others must also agree on single-object mode and on the
                            // main object id of their first model.
                            if (!isImportDb) {
                                boolean isSingleObj = DataIeRuleMgrUtil.isSingleObj(dataImpExpRule);
                                if (currentRuleIsSingleObj != isSingleObj || !currentMainObjId.equals(dataImpExpRule.getModels().get(0).getMainObject().getID())) {
                                    continue;
                                }
                            }
                        }

                        dbData2Dto(ruleMgr, dataIeRuleMgrDto);
                        dataIeRuleMgrDtoList.add(dataIeRuleMgrDto);
                    }
                }
            }

            return dataIeRuleMgrDtoList;
        } catch (Exception e) {
            throw new DipCommonException("GSP_DIP_IE_8008", e, ExceptionLevel.Error, true);
        }
    }

    @Override
    public ExecuteResult updateDataIeRule(String id, DataIeRuleMgrDto dataIeRuleMgrDto) {
        ExecuteResult executeResult = new ExecuteResult();
        try {
            // The DTO is passed with the id to resolveUpdateData before mapping, so any changes
            // that call makes reach the saved entity.
            DataIeRuleMgrUtil.resolveUpdateData(id, dataIeRuleMgrDto);

            DataIeRuleMgr dataIeRuleMgr = DataIeRuleMgrUtil.mappingValue(dataIeRuleMgrDto);
            dataIeRuleMgrDao.save(dataIeRuleMgr);
        } catch (Exception e) {
            throw new DipCommonException("GSP_DIP_IE_8004", new String[]{id}, e, ExceptionLevel.Error, true);
        }

        executeResult.setSuccess(true);
        return executeResult;
    }

    @Override
    public ExecuteResult checkUpdateDataIeRule(String id, DataIeRuleMgrDto dataIeRuleMgrDto) {
        ExecuteResult executeResult = new ExecuteResult();

        try {
            Optional<DataIeRuleMgr> dataIeRuleMgrOptional = dataIeRuleMgrDao.findById(id);
            if (dataIeRuleMgrOptional.isPresent()) {
                DataIeRuleMgrUtil.resolveUpdateData(id, dataIeRuleMgrDto);

                DataIeRuleMgr dbData = dataIeRuleMgrOptional.get();
                // The copy runs from DTO to stored entity, the reverse direction of dbData2Dto, so
                // DTO fields left null keep their stored values.
                DataIeRuleMgrUtil.copyNotNullProperties(dataIeRuleMgrDto, dbData);

                dataIeRuleMgrDao.save(dbData);
                executeResult.setSuccess(true);
            } else {
                // The id argument is not passed on, so the new record takes whatever id the DTO
                // carries after resolveAddData.
                executeResult = this.addDataIeRule(dataIeRuleMgrDto);
            }

            return executeResult;
        } catch (Exception e) {
            throw new DipCommonException("GSP_DIP_IE_8004", new String[]{id}, e, ExceptionLevel.Error, true);
        }
    }

    @Override
    public ExecuteResult addDataIeRule(DataIeRuleMgrDto dataIeRuleMgrDto) {
        ExecuteResult executeResult = new ExecuteResult();
        try {
            // resolveAddData prepares the DTO before it is mapped to an entity; any failure up to
            // and including the save is reported as 8007.
            DataIeRuleMgrUtil.resolveAddData(dataIeRuleMgrDto);

            DataIeRuleMgr dataIeRuleMgr = DataIeRuleMgrUtil.mappingValue(dataIeRuleMgrDto);
            dataIeRuleMgrDao.save(dataIeRuleMgr);
        } catch (Exception e) {
            throw new DipCommonException("GSP_DIP_IE_8007", e, ExceptionLevel.Error, true);
        }

        executeResult.setSuccess(true);
        return executeResult;
    }

    @Override
    public ExecuteResult deleteDataIeRule(String id) {
        ExecuteResult executeResult = new ExecuteResult();
        try {
            // Errors raised by the DAO for this id are wrapped as 8005; otherwise success is
            // reported.
            dataIeRuleMgrDao.deleteById(id);
        } catch (Exception e) {
            throw new DipCommonException("GSP_DIP_IE_8005", new String[]{id}, e, ExceptionLevel.Error, true);
        }

        executeResult.setSuccess(true);
        return executeResult;
    }

    @Override
    public ExecuteResult updateContent4En(String id, DataIeRuleMgrDto dataIeRuleMgrDto) {
        try {
            // The "_en" suffix stays set while checkUpdateDataIeRule reads and saves through the
            // persistence layer, so that call works on the English-suffixed data.
            PersistersContext.setCurrentLangSuffix("_en");
            ExecuteResult executeResult = checkUpdateDataIeRule(id, dataIeRuleMgrDto);

            return executeResult;
        } catch (Exception e) {
            throw new DipCommonException("GSP_DIP_IE_8006", e, ExceptionLevel.Error, true);
        } finally {
            // Restoring the suffix from the language service in finally keeps later persistence
            // calls from inheriting "_en", even when the update throws.
            PersistersContext.setCurrentLangSuffix(this.iLanguageService.getFieldSuffix());
        }
    }
}
