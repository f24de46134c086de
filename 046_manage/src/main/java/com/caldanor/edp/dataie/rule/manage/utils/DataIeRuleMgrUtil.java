/*
 * Fills in a rule-management DTO from the rule JSON held in its content field, stamps it with the
 * user, time and language from the CAF context, and copies it into a DataIeRuleMgr entity.
 * resolveAddData or resolveUpdateData runs before mappingValue; both re-serialize the rule, so the
 * stored JSON carries the same audit values as the DTO. The remaining methods inspect a
 * deserialized rule: whether it writes to the database, whether its first model's main object has
 * children, and whether two rules use compatible file types. No state is kept between calls.
 */
package com.caldanor.edp.dataie.rule.manage.utils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.common.FileType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.model.DataExchangeObject;
import com.caldanor.edp.dataie.entity.step.common.FileInputStep;
import com.caldanor.edp.dataie.entity.step.common.FileOutputStep;
import com.caldanor.edp.dataie.manager.DataIESerializer;
import com.caldanor.edp.dataie.rule.manage.domain.DataIeRuleMgr;
import com.caldanor.edp.dataie.rule.manage.domain.RuleType;
import com.caldanor.edp.dataie.rule.manage.dto.DataIeRuleMgrDto;
import com.caldanor.edp.dxc.common.exception.DipCommonException;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.text.ParseException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * 规则管理工具类
 */
public class DataIeRuleMgrUtil {

    //region dto的外部参数验证
    public static void validateRule(DataIeRuleMgrDto dataIeRuleMgrDto)
    {
    }
    //endregion

    //region 其他基础方法
    public static boolean isNullOrEmpty(Object object) {
        // Null, and any value whose text form is empty, count as empty; a Boolean or Date never
        // renders as empty text, so for those only null counts.
        if (object == null) {
            return true;
        }
        if (object.toString().isEmpty()) {
            return true;
        }
        return false;
    }

    // 获取当前时间，类型java.util.date
    public static Date getNowTime()
    {
        // 通过CAF上下文获取服务器时间
        LocalDateTime localDate = CAFContext.current.getCurrentDateTime().toLocalDateTime();
        //LocalDateTime转Instent
        ZoneId zone = ZoneId.systemDefault();
        // The CAF server time comes as a zone-less LocalDateTime and is pinned to the JVM default
        // zone to get the instant; each call reads the clock again, so several calls in one method
        // can differ slightly.
        Instant instant = localDate.atZone(zone).toInstant();
        //Instent转Date
        return Date.from(instant);
    }

    // 获取当前登录用户
    public static String getUser()
    {
        // 通过CAF上下文获取当前用户
        return CAFContext.current.getUserId();
    }

    // 获取客户端语言
    public static String getLanguage()
    {
        return CAFContext.current.getLanguage();
    }
    //endregion

    //region 处理对应对象的其他值

