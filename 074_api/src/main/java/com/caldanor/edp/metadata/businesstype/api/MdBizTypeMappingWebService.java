/*
 * Exposes the business type to metadata links over HTTP through JAX-RS annotations; every method
 * reads its ids from query parameters and replies as JSON.
 */
package com.caldanor.edp.metadata.businesstype.api;

import com.caldanor.edp.lcm.metadata.api.entity.Metadata4RefDto;

import java.util.List;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@Path("/")
@Produces(MediaType.APPLICATION_JSON)
public interface MdBizTypeMappingWebService {
    @POST
    void save(@QueryParam("bizTypeId") String bizTypeId, @QueryParam("mdId") String mdId);

    @DELETE
    void delete(@QueryParam("bizTypeId") String bizTypeId, @QueryParam("mdId") String mdId);

    /**
     * Served at the validation sub-path, so this GET does not share the root path with the list
     * GET below.
     */
    @Path("/validation")
    @GET
    boolean isMappingExist(@QueryParam("bizTypeId") String bizTypeId, @QueryParam("mdId") String mdId);

    /**
     * Takes the metadata types as one query string, while the service interface takes a list.
     */
    @GET
    List<Metadata4RefDto> getMetadataListByBizTypeId(@QueryParam("bizTypeId") String bizTypeId, @QueryParam("metadataTypes") String metadataTypes);
}
