/*
 * JAX-RS contract for managing data import and export rules, served under the path prefix
 * registered in AutoConfiguration. Every call takes and returns JSON except the PDF upload, which
 * takes multipart form data. Operations fall into three groups: create, read, update and delete of
 * rules by id; record-rule and filter-rule lookups chosen by a ruleType query string; and helpers
 * that store and parse a PDF template or build an exchange model and filter elements from
 * metadata. A PDF template is uploaded first and then built.
 */
package com.caldanor.edp.dataie.rule.manage.controller;

import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.rule.manage.domain.FileInfo;
import com.caldanor.edp.dataie.rule.manage.domain.HelpFilterElement;
import com.caldanor.edp.dataie.rule.manage.dto.DataIeMetadataDto;
import com.caldanor.edp.dataie.rule.manage.dto.DataIeRuleMgrDto;
import com.caldanor.edp.dataie.rule.manage.dto.ExecuteResult;
import com.caldanor.edp.dataie.rule.manage.dto.RecordRule;
import com.caldanor.edp.dataie.rule.manage.dto.pdf.PdfBuildResult;
import com.caldanor.edp.dataie.rule.manage.dto.pdf.PdfInfo;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.apache.cxf.jaxrs.ext.multipart.Attachment;
import org.apache.cxf.jaxrs.ext.multipart.Multipart;
import org.springframework.web.bind.annotation.RequestBody;

@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public interface DataIeRuleMgrController {

    @Path("/getAll")
    @GET
    ExecuteResult getAllDataIeRules();

    @Path("/get/{id}")
    @GET
    DataIeRuleMgrDto getDataIeRuleById(@PathParam("id") String id);

    /**
     * ruleType is a raw string; the implementation reads "1" as export and any other value, or an
     * absent one, as import.
     */
    @Path("/getRecordRule/{ruleId}")
    @GET
    RecordRule getRecordRule(@PathParam("ruleId") String ruleId, @QueryParam("ruleType") String ruleType);

    @Path("/updateConfigRule")
    @POST
    ExecuteResult updateConfigRule(@RequestBody RecordRule recordRuleDto);

    @Path("/getFilterRulesByRuleId/{id}")
    @GET
    List<DataIeRuleMgrDto> getFilterRulesByRuleId(@PathParam("id") String id, @QueryParam("ruleType") String ruleType);

    @Path("/update/{id}")
    @PUT
    ExecuteResult updateDataIeRule(@PathParam("id") String id, DataIeRuleMgrDto dataIeRuleMgr);

    /**
     * Unlike update, the implementation also rejects a null body here before delegating.
     */
    @Path("/checkUpdate/{id}")
    @PUT
    ExecuteResult checkUpdateDataIeRule(@PathParam("id") String id, DataIeRuleMgrDto dataIeRuleMgr);

    /**
     * The form part must be named "uploadedfile"; this method-level annotation overrides the
     * interface-wide JSON consumption.
     */
    @Path("/pdfTemplateUpload")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    FileInfo pdfTemplateUpload(@Multipart("uploadedfile") Attachment file);

    /**
     * The path inside PdfInfo is resolved by FileServiceUtil, the same utility that stores
     * uploaded templates.
     */
    @Path("/buildPdfTemplate")
    @POST
    PdfBuildResult buildPdfTemplate(@RequestBody PdfInfo pdfInfo);

    @Path("/add")
    @POST
    ExecuteResult addDataIeRule(@RequestBody DataIeRuleMgrDto dataIeRuleMgr);

    @Path("/delete/{id}")
    @DELETE
    ExecuteResult deleteDataIeRule(@PathParam("id") String id);

    @Path("/buildDataIeModel")
    @POST
    DataExchangeModel buildDataIeModel(@RequestBody DataIeMetadataDto dataIeMetadataDto);

    @Path("/buildFilterElements/{metadataId}")
    @GET
    List<HelpFilterElement> buildFilterElements(@PathParam("metadataId") String metadataId);

    /**
     * The path segment is named id but is bound to the metadataCode argument.
     */
    @Path("/update/content_en/{id}")
    @PUT
    ExecuteResult updateContent4En(@PathParam("id") String metadataCode, DataIeRuleMgrDto dataIeRuleMgrDto);
}