    /***
     *新增方法后，需要将DataIeRuleMgrDto中额外的数据、content的数据取出并赋值给DataImportExportRule
     */
    public static void resolveAddData(DataIeRuleMgrDto dataIeRuleMgrDto) {
        try {
            // Content is required because every derived field comes from the rule JSON; this
            // exception is raised inside the try, so the catch below rewraps it as
            // GSP_DIP_IE_8011.
            if (isNullOrEmpty(dataIeRuleMgrDto.getContent())) {
                throw new DipCommonException("GSP_DIP_IE_8012", null, ExceptionLevel.Error, true);
            }
            // A parse failure surfaces as GSP_DIP_IE_8014 and is then wrapped again by the catch
            // below.
            DataImportExportRule dataImportExportRule = deserializeDataImportExportRule(dataIeRuleMgrDto.getContent());
            //Id
            if (isNullOrEmpty(dataIeRuleMgrDto.getId())) {
                // Values already set on the DTO win; only empty ones are taken from the rule JSON,
                // here and for code, name and business entity id.
                dataIeRuleMgrDto.setId(dataImportExportRule.getId());
            }
            //Code
            if (isNullOrEmpty(dataIeRuleMgrDto.getCode())) {
                dataIeRuleMgrDto.setCode(dataImportExportRule.getCode());
            }
            //name-必填-编号+名称
            if (isNullOrEmpty(dataIeRuleMgrDto.getName())) {
                dataIeRuleMgrDto.setName(dataImportExportRule.getName());
            }
            //bizEntityId 业务实体id
            if (isNullOrEmpty(dataIeRuleMgrDto.getBizEntityId())) {
                // Takes the source metadata id of the first model only, so the rule must contain
                // at least one model with a source.
                dataIeRuleMgrDto.setBizEntityId(dataImportExportRule.getModels().get(0).getSource().getSourceMetadataId());// 业务实体ID
            }
            // fileType 文件类型
            if (isNullOrEmpty(dataIeRuleMgrDto.getFileType())) {
            }
            // ruleType 规则类型
            if (isNullOrEmpty(dataIeRuleMgrDto.getRuleType())) {
                // Type 0 maps to import and 1 to export; any other value leaves the rule type
                // unset.
                if (dataImportExportRule.getType() == 0) {
                    dataIeRuleMgrDto.setRuleType(RuleType.DataImport);
                } else if (dataImportExportRule.getType() == 1) {
                    dataIeRuleMgrDto.setRuleType(RuleType.DataExport);
                }
            }
            // 创建人
            dataIeRuleMgrDto.setCreator(getUser());
            // 创建时间
            dataIeRuleMgrDto.setCreatedTime(getNowTime());
            // 最后修改人
            dataIeRuleMgrDto.setLastModifier(getUser());
            // 最后修改时间
            dataIeRuleMgrDto.setLastModifiedTime(getNowTime());

            //当前语言
            dataIeRuleMgrDto.setLanguage(getLanguage());
            //原始语言标识
            dataIeRuleMgrDto.setOriginalLanguage(getLanguage());

            // 创建人
            dataImportExportRule.setCreator(getUser());
            // 创建时间
            dataImportExportRule.setCreatedTime(getNowTime());
            // 最后修改人
            dataImportExportRule.setLastModifier(getUser());
            // 最后修改时间
            dataImportExportRule.setLastModifiedTime(getNowTime());

            // The rule received the same creator, modifier and times as the DTO above, so writing
            // it back into content keeps the stored JSON and the DTO's columns in agreement.
            dataIeRuleMgrDto.setContent(serializeDataImportExportRule(dataImportExportRule));
        } catch (Exception ex) {
            // Any failure, including the missing-content and parse errors above, reaches the
            // caller as GSP_DIP_IE_8011 with the original exception as its cause.
            throw new DipCommonException("GSP_DIP_IE_8011", ex, ExceptionLevel.Error, true);
        }
    }

    /***
     *编辑方法后，需要将DataIeRuleMgrDto中额外的数据、content的数据取出并赋值给DataImportExportRule
     */
    public static void resolveUpdateData(String id, DataIeRuleMgrDto dataIeRuleMgrDto) {
        try {
            if (!isNullOrEmpty(id)) {
                // A non-empty id argument overrides whatever id the body carried; an empty one
                // keeps the body's id.
                dataIeRuleMgrDto.setId(id);
            }
            if (isNullOrEmpty(dataIeRuleMgrDto.getContent())) {
                throw new DipCommonException("GSP_DIP_IE_8012", null, ExceptionLevel.Error, true);
            }
            // Unlike the add path, code and name are always overwritten from the rule JSON, and
            // creator, creation time and original language stay untouched; only modifier,
            // modification time and current language are refreshed.
            DataImportExportRule dataImportExportRule = deserializeDataImportExportRule(dataIeRuleMgrDto.getContent());
            //Code
            dataIeRuleMgrDto.setCode(dataImportExportRule.getCode());
            //name-必填-编号+名称
            dataIeRuleMgrDto.setName(dataImportExportRule.getName());

            // 最后修改人
            dataIeRuleMgrDto.setLastModifier(getUser());
            // 最后修改时间
            dataIeRuleMgrDto.setLastModifiedTime(getNowTime());

            //当前语言
            dataIeRuleMgrDto.setLanguage(getLanguage());

            // 最后修改人
            dataImportExportRule.setLastModifier(getUser());
            // 最后修改时间
            dataImportExportRule.setLastModifiedTime(getNowTime());
            // Re-serializing keeps the modifier and time in content equal to the DTO's; every
            // error here, missing content included, is wrapped as GSP_DIP_IE_8013.
            dataIeRuleMgrDto.setContent(serializeDataImportExportRule(dataImportExportRule));
        } catch (Exception ex) {
            throw new DipCommonException("GSP_DIP_IE_8013", ex, ExceptionLevel.Error, true);
        }
    }

    /***
     *拷贝对象的非空属性
     *
     */
    public static void copyNotNullProperties(Object source, Object target) {
        // Properties whose source value is null or has empty text go into the ignore list, so the
        // target keeps its current values for them. Example: a source with name "" and code "A1"
        // leaves the target's name as it was and sets its code to A1.
        BeanUtils.copyProperties(source, target, getNullField(source));
    }

