/*
 * Reads managed domains from the REST server as JSON through Jersey's client. A single domain is
 * fetched with a GET on the collection path plus its id. A filtered list is fetched by sending the
 * request parameters as the body of a POST that the server is told to treat as a GET. Both calls
 * build their URI from the webResource set in the constructor and pass it through the inherited
 * addContentFilter before sending.
 */
package net.obsalio.solutionplatform.client.ws.v1.domainmgt;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import java.net.URI;
import java.net.URISyntaxException;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.domainmgt.ManagedDomain;
import net.obsalio.solutionplatform.ws.v1.domainmgt.WsReturnManagedDomainList;

public class ManageDomainService extends AbstractResourceService<ManagedDomain> {

    public ManageDomainService(String serverUrl, Client client, XoaWsClientApi xoaWsClientApi) {
        super(xoaWsClientApi);
        webResource = client.resource(serverUrl + "/ws/v1/domainmgtsvc/manageddomains");
    }

    @Override
    public ManagedDomain get(String id, String contentFilter) {
        ManagedDomain managedDomain = null;

        // The id is appended without encoding, so id "42" gives ".../manageddomains/42", while an
        // id containing a space makes the URI constructor throw, which surfaces as
        // WsRestException.
        String uriStr = webResource.getURI().toString() + "/" + id;
        uriStr = addContentFilter(uriStr, contentFilter);
        URI newUri = null;
        try {
            newUri = new URI(uriStr);
            // Jersey's get with an entity class throws UniformInterfaceException on an error
            // status, and unlike getList this method does not catch it.
            WebResource.Builder webResourceBuilder = webResource.uri(newUri)
                    .accept(MediaType.APPLICATION_JSON_TYPE)
                    .type(MediaType.APPLICATION_JSON_TYPE);
            // GET
            managedDomain = webResourceBuilder.get(ManagedDomain.class);
        }
        catch (URISyntaxException e) {
            throw new WsRestException(e);
        }
        return managedDomain;
    }

    @Override
    public WsReturnValueList<ManagedDomain> getList(WsRequestParam param, String contentFilter) {

        // A null param is rejected before any request is built, since it becomes the POST body.
        if (param == null)
            throw new IllegalArgumentException("Param is null value");

        WsReturnManagedDomainList wsManageDomainList = new WsReturnManagedDomainList();

        try {

            String uriStr = webResource.getURI().toString();

            uriStr = addContentFilter(uriStr, contentFilter);

            URI newUri = new URI(uriStr);
            WebResource.Builder webResourceBuilder = webResource.uri(newUri)
                    .type(MediaType.APPLICATION_JSON_TYPE)
                    .accept(MediaType.APPLICATION_JSON_TYPE)
                    .header("X-HTTP-Method-Override", "GET"); // Override as a GET method
            // POST
            wsManageDomainList = webResourceBuilder.post(WsReturnManagedDomainList.class, param);

        }
        catch (UniformInterfaceException ex) {
            // If the handler returns instead of throwing, the empty list created above is what the
            // caller receives.
            handleUniformResourceException(ex);
        }
        catch (Exception ex) {
            throw new WsRestException(ex);
        }

        return wsManageDomainList;
    }

}
