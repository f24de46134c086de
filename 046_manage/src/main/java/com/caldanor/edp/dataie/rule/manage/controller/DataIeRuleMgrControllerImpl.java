/*
 * Implements the REST contract by checking ids and bodies, turning the ruleType string into a
 * RuleType, and passing rule work to DataIeRuleMgrServiceImpl. File and PDF calls go to
 * FileServiceUtil and PdfTemplateUtil, and metadata-derived calls go to DataIeMetaDataUtil. Every
 * input failure is thrown as DipCommonException with GSP_DIP_IE_8001, so callers cannot tell which
 * check failed. The controller keeps no request state beyond the two collaborators set in the
 * constructor.
 */
package com.caldanor.edp.dataie.rule.manage.controller;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.entity.GspCommonModel;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.tablerule.PdfInputRule;
import com.caldanor.edp.dataie.entity.tablerule.pdfrule.PdfElement;
import com.caldanor.edp.dataie.rule.manage.constant.ConstantStr;
import com.caldanor.edp.dataie.rule.manage.domain.FileInfo;
import com.caldanor.edp.dataie.rule.manage.domain.HelpFilterElement;
import com.caldanor.edp.dataie.rule.manage.domain.RuleType;
import com.caldanor.edp.dataie.rule.manage.dto.DataIeMetadataDto;
import com.caldanor.edp.dataie.rule.manage.dto.DataIeRuleMgrDto;
import com.caldanor.edp.dataie.rule.manage.dto.ExecuteResult;
import com.caldanor.edp.dataie.rule.manage.dto.RecordRule;
import com.caldanor.edp.dataie.rule.manage.dto.pdf.PdfBuildResult;
import com.caldanor.edp.dataie.rule.manage.dto.pdf.PdfInfo;
import com.caldanor.edp.dataie.rule.manage.service.DataIeRuleMgrService;
import com.caldanor.edp.dataie.rule.manage.service.DataIeRuleMgrServiceImpl;
import com.caldanor.edp.dataie.rule.manage.utils.DataIeMetaDataUtil;
import com.caldanor.edp.dataie.rule.manage.utils.FileServiceUtil;
import com.caldanor.edp.dataie.rule.manage.utils.PdfTemplateUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;

import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.i18n.framework.api.language.ILanguageService;

import java.util.ArrayList;
import java.util.List;

import org.apache.cxf.jaxrs.ext.multipart.Attachment;

public class DataIeRuleMgrControllerImpl implements DataIeRuleMgrController {

    /**
     * Created by the constructor for each controller instance rather than injected.
     */
    private DataIeRuleMgrService dataIeRuleMgrService;
    private ILanguageService languageService;

    public DataIeRuleMgrControllerImpl() {
        this.dataIeRuleMgrService = new DataIeRuleMgrServiceImpl();
        // Looked up eagerly, so constructing this class outside a running Spring context fails
        // here.
        languageService = SpringBeanUtils.getBean(ILanguageService.class);
    }

    @Override
    public ExecuteResult getAllDataIeRules() {
        // One response carries both the rule list and the languages currently enabled, so the
        // client needs no second call.
        return ExecuteResult.builder()
                .success(true)
                .dataIeRuleMgrDtos(dataIeRuleMgrService.getAllDataIeRules())
                .enabledLanguages(languageService.getEnabledLanguages())
                .build();
    }

    @Override
    public DataIeRuleMgrDto getDataIeRuleById(String id) {
        // Null and empty ids are stopped before the service; the same guard recurs in the other
        // id-taking methods.
        if (id == null || id.isEmpty()) {
            throw new DipCommonException(ConstantStr.GSP_DIP_IE_8001, null,
                    ExceptionLevel.Error, true);
        }
        return dataIeRuleMgrService.getDataIeRuleById(id);
    }

    @Override
    public RecordRule getRecordRule(String ruleId, String ruleType) {
        RuleType ruleTypeEnum;
        // Calling equals on the constant keeps a null ruleType from throwing: null, "0" or "2" all
        // become DataImport, and only "1" becomes DataExport.
        if (ConstantStr.ONE.equals(ruleType)) {
            ruleTypeEnum = RuleType.DataExport;
        } else {
            ruleTypeEnum = RuleType.DataImport;
        }
        return dataIeRuleMgrService.getRecordRule(ruleId, ruleTypeEnum);
    }

    @Override
    public ExecuteResult updateConfigRule(RecordRule recordRuleDto) {
        // Passed through with no null check, unlike add and checkUpdate.
        return dataIeRuleMgrService.updateConfigRule(recordRuleDto);
    }

    @Override
    public List<DataIeRuleMgrDto> getFilterRulesByRuleId(String id, String ruleType) {
        if (id == null || id.isEmpty()) {
            throw new DipCommonException(ConstantStr.GSP_DIP_IE_8001, null,
                    ExceptionLevel.Error, true);
        }
        RuleType ruleTypeEnum;
        // Same mapping as getRecordRule: "1" gives export, anything else gives import.
        if (ConstantStr.ONE.equals(ruleType)) {
            ruleTypeEnum = RuleType.DataExport;
        } else {
            ruleTypeEnum = RuleType.DataImport;
        }
        return dataIeRuleMgrService.getFilterRulesByRuleId(id, ruleTypeEnum);
    }