    /***
     *将对象中为空的属性名存入数组
     *
     */
    private static String[] getNullField(Object target) {
        BeanWrapper beanWrapper = new BeanWrapperImpl(target);
        PropertyDescriptor[] propertyDescriptors = beanWrapper.getPropertyDescriptors();
        Set<String> notNullFieldSet = new HashSet<String>();
        if (propertyDescriptors.length > 0) {
            for (PropertyDescriptor p : propertyDescriptors) {
                String name = p.getName();
                // Each readable property is read through the wrapper; the names collected are the
                // ones to skip when copying, not the filled ones.
                Object value = beanWrapper.getPropertyValue(name);
                if (isNullOrEmpty(value)) {
                    notNullFieldSet.add(name);
                }
            }
        }
        // The array is sized from the set so toArray fills it in place; the order of the names
        // follows the HashSet.
        String[] notNullField = new String[notNullFieldSet.size()];
        return notNullFieldSet.toArray(notNullField);
    }

    /***
     *映射属性
     *
     */
    public static DataIeRuleMgr mappingValue(DataIeRuleMgrDto dataIeRuleMgrDto) {
        // The entity is new, so any field skipped below keeps the entity's own default rather than
        // an earlier value.
        DataIeRuleMgr dataIeRuleMgr = new DataIeRuleMgr();

        // The id is copied unconditionally, even when null; every other field is copied only when
        // isNullOrEmpty rejects it.
        dataIeRuleMgr.setId(dataIeRuleMgrDto.getId());

        if (!isNullOrEmpty(dataIeRuleMgrDto.getCode())) {
            dataIeRuleMgr.setCode(dataIeRuleMgrDto.getCode());
        }
        if (!isNullOrEmpty(dataIeRuleMgrDto.getName())) {
            dataIeRuleMgr.setName(dataIeRuleMgrDto.getName());
        }
        // A boolean's text is never empty, so this flag is copied whenever it is not null.
        if (!isNullOrEmpty(dataIeRuleMgrDto.isSysPreset())) {
            dataIeRuleMgr.setSysPreset(dataIeRuleMgrDto.isSysPreset());
        }
        if (!isNullOrEmpty(dataIeRuleMgrDto.getBizEntityId())) {
            dataIeRuleMgr.setBizEntityId(dataIeRuleMgrDto.getBizEntityId());
        }
        if (!isNullOrEmpty(dataIeRuleMgrDto.getBizObjectId())) {
            dataIeRuleMgr.setBizObjectId(dataIeRuleMgrDto.getBizObjectId());
        }
        if (!isNullOrEmpty(dataIeRuleMgrDto.getBizTypeId())) {
            dataIeRuleMgr.setBizTypeId(dataIeRuleMgrDto.getBizTypeId());
        }

        if (!isNullOrEmpty(dataIeRuleMgrDto.getCreator())) {
            dataIeRuleMgr.setCreator(dataIeRuleMgrDto.getCreator());
        }
        if (!isNullOrEmpty(dataIeRuleMgrDto.getCreatedTime())) {
            dataIeRuleMgr.setCreatedTime(dataIeRuleMgrDto.getCreatedTime());
        }
        if (!isNullOrEmpty(dataIeRuleMgrDto.getLastModifier())) {
            dataIeRuleMgr.setLastModifier(dataIeRuleMgrDto.getLastModifier());
        }
        if (!isNullOrEmpty(dataIeRuleMgrDto.getLastModifiedTime())) {
            dataIeRuleMgr.setLastModifiedTime(dataIeRuleMgrDto.getLastModifiedTime());
        }

        if (!isNullOrEmpty(dataIeRuleMgrDto.getFileType())) {
            dataIeRuleMgr.setFileType(dataIeRuleMgrDto.getFileType());
        }
        if (!isNullOrEmpty(dataIeRuleMgrDto.getRuleType())) {
            dataIeRuleMgr.setRuleType(dataIeRuleMgrDto.getRuleType());
        }

        if (!isNullOrEmpty(dataIeRuleMgrDto.getContent())) {
            dataIeRuleMgr.setContent(dataIeRuleMgrDto.getContent());
        }
        //当前语言
        if (!isNullOrEmpty(dataIeRuleMgrDto.getLanguage())) {
            dataIeRuleMgr.setLanguage(dataIeRuleMgrDto.getLanguage());
        }
        //原始语言标识
        if (!isNullOrEmpty(dataIeRuleMgrDto.getOriginalLanguage())) {
            dataIeRuleMgr.setOriginalLanguage(dataIeRuleMgrDto.getOriginalLanguage());
        }
        return dataIeRuleMgr;
    }
    //endregion

