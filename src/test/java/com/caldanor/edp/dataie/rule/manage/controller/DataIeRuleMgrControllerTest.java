/*
 * Exercises the rule management REST endpoints over a real HTTP port against the started
 * application. Each test first deploys the shared test entity, tables and rules through
 * DipTestData. It then drives the endpoints under BASE with TestRestTemplate and checks the JSON
 * answers as plain maps, sometimes reading the DataIeRuleMgr table directly with JdbcTemplate. The
 * rules these tests add carry ids starting with dip-rest-, and setup deletes them before every
 * test, so reruns and any test order start from the same rows.
 */
package com.caldanor.edp.dataie.rule.manage.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.dataie.DipTestData;
import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.lcm.metadata.rtservice.MetadataRTServiceImp;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.sql.DataSource;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;

@SpringBootTest(classes = EdpApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = {MetadataTestData.PROPERTIES_RT, MetadataTestData.PROPERTIES_PROJECT})
class DataIeRuleMgrControllerTest {
    // Prefix of every rule endpoint; helper and test paths are appended to it, e.g. BASE +
    // "/get/dip-rest-1".
    private static final String BASE = "/api/runtime/dip/v1.0/dataIeRuleManage";
    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private DataSource dataSource;
    @Autowired
    private IDatabaseObjectDeployService dbos;
    @Autowired
    private MetadataRTService rtService;

    private JdbcTemplate jdbc;

    @BeforeEach
    void deploy() throws Exception {
        // Wraps the injected DataSource for the deploy step and for the direct column reads done
        // by some tests.
        jdbc = new JdbcTemplate(dataSource);
        DipTestData.deploy(jdbc, dbos, (MetadataRTServiceImp) rtService);
        // Removes rules left by earlier runs; the like pattern matches only the ids these tests
        // add, so the deployed rules stay.
        jdbc.update("delete from DataIeRuleMgr where id like 'dip-rest-%'");
    }

    // Wraps rule JSON as the single content field of the body that add, checkUpdate and the
    // content_en update take.
    private static Map<String, Object> dto(String content) {
        return Map.of("content", content);
    }

    // Uses exchange because TestRestTemplate's put returns nothing; the body is read as a raw map
    // so callers can check its success flag.
    private Map<?, ?> put(String path, Object body) {
        return rest.exchange(BASE + path, HttpMethod.PUT, new HttpEntity<>(body), Map.class).getBody();
    }

    @Test
    void storesReadsUpdatesAndDeletesRules() {
        // The name, entity name and rule type read back below come from the rule JSON that
        // importRule builds for the deployed entity.
        assertEquals(true, rest.postForObject(BASE + "/add", dto(DipTestData.importRule("dip-rest-1", 0)), Map.class).get("success"));
        Map<?, ?> read = rest.getForObject(BASE + "/get/dip-rest-1", Map.class);
        assertEquals("Customer import", read.get("name"));
        assertEquals("Customer", read.get("bizEntityName"));
        assertEquals("DataImport", read.get("ruleType"));
        // The same rule with its entity id swapped for one that was never deployed; it must still
        // be stored, and the entity name read back is "undeployed".
        String undeployed = DipTestData.importRule("dip-rest-3", 0).replace(DipTestData.BE_ID, "be-undeployed");
        assertEquals(true, rest.postForObject(BASE + "/add", dto(undeployed), Map.class).get("success"));
        assertEquals("undeployed", rest.getForObject(BASE + "/get/dip-rest-3", Map.class).get("bizEntityName"));
        List<?> all = (List<?>) rest.getForObject(BASE + "/getAll", Map.class).get("dataIeRuleMgrDtos");
        assertTrue(all.stream().anyMatch(rule -> "dip-rest-1".equals(((Map<?, ?>) rule).get("id"))));

        // Starts from the map that get returned, so every field the update sends is present; only
        // content is replaced, with the rule's name changed to Renamed.
        Map<String, Object> renamed = new java.util.HashMap<>((Map<String, Object>) read);
        renamed.put("content", DipTestData.importRule("dip-rest-1", 0).replace("Customer import", "Renamed"));
        assertEquals(true, put("/update/dip-rest-1", renamed).get("success"));
        assertEquals("Renamed", rest.getForObject(BASE + "/get/dip-rest-1", Map.class).get("name"));
        // dip-rest-2 was never added in this test, yet checkUpdate succeeds and the rule exists
        // afterwards, as the filter and delete steps below show.
        assertEquals(true, put("/checkUpdate/dip-rest-2", dto(DipTestData.importRule("dip-rest-2", 0))).get("success"));

        String english = DipTestData.importRule("dip-rest-1", 0).replace("Customer import", "English name");
        // Writes the English variant of the content; the two queries that follow check that
        // content_en holds it and that content still holds the Renamed text.
        assertEquals(true, put("/update/content_en/dip-rest-1", dto(english)).get("success"));
        assertTrue(jdbc.queryForObject("select content_en from DataIeRuleMgr where id = 'dip-rest-1'", String.class).contains("English name"));
        assertTrue(jdbc.queryForObject("select content from DataIeRuleMgr where id = 'dip-rest-1'", String.class).contains("Renamed"));

        // Asking from either the deployed import rule or dip-rest-1 with ruleType 0 must give
        // exactly dip-rest-1 and dip-rest-2, sorted before comparing; dip-rest-3, on the
        // undeployed entity, must not appear.
        for (String ruleId : List.of(DipTestData.IMPORT_RULE_ID, "dip-rest-1")) {
            List<?> filtered = rest.getForObject(BASE + "/getFilterRulesByRuleId/" + ruleId + "?ruleType=0", List.class);
            assertEquals(List.of("dip-rest-1", "dip-rest-2"), filtered.stream().map(rule -> ((Map<?, ?>) rule).get("id")).sorted().collect(Collectors.toList()));
        }

        // DELETE goes through exchange so the success flag can be read from the body.
        assertEquals(true, rest.exchange(BASE + "/delete/dip-rest-2", HttpMethod.DELETE, null, Map.class).getBody().get("success"));
        // After deletion, get still answers with a map, but its id is null.
        assertNull(rest.getForObject(BASE + "/get/dip-rest-2", Map.class).get("id"));
    }