    @Override
    public ExecuteResult updateDataIeRule(String id, DataIeRuleMgrDto dataIeRuleMgr) {
        if (id == null || id.isEmpty()) {
            throw new DipCommonException(ConstantStr.GSP_DIP_IE_8001, null,
                    ExceptionLevel.Error, true);
        }
        return dataIeRuleMgrService.updateDataIeRule(id, dataIeRuleMgr);
    }

    @Override
    public ExecuteResult checkUpdateDataIeRule(String id, DataIeRuleMgrDto dataIeRuleMgr) {
        if (id == null || id.isEmpty()) {
            throw new DipCommonException(ConstantStr.GSP_DIP_IE_8001, null, ExceptionLevel.Error, true);
        }
        // A missing body reuses the code used for a missing id.
        if (dataIeRuleMgr == null) {
            throw new DipCommonException(ConstantStr.GSP_DIP_IE_8001, null,
                    ExceptionLevel.Error, true);
        }
        return dataIeRuleMgrService.checkUpdateDataIeRule(id, dataIeRuleMgr);
    }

    @Override
    public FileInfo pdfTemplateUpload(Attachment file) {
        // Storage and any checks on the upload are left entirely to FileServiceUtil.
        return FileServiceUtil.storeFile(file);
    }

    @Override
    public PdfBuildResult buildPdfTemplate(PdfInfo pdfInfo) {
        // The client-supplied path is resolved to the stored file, whose page information
        // PdfTemplateUtil then reads according to the rule.
        String filePath = FileServiceUtil.getFilePath(pdfInfo.getPath()).toString();
        PdfInputRule rule = pdfInfo.getPdfRule();
        List<PdfElement> elements = PdfTemplateUtil.readPadPageInfo(rule, filePath);
        PdfBuildResult pdfBuildResult = new PdfBuildResult();
        pdfBuildResult.setPdfElements(elements);
        // The result echoes the rule object it received, as it stands after readPadPageInfo,
        // beside the extracted elements.
        pdfBuildResult.setPdfInputRule(rule);
        return pdfBuildResult;
    }

    @Override
    public ExecuteResult addDataIeRule(DataIeRuleMgrDto dataIeRuleMgr) {
        if (dataIeRuleMgr == null) {
            throw new DipCommonException(ConstantStr.GSP_DIP_IE_8001, null,
                    ExceptionLevel.Error, true);
        }
        return dataIeRuleMgrService.addDataIeRule(dataIeRuleMgr);
    }

    @Override
    public ExecuteResult deleteDataIeRule(String id) {
        if (id == null || id.isEmpty()) {
            throw new DipCommonException(ConstantStr.GSP_DIP_IE_8001, null,
                    ExceptionLevel.Error, true);
        }
        return dataIeRuleMgrService.deleteDataIeRule(id);
    }

    @Override
    public DataExchangeModel buildDataIeModel(DataIeMetadataDto dataIeMetadataDto) {
        // Two steps: the DTO is turned into GspMetadata, then an exchange model is built from it
        // for the requested rule type.
        GspMetadata metadata = DataIeMetaDataUtil.dto2Metadata(dataIeMetadataDto.getMetadataDto());
        return DataIeMetaDataUtil.buildDataExchangeModel(metadata, dataIeMetadataDto.getRuleType());
    }

    @Override
    public List<HelpFilterElement> buildFilterElements(String metadataId) {
        // The content is cast to GspCommonModel, so metadata holding any other content type fails
        // here with ClassCastException.
        GspCommonModel cm = (GspCommonModel) DataIeMetaDataUtil.getMetaData(metadataId).getContent();
        ArrayList<IGspCommonElement> elements = cm.getAllObjectElementList();
        List<HelpFilterElement> helpFilterElements = new ArrayList<>();
        for (IGspCommonElement item : elements) {
            // A UDT element with more than one child is replaced by its children; a UDT with one
            // child or a null child list is listed as itself. Example: a UDT with children A and B
            // yields entries A and B, not the parent.
            if (item.getIsUdt() && item.getChildElements() != null && item.getChildElements().size() > 1) {//udt
                for (IGspCommonField childEle : item.getChildElements()) {
                    HelpFilterElement filterElement = new HelpFilterElement(childEle.getName(), childEle.getLabelID());
                    helpFilterElements.add(filterElement);
                }
            } else {//其他
                HelpFilterElement filterElement = new HelpFilterElement(item.getName(), item.getLabelID());
                helpFilterElements.add(filterElement);
            }
        }
        return helpFilterElements;
    }

    @Override
    public ExecuteResult updateContent4En(String metadataCode, DataIeRuleMgrDto dataIeRuleMgrDto) {
        // metadataCode comes from the path segment named id and is forwarded unchecked.
        return dataIeRuleMgrService.updateContent4En(metadataCode, dataIeRuleMgrDto);
    }
}
