/*
 * Static helpers that the event stream modules use to reach platform services. Each method looks
 * up a Spring bean or reads the current CAFContext, does one lookup or conversion, and rethrows
 * any failure as EventStreamRuntimeException with the CommonUtil error code. Session creation and
 * getLanguage both use getSimulateLoginInfo, and fall back to user admin and language zh-CHS when
 * no session settings are configured. Tenant-scoped calls such as getDbConnection read tenant and
 * app code from the thread's current context, so their answers depend on whatever session the
 * caller has set up beforehand, for example through createSession. getConsumerProperties breaks
 * the wrapping rule and throws a plain RuntimeException.
 */
package com.caldanor.edp.stream.common.utils;

import com.caldanor.edp.stream.common.config.ApplicationProperties;
import com.caldanor.edp.stream.common.config.StreamProperties;
import com.caldanor.edp.stream.common.entity.EventProperties;
import com.caldanor.edp.stream.common.entity.SimulateLoginInfo;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.core.session.CafSession;
import io.iec.edp.caf.core.session.ICafSessionService;
import io.iec.edp.caf.core.session.SessionType;
import io.iec.edp.caf.core.session.core.CAFSessionThreadHolder;
import io.iec.edp.caf.sumgr.api.IServiceUnitAware;
import io.iec.edp.caf.sumgr.api.entity.MsuType;
import io.iec.edp.caf.sumgr.api.entity.ServiceUnitInfo;
import io.iec.edp.caf.tenancy.api.ITenantService;
import io.iec.edp.caf.tenancy.api.entity.Tenant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.springframework.amqp.core.AcknowledgeMode;
import org.springframework.cloud.stream.binder.ConsumerProperties;
import org.springframework.cloud.stream.binder.rabbit.properties.RabbitConsumerProperties;