    @Test
    void recordsTheUsersRuleAndBuildsModelsFromMetadata() {
        // The deployed import rule's own record names itself and reports the XLSX file type.
        Map<?, ?> record = rest.getForObject(BASE + "/getRecordRule/" + DipTestData.IMPORT_RULE_ID + "?ruleType=0", Map.class);
        assertEquals(DipTestData.IMPORT_RULE_ID, record.get("ruleId"));
        assertEquals("XLSX", record.get("fileType"));
        // Records IMPORT_RULE_ID as the rule chosen for dip-rest-1; the next request reads that
        // choice back by dip-rest-1.
        Map<String, Object> chosen = Map.of("ruleId", "dip-rest-1", "currentRuleId", DipTestData.IMPORT_RULE_ID, "ruleType", "DataImport");
        assertEquals(true, rest.postForObject(BASE + "/updateConfigRule", chosen, Map.class).get("success"));
        assertEquals(DipTestData.IMPORT_RULE_ID, rest.getForObject(BASE + "/getRecordRule/dip-rest-1?ruleType=0", Map.class).get("ruleId"));

        // The filter fields of the deployed entity come back in the order ID, Code, Name, Amount.
        List<?> fields = rest.getForObject(BASE + "/buildFilterElements/" + DipTestData.BE_ID, List.class);
        assertEquals(List.of("ID", "Code", "Name", "Amount"), fields.stream().map(field -> ((Map<?, ?>) field).get("name")).collect(Collectors.toList()));

        // A metadata DTO built in the test around the entity JSON; the model built from it must
        // list the same four element codes, in the same order, under MainObject.
        Map<String, Object> metadataDto = Map.of("id", DipTestData.BE_ID, "code", "DipCustomer", "name", "DipCustomer",
                "type", "GSPBusinessEntity", "content", DipTestData.entityJson());
        Map<?, ?> model = rest.postForObject(BASE + "/buildDataIeModel", Map.of("metadataDto", metadataDto, "ruleType", "DataImport"), Map.class);
        List<?> elements = (List<?>) ((Map<?, ?>) model.get("MainObject")).get("Elements");
        assertEquals(List.of("ID", "Code", "Name", "Amount"), elements.stream().map(e -> ((Map<?, ?>) e).get("Code")).collect(Collectors.toList()));
    }

    @Test
    void unknownIdGetsTheRuleError() {
        // An unknown rule id must end in status 500; the body is taken as plain text because only
        // the status is checked.
        ResponseEntity<String> answer = rest.getForEntity(BASE + "/getRecordRule/no-such-rule?ruleType=0", String.class);
        assertEquals(500, answer.getStatusCodeValue());
    }

    @Test
    void pdfTemplateIsStoredAndItsFirstPageRead() throws Exception {
        // The part is named uploadedfile, with a .pdf file name and PDF content type, inside a
        // multipart form request.
        HttpHeaders partHeaders = new HttpHeaders();
        partHeaders.setContentDispositionFormData("uploadedfile", "form.pdf");
        partHeaders.setContentType(MediaType.APPLICATION_PDF);
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("uploadedfile", new HttpEntity<>(new ByteArrayResource(pdf()), partHeaders));
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        Map<?, ?> info = rest.postForObject(BASE + "/pdfTemplateUpload", new HttpEntity<>(form, headers), Map.class);
        String fileName = (String) info.get("fileName");
        // The server answers with the stored file's name, which keeps the .pdf extension and is
        // passed back as path below.
        assertTrue(fileName.endsWith(".pdf"));

        // One page, numbered 1, with one data area from 0,0 spanning 1000 by 1000 and no elements;
        // the default PDFBox page is 612 by 792 points, so the area covers the whole page and the
        // word drawn by pdf() falls inside it.
        Map<String, Object> pdfInfo = Map.of("path", fileName, "pdfRule", Map.of("PdfPages", List.of(Map.of("Number", 1, "DataAreas", List.of(Map.of("AreaRange", Map.of("X", 0, "Y", 0, "Width", 1000, "Height", 1000), "PdfElements", List.of()))))));
        Map<?, ?> built = rest.postForObject(BASE + "/buildPdfTemplate", pdfInfo, Map.class);
        List<?> elements = (List<?>) built.get("pdfElements");
        // The elements read from the page must include the single word Customer that pdf() drew.
        assertTrue(elements.stream().anyMatch(e -> "Customer".equals(((Map<?, ?>) e).get("Value"))));
    }

    // Builds a one-page PDF in memory with the word Customer in 12-point Helvetica at 72,700,
    // measured from the lower left corner.
    private static byte[] pdf() throws Exception {
        try (org.apache.pdfbox.pdmodel.PDDocument document = new org.apache.pdfbox.pdmodel.PDDocument();
             java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream()) {
            org.apache.pdfbox.pdmodel.PDPage page = new org.apache.pdfbox.pdmodel.PDPage();
            document.addPage(page);
            try (org.apache.pdfbox.pdmodel.PDPageContentStream text = new org.apache.pdfbox.pdmodel.PDPageContentStream(document, page)) {
                text.beginText();
                text.setFont(org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA, 12);
                text.newLineAtOffset(72, 700);
                text.showText("Customer");
                text.endText();
            }
            document.save(out);
            return out.toByteArray();
        }
    }
}
