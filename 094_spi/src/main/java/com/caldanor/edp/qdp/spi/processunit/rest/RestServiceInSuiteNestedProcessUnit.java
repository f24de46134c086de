/*
 * Runs a query by POSTing the "Condition" parameter as a JSON body to a call_kw path on the same
 * host that served the current request, forwarding that request's cookies, then turns the JSON
 * reply into result rows, page info and column definitions. executeAction builds the relative path
 * and passes it to invokeRestService, which makes it absolute with createUrl, sends the request,
 * reads the body and hands it to parsingResponse. parsingResponse reads the nested "result"
 * object: rows from result.result[0].data, and columns from result.result[0].columns, or from
 * result.option.columnOption.colList when that is present. Columns are registered as properties on
 * the shared query entity before any row is read, because each row is copied by those property
 * names. It must run on a thread bound to a servlet request, since the request is taken from
 * RequestContextHolder.
 */
package com.caldanor.edp.qdp.spi.processunit.rest;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.entity.entitydata.CommonQOData;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.Aggregation;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.Column;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.FormatType;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.SortType;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.title.Align;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class RestServiceInSuiteNestedProcessUnit extends AbstractProcessUnit {
    /**
     * One mapper per unit; readTree only builds a tree, so the FAIL_ON_UNKNOWN_PROPERTIES switch
     * set in executeAction does not affect the parsing done here.
     */
    private ObjectMapper mapper = new ObjectMapper();

    /**
     * Passes this class itself as the subclass type to the base process unit.
     */
    public RestServiceInSuiteNestedProcessUnit(IQOManager manager) {
        super(manager, RestServiceInSuiteNestedProcessUnit.class);
    }

    /**
     * Lets a subclass pass its own type to the base process unit.
     */
    public RestServiceInSuiteNestedProcessUnit(IQOManager manager, Class _subClassType) {
        super(manager, _subClassType);
    }

    /**
     * 判断是否执行当前处理单元
     */
    @Override
    public boolean canExecute() {
        // No condition is checked, so this unit always reports that it can run.
        return true;
    }

    @Override
    public void executeAction() {

        // The parameters must carry "Model" and "Condition"; if either value is null, toString
        // throws before any request is sent.
        IEntityData entity = this.getManagerContext().getParameters();
        String model = entity.getValue("Model").toString();
        // Condition is written to the request body verbatim, so it must already be JSON text.
        String params = entity.getValue("Condition").toString();

        // For example, Model "sale.report" gives
        // "/web/dataset/call_kw/sale.report/p_execute_query", which createUrl later prefixes with
        // scheme and host.
        String url = "/web/dataset/call_kw/" + model + "/p_execute_query";
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        invokeRestService(url, params);
    }

    //设置服务器路径
    private String createUrl(HttpServletRequest request, String url) {
        // The forwarded-proto header is preferred, so behind a proxy the call uses the scheme the
        // client used (such as https) rather than the scheme of the proxied hop.
        String proto = request.getHeader("x-forwarded-proto");
        if (proto == null) {
            proto = request.getScheme();
        }
        String http = proto + "://";
        // The Host header keeps any port, so the result is scheme, "://", host[:port], then the
        // relative path.
        String host = request.getHeader("host");
        url = http + host + url;
        return url;
    }

    //发送请求
    private void invokeRestService(String url, String params) {

        // Lines are appended without their breaks, since readLine strips them; JSON parses the
        // same either way.
        StringBuffer result = new StringBuffer();
        BufferedReader reader = null;
        HttpURLConnection conn = null;
        OutputStream out = null;
        try {
            // 获取request
            HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
            // url拼接
            url = createUrl(request, url);

            // 拼接Cookie信息
            StringBuffer cookieStr = new StringBuffer();
            // getCookies returns null when the request has none, which leaves an empty Cookie
            // header.
            Cookie[] cookies = request.getCookies();
            if (cookies != null && cookies.length > 0) {
                // index marks the first cookie so ";" goes only between pairs, giving "a=1;b=2".
                int index = 0;
                for (Cookie cookie : cookies) {
                    if (index == 0) {
                        cookieStr.append(cookie.getName() + "=" + cookie.getValue());
                    } else {
                        cookieStr.append(";" + cookie.getName() + "=" + cookie.getValue());
                    }
                    index++;
                }
            }

            // 连接设置
            URL restUrl = new URL(url);
            // openConnection does not connect yet; every setting below must be made before
            // connect().
            conn = (HttpURLConnection) restUrl.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/json");
            // Forwarding the cookies lets the call run in the same session as the incoming
            // request.
            conn.setRequestProperty("Cookie", cookieStr.toString());
            // Connect and read each wait at most 15 seconds; a timeout raises an exception that
            // the catch rethrows.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoInput(true);
            // Output must be enabled for getOutputStream to accept the body.
            conn.setDoOutput(true);
            conn.setAllowUserInteraction(false);
            conn.connect();
            // 传递json字符
            out = conn.getOutputStream();
            // The body is encoded as UTF-8, matching the header set above.
            out.write(params.getBytes(StandardCharsets.UTF_8));
            out.flush();

            // 获取输入流
            int responseCode = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes, is treated as a failure.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new RuntimeException("Error responseCode:" + responseCode);
            } else {
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
                String line = "";
                while (null != (line = reader.readLine())) {
                    result.append(line);
                }
                // parsingResponse runs only after the whole body has been read.
                reader.close();
                parsingResponse(result.toString());
            }
        } catch (Exception e) {
            // Every failure, including parse errors from parsingResponse and the status error
            // above, leaves as an unchecked exception with the original as cause.
            throw new RuntimeException(e);
        } finally {
            // Cleanup runs on success and failure; its own errors are only printed so they don't
            // replace the outcome.
            try {
                if (reader != null) {
                    reader.close();
                }
                if (out != null) {
                    out.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    //解析返回值
    private void parsingResponse(String result) throws Exception {
        //构建返回值列表
        List<IQOData> list = new ArrayList<>();
        //设置分页信息
        int pageSize = this.getManagerContext().getQueryResult().getPageInfo().getPageSize();
        // Page size and index are copied from the current result into a fresh Pagination, whose
        // total count is later set to the number of rows built.
        int pageIndex = this.getManagerContext().getQueryResult().getPageInfo().getPageIndex();
        Pagination pagination = new Pagination(pageSize, pageIndex);
        //返回样式信息
        boolean isCustomSchema = false;
        this.getManagerContext().getQOEntity();
        //判断返回值是否空
        if (result.length() > 0 && mapper.readTree(result.toString()).get("result") != null
                && mapper.readTree(result.toString()).get("result").get("result") != null
                && mapper.readTree(result.toString()).get("result").get("result").size() > 0) {
            // Reached only when the body is non-empty and result.result exists with at least one
            // element; otherwise the empty list is stored at the end.
            int dataSize = 0;
            // Starts as the size of result.result[0].columns and is replaced by the colList size
            // when a custom schema is found.
            int columnCount = 0;
            //设置表格数据行数
            if (mapper.readTree(result.toString()).get("result").get("result").get(0).get("data") != null) {
                dataSize = mapper.readTree(result.toString()).get("result").get("result").get(0)
                        .get("data").size();
            }
            //设置表格信息列数
            if (mapper.readTree(result.toString()).get("result").get("result").get(0).get("columns") != null) {
                columnCount = mapper.readTree(result.toString()).get("result").get("result").get(0)
                        .get("columns").size();
            }

            //判断返回信息是否是高级表格的信息
            if (mapper.readTree(result.toString()).get("result").get("option") != null
                    && mapper.readTree(result.toString()).get("result").get("option").size() > 0) {
                //保存样式信息
                this.getManagerContext().getQueryResult().setCustomFormatScheme(mapper.readTree(result.toString()).get("result").get("option").toString());
                // The option is stored as the custom format whenever it is non-empty, but a custom
                // schema is used only if option.columnOption.colList exists; then columnCount
                // counts top-level colList entries, so two groups of three leaves give 2.
                if (mapper.readTree(result.toString()).get("result").get("option").get("columnOption") != null
                        && mapper.readTree(result.toString()).get("result").get("option").get("columnOption").get("colList") != null) {
                    isCustomSchema = true;
                    columnCount = mapper.readTree(result.toString()).get("result").get("option").get("columnOption").get("colList").size();
                }
            }
            // click_event_data is stored as raw JSON text for drop-down options.
            if (mapper.readTree(result.toString()).get("result").get("click_event_data") != null) {
                this.getManagerContext().getQueryResult().setDropDownOption(mapper.readTree(result.toString()).get("result").get("click_event_data").toString());
            }
            //判断是否是空表格
            if (dataSize == 0 || columnCount == 0) {
                this.getManagerContext().getQueryResult().setData(list);
                pagination.setTotalCount(list.size());
                this.getManagerContext().getQueryResult().setPageInfo(pagination);
                this.getManagerContext().setAllData(list);
                return;
            }

            //返回值是表格数据
            ArrayNode dataTable = (ArrayNode) mapper.readTree(result.toString()).get("result").get("result").get(0).get("data");
            //返回值是表格信息
            ArrayNode columns = (ArrayNode) mapper.readTree(result.toString()).get("result").get("result").get(0).get("columns");

            //设置高级表格列信息
            if (isCustomSchema) {
                columns = (ArrayNode) mapper.readTree(result.toString()).get("result").get("option").get("columnOption").get("colList");
            }

            // Must precede the row loop, because it adds the entity properties whose names drive
            // how each row is read.
            List<Column> dynamicCols = generateColumnAndProperty(columnCount, columns, isCustomSchema);
            this.getManagerContext().getQueryResult().setDynamicCols(dynamicCols);

            //设置表格数据
            for (int i = 0; i < dataSize; i++) {
                JsonNode row = dataTable.get(i);
                IQOData rowData = new CommonQOData();
                if (row != null) {
                    // Each row copies every property name on the query entity; a missing field
                    // becomes "", so names [a, b] and row {"a":1} give a="1", b="".
                    for (int j = 0; j < this.getManagerContext().getQOEntity().getPropertyNames().size(); j++) {
                        String value = "";
                        if (row.get(this.getManagerContext().getQOEntity().getPropertyNames().get(j)) != null) {
                            value = row.get(this.getManagerContext().getQOEntity().getPropertyNames().get(j)).asText();
                            rowData.setValue(this.getManagerContext().getQOEntity().getPropertyNames().get(j), value);
                        } else {
                            rowData.setValue(this.getManagerContext().getQOEntity().getPropertyNames().get(j), "");
                        }
                    }
                    list.add(rowData);
                }
            }
        }
        //保存返回值
        this.getManagerContext().getQueryResult().setData(list);
        pagination.setTotalCount(list.size());
        this.getManagerContext().getQueryResult().setPageInfo(pagination);
        this.getManagerContext().setAllData(list);
    }

    //生成列和数据
    private List<Column> generateColumnAndProperty(int columnCount, ArrayNode columns, boolean isCustomSchema) throws Exception {
        // Only the non-custom branch adds Columns, so for a custom schema this list stays empty
        // and only entity properties are added.
        List<Column> dynamicCols = new ArrayList<>();
        IQOEntity entity = this.getManagerContext().getQOEntity();
        //构建列属性名称
        for (int j = 0; j < columnCount; j++) {
            JsonNode column = columns.get(j);
            if (!isCustomSchema) {
                // Each column needs "string" (label), "col" (field) and "type"; a missing key
                // makes asText fail on null.
                dynamicCols.add(createColumn(column.get("string").asText(), column.get("col").asText(),
                        getColumnDataType(column.get("type").asText()), true, false));
                entity.addProperty(column.get("col").asText(), column.get("string").asText(), null, null, null);
                // The property type uses a separate mapping from the display type, so "float"
                // gives column type "float" but property type "decimal".
                entity.getProperty(column.get("col").asText()).setValues("type", getQoPropertyDataType(column.get("type").asText()));
            } else {
                recursiveGenerateProperty(column, null);
            }
        }
        return dynamicCols;
    }

    //根据列名递归生成数据列
    private void recursiveGenerateProperty(JsonNode col, ArrayNode colList) throws Exception {
        // Called with a single node (colList unused) or with null and a list; nodes with a
        // non-empty childList are descended, and only leaves become properties.
        if (col != null) {
            if (col.get("childList") != null && col.get("childList").size() > 0) {
                recursiveGenerateProperty(null, (ArrayNode) col.get("childList"));
            } else {
                // Leaves are keyed by bindField, labelled by name, and keep their type as given,
                // with no mapping applied.
                this.getManagerContext().getQOEntity().addProperty(col.get("bindField").asText(), col.get("name").asText(), null, null, null);
                this.getManagerContext().getQOEntity().getProperty(col.get("bindField").asText()).setValues("type", col.get("type").asText());
            }
        } else {
            // Example: an entry whose childList holds leaves x and y registers x and y, never the
            // group itself.
            for (int i = 0; i < colList.size(); i++) {
                if (colList.get(i).get("childList") != null && colList.get(i).get("childList").size() > 0) {
                    recursiveGenerateProperty(null, (ArrayNode) colList.get(i).get("childList"));
                } else {
                    this.getManagerContext().getQOEntity().addProperty(colList.get(i).get("bindField").asText(), colList.get(i).get("name").asText(), null, null, null);
                    this.getManagerContext().getQOEntity().getProperty(colList.get(i).get("bindField").asText()).setValues("type", colList.get(i).get("type").asText());
                }
            }
        }
    }

    //根据后台数据库类型获取客户端数据类型
    private String getQoPropertyDataType(String orgType) {
        String dataType = "";
        // Lowercasing lets "STR" and "str" match; unknown types, including "text", fall back to
        // "string".
        switch (orgType.toLowerCase()) {
            case "str":
                dataType = "string";
                break;
            case "int":
                dataType = "int";
                break;
            case "float":
                dataType = "decimal";
                break;
            case "date":
            case "datetime":
                dataType = "date";
                break;
            case "bool":
                dataType = "boolean";
                break;
            default:
                dataType = "string";
                break;
        }
        return dataType;
    }

    //根据后台数据库类型获取客户端显示类型
    private String getColumnDataType(String orgType) {
        String dataType = "";
        // Unlike the property mapping, "float" stays "float" and "text" is kept as "text"; unknown
        // types still give "string".
        switch (orgType.toLowerCase()) {
            case "str":
                dataType = "string";
                break;
            case "int":
                dataType = "int";
                break;
            case "float":
                dataType = "float";
                break;
            case "date":
            case "datetime":
                dataType = "date";
                break;
            case "text":
                dataType = "text";
                break;
            case "bool":
                dataType = "boolean";
                break;
            default:
                dataType = "string";
                break;
        }
        return dataType;
    }

    //构建表格列信息
    private Column createColumn(String name, String field, String fieldType, boolean isVisibale, boolean isGroup) {
        // Defaults are width 150, no sort, no aggregation, level 1 and an empty child list; the
        // centre alignment set here is always overridden by the switch below.
        Column column = new Column();
        column.setName(name);
        //注意区分大小写
        column.setType(fieldType.toLowerCase());
        column.setShowType("0");
        column.setBindField(field);
        column.setAlign(Align.Center);
        column.setColWidth(150.0F);
        column.setVisible(isVisibale);
        column.setFixed(false);
        column.setSort(SortType.None);
        column.setChildList(new ArrayList<>());
        column.setPageAggreText("");
        column.setPageAggre(Aggregation.None);
        column.setGroup(isGroup);
        column.setGroupAggre(Aggregation.None);
        column.setGroupAggreText("");
        column.setTotalAggre(Aggregation.None);
        column.setTotalAggreText("");
        column.setRowColor("");
        column.setLevel(1);

        //注意区分大小写
        switch (fieldType.toLowerCase()) {
            case "string":
            case "boolean":
            case "text":
                column.setAlign(Align.Left);
                column.setFormatType(FormatType.Normal);
                column.setFormattor("");
                break;
            case "date":
                column.setAlign(Align.Right);
                column.setFormatType(FormatType.DateTime);
                column.setFormattor("yyyy/MM/dd");
                break;
            case "int":
            case "float":
            case "double":
            case "short":
            case "long":
            default:
                column.setAlign(Align.Right);
                column.setFormatType(FormatType.Normal);
                column.setFormattor("");
                break;
        }
        return column;
    }
}