    //region json序列化和反序列化
    public static String serializeDataImportExportRule(DataImportExportRule rule) {
        DataIESerializer dataIeSerializer = new DataIESerializer();
        // The rule goes through the module serializer, and the tree comes back as compact JSON
        // text, the form stored in content and read by deserializeDataImportExportRule.
        JsonNode jsonNode = dataIeSerializer.Serialize(rule);
        return jsonNode.toString();
    }

    public static DataImportExportRule deserializeDataImportExportRule(String content) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            // Jackson only parses the text into a tree, and the DataImportExportRule constructor
            // builds the rule from it; read errors and the constructor's ParseException both
            // become GSP_DIP_IE_8014.
            JsonNode jsonNode = mapper.readTree(content);
            return new DataImportExportRule(jsonNode);
        } catch (IOException | ParseException ex) {
            throw new DipCommonException("GSP_DIP_IE_8014", ex, ExceptionLevel.Error, true);
        }
    }
    //endregion

    //region DataImportExportRule的数据合法性校验
    public static boolean isImportDb(DataImportExportRule rule) {
        boolean isImportDb = false;
        // True when at least one step, in any position, is a database update step; a rule with
        // none counts as not writing to the database.
        CommonStep commonStep = rule.getSteps().stream().filter(step -> step.getStepType() == IEStepType.DataBaseUpdate).findAny().orElse(null);
        if (commonStep != null) {
            isImportDb = true;
        }
        return isImportDb;
    }
    //endregion

    //region 其他因素
    public static void dbData2Dto(DataIeRuleMgr rule, DataIeRuleMgrDto dataIeRuleMgrDto) {
    }
    //endregion

    //region 获取数据是单对象还是主从结构的

    /**
     * 判断是否是单对象
     */
    public static boolean isSingleObj(DataImportExportRule rule) {
        DataExchangeObject mainObject = rule.getModels().get(0).getMainObject(); // 支持多模型，但是只取第一个模型的主对象进行判断
        // A null or empty child list means the main object has no detail objects, so the rule
        // counts as single-object; only the first model is checked, and it must exist.
        if (mainObject.getChildrenDeo() != null && mainObject.getChildrenDeo().size() > 0) {
            return false;
        }
        return true;
    }

    //判断导入导出的文件类型是否一致
    public static boolean checkFileType(DataImportExportRule rule, DataImportExportRule dataImpExpRule, RuleType ruleType) {
        String fileType1, fileType2;
        // Import rules are compared by their file extract steps, and every other rule type, null
        // included, by its file update steps; both rules must contain such a step of the matching
        // input or output class.
        if (ruleType == RuleType.DataImport) {
            CommonStep eStep = rule.getSteps().stream().filter(step -> step.getStepType() == IEStepType.FileExtract).findAny().orElse(null);
            FileInputStep fileInputStep = (FileInputStep) eStep;
            fileType1 = fileInputStep.getType().toString();
            CommonStep cStep = dataImpExpRule.getSteps().stream().filter(step -> step.getStepType() == IEStepType.FileExtract).findAny().orElse(null);
            FileInputStep fInputStep = (FileInputStep) cStep;
            fileType2 = fInputStep.getType().toString();
        } else {
            CommonStep eStep = rule.getSteps().stream().filter(step -> step.getStepType() == IEStepType.FileUpdate).findAny().orElse(null);
            FileOutputStep fileOutputStep = (FileOutputStep) eStep;
            fileType1 = fileOutputStep.getType().toString();
            CommonStep cStep = dataImpExpRule.getSteps().stream().filter(step -> step.getStepType() == IEStepType.FileUpdate).findAny().orElse(null);
            FileOutputStep fOutputStep = (FileOutputStep) cStep;
            fileType2 = fOutputStep.getType().toString();
        }
        // 类型不同时，只有Excel与WPS之间视为一致
        if (!fileType1.equals(fileType2)) {
            // Different types pass only when both sides are Excel or WPS: Excel against WPS
            // returns true, and Excel against any other type returns false.
            if (!fileType1.equals(FileType.Excel.toString()) && !fileType1.equals(FileType.WPS.toString())) {
                return false;
            }
            if (!fileType2.equals(FileType.Excel.toString()) && !fileType2.equals(FileType.WPS.toString())) {
                return false;
            }
        }
        // Reached when the two type texts are equal or both belong to the Excel/WPS pair.
        return true;
    }
    //endregion

}