public class CommonUtil {
    /**
     * Returns the tenants the tenant service reports for the given language; a failed bean lookup
     * or service call becomes an EventStreamRuntimeException.
     */
    public static List<Tenant> getAllTenant(String language) {
        try {
            ITenantService tenantService = SpringBeanUtils.getBean(ITenantService.class);
            return tenantService.getAllTenants(language);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_CommonUtil_Error, "getAllTenant exception", e);
        }
    }

    public static void createSession(Tenant tenant) {
        try {
            // The tenant id is converted with Integer.valueOf, so an id that is not a valid
            // integer fails here and is reported as a createSession exception.
            createSession(Integer.valueOf(tenant.getId()));
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_CommonUtil_Error, "createSession exception", e);
        }
    }

    /**
     * Creates a backend session for the tenant with an empty attribute map and makes it the
     * current thread's session through CAFSessionThreadHolder.
     */
    public static void createSession(Integer tenantId) {
        try {
            String userId = "";
            String language = "";
            ICafSessionService service = SpringBeanUtils.getBean(ICafSessionService.class);
            SimulateLoginInfo simulateLoginInfo = getSimulateLoginInfo();
            // Without configured session settings the session runs as user admin in zh-CHS; with
            // them, their user and language are passed on as given, even if either is null.
            if (simulateLoginInfo == null) {
                userId = "admin";
                language = "zh-CHS";
            } else {
                userId = simulateLoginInfo.getUserId();
                language = simulateLoginInfo.getLanguage();
            }
            CafSession cafSession = service.create(tenantId, userId, language, new HashMap(), SessionType.backend);
            CAFSessionThreadHolder.setCurrentSession(cafSession);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_CommonUtil_Error, "createSession exception", e);
        }
    }

    public static String getDbConnection(String su) {
        try {
            ITenantService tenantService = SpringBeanUtils.getBean(ITenantService.class);
            // Tenant and app code come from the calling thread's current context, so between calls
            // on one thread only the service unit varies.
            return tenantService.getDBConnectionId(CAFContext.current.getTenantId(), CAFContext.current.getAppCode(), su);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_CommonUtil_Error, "getDbConnection exception", e);
        }
    }

    public static boolean compareDbConnection(String sourceSU, String targetSU) {
        try {
            boolean flag = false;
            String sourceDbConnection = getDbConnection(sourceSU);
            String targetDbConnection = getDbConnection(targetSU);
            // A missing connection id on either side counts as a match and the method answers
            // true.
            if (sourceDbConnection == null || targetDbConnection == null) {
                return true;
            } else {
                // Otherwise the ids must be equal strings: "db1" against "db1" gives true, "db1"
                // against "db2" gives false.
                if (sourceDbConnection.compareTo(targetDbConnection) == 0) {
                    flag = true;
                }

                return flag;
            }
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_CommonUtil_Error, "compareDbConnection exception", e);
        }
    }

    public static List<String> getEnabledServiceUnits() {
        List<String> serviceUnitList = new ArrayList();

        try {
            IServiceUnitAware aware = SpringBeanUtils.getBean(IServiceUnitAware.class);
            List<String> serviceUnits = aware.getEnabledServiceUnits();
            // Keeps the names of units that are in the enabled list and are not of type Common, in
            // the order getAllServiceUnits returns them; if either list is null or empty the
            // result is an empty list, never null.
            if (serviceUnits != null && serviceUnits.size() > 0) {
                List<ServiceUnitInfo> serviceUnitInfos = aware.getAllServiceUnits();
                if (serviceUnitInfos != null && serviceUnitInfos.size() > 0) {
                    Iterator iterator = serviceUnitInfos.iterator();

                    while(iterator.hasNext()) {
                        ServiceUnitInfo serviceUnitInfo = (ServiceUnitInfo)iterator.next();
                        if (serviceUnitInfo.getMsuType() != MsuType.Common && serviceUnits.contains(serviceUnitInfo.getName())) {
                            serviceUnitList.add(serviceUnitInfo.getName());
                        }
                    }
                }
            }

            return serviceUnitList;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_CommonUtil_Error, "getEnabledServiceUnits exception", e);
        }
    }

    public static String getEbsConfig() {
        try {
            String configPath = getEbsConfigPath();
            File file = new File(configPath);
            // The file is decoded as UTF-8 whatever the platform default is, and is read whole,
            // one char at a time, into a single string.
            try (FileReader fileReader = new FileReader(file);
                 Reader reader = new InputStreamReader(new FileInputStream(file), "utf-8")) {
                int ch = 0;
                StringBuffer sb = new StringBuffer();

                while((ch = reader.read()) != -1) {
                    sb.append((char)ch);
                }

                return sb.toString();
            }
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_CommonUtil_Error, "getEbsConfig exception", e);
        }
    }

    /**
     * Converts both slash styles in the runtime path to the platform separator and appends
     * config/platform/runtime/eb/ebsconfig.json; on Unix a runtime path "/opt/app" gives
     * "/opt/app/config/platform/runtime/eb/ebsconfig.json".
     */
    public static String getEbsConfigPath() {
        try {
            String runtimePath = CAFContext.current.getRuntimePath();
            if (runtimePath == null) {
                // This exception is caught by the catch below, so the caller receives it wrapped
                // once more as a getEbsConfigPath exception.
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_CommonUtil_Error, "runtimePath is null", new RuntimeException("runtimePath exception"));
            } else {
                String fileSeperator = File.separator;
                String configPath = runtimePath.replace("/", fileSeperator).replace("\\", fileSeperator);
                return configPath + fileSeperator + "config" + fileSeperator + "platform" + fileSeperator + "runtime" + fileSeperator + "eb" + fileSeperator + "ebsconfig.json";
            }
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_CommonUtil_Error, "getEbsConfigPath exception", e);
        }
    }

    /**
     * Returns the session settings held in StreamProperties; a null result means none are
     * configured, and createSession and getLanguage turn that into defaults.
     */
    public static SimulateLoginInfo getSimulateLoginInfo() {
        try {
            StreamProperties streamProperties = SpringBeanUtils.getBean(StreamProperties.class);
            return streamProperties.getSession();
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_CommonUtil_Error, "getSimulateLoginInfo exception", e);
        }
    }

    /**
     * Uses the same zh-CHS fallback as createSession, so the two agree on the language when no
     * session settings exist.
     */
    public static String getLanguage() {
        try {
            String language = "";
            SimulateLoginInfo simulateLoginInfo = getSimulateLoginInfo();
            if (simulateLoginInfo == null) {
                language = "zh-CHS";
            } else {
                language = simulateLoginInfo.getLanguage();
            }

            return language;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_CommonUtil_Error, "getLanguage exception", e);
        }
    }

    public static boolean isCompactVersion() {
        try {
            boolean flag = false;
            ApplicationProperties applicationProperties = SpringBeanUtils.getBean(ApplicationProperties.class);
            String edition = applicationProperties.getEdition();
            // The match is exact and case-sensitive: only the edition "Compact" returns true, and
            // null or any other value returns false.
            if (edition != null && edition.equals("Compact")) {
                flag = true;
            }

            return flag;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_CommonUtil_Error, "isCompactVersion exception", e);
        }
    }

    /**
     * Returns the context's current time minus the given number of minutes, cut to whole seconds
     * and expressed in the JVM default zone.
     */
    public static OffsetDateTime getBeforeCurrentDateTime(long minutes) {
        try {
            OffsetDateTime offsetDateTime = CAFContext.current.getCurrentDateTime();
            String DATE_TIME_SECOND_STRING = "yyyy-MM-dd HH:mm:ss";
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(DATE_TIME_SECOND_STRING);
            // The pattern drops the offset and fractional seconds, and the text is then parsed in
            // the context time's own offset.
            String result = dateTimeFormatter.format(offsetDateTime);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone(offsetDateTime.getOffset()));
            Date date = sdf.parse(result);
            // Works in whole epoch seconds: for a context time of 10:15:30.750 and minutes 5, the
            // parse gives 10:15:30, subtracting 300 seconds gives 10:10:30 at the same offset, and
            // that instant is returned. A negative minutes value moves the time forward.
            long time = date.getTime() / 1000L - minutes * 60L;
            date.setTime(time * 1000L);
            // This step does not change the instant; only the offset it is shown in switches to
            // the system default zone.
            return OffsetDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.StreamCommon_CommonUtil_Error, "getBeforeCurrentDateTime exception", e);
        }
    }

    /**
     * Builds the JSON for consumer binding settings: default ConsumerProperties plus Rabbit
     * extended properties with manual acknowledgement, so consumers bound with it must acknowledge
     * messages themselves.
     */
    public static String getConsumerProperties() {
        String properties = "";

        try {
            EventProperties eventProperties = new EventProperties();
            eventProperties.setConsumerProperties(new ConsumerProperties());
            RabbitConsumerProperties rabbitConsumerProperties = new RabbitConsumerProperties();
            rabbitConsumerProperties.setAcknowledgeMode(AcknowledgeMode.MANUAL);
            eventProperties.setExtendedProperties(rabbitConsumerProperties);
            properties = JSONSerializer.serialize(eventProperties);
            return properties;
        } catch (Exception e) {
            // Unlike the other helpers, a failure here comes out as a plain RuntimeException with
            // no event stream error code.
            throw new RuntimeException("Failed to get consumerProperties", e);
        }
    }
}
