/*
 * Opens and closes a session token on the server with bodiless JSON requests to the sessiontokens
 * collection. open sends a POST and close sends a DELETE, and each stores the token the server
 * returns in a field that getSessionToken reads back.
 */
package net.obsalio.solutionplatform.client.ws.v1.tokenmgt;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.tokenmgt.SessionToken;

public class SessionTokenService extends AbstractResourceService<SessionToken> {

    /**
     * Holds the token from the most recent open or close call, and stays null until one of them
     * returns.
     */
    private SessionToken sessionToken;

    public SessionTokenService(String serverUrl, Client client, XoaWsClientApi xoaWsClientApi) {
        super(xoaWsClientApi);
        webResource = client.resource(serverUrl + "/ws/v1/tokenmgtsvc/sessiontokens");
    }

    @Override
    public SessionToken get(String id, String contentFilter) {
        return null;
    }

    @Override
    public WsReturnValueList<SessionToken> getList(WsRequestParam param, String contentFilter) {
        return null;
    }

    public SessionToken open() {
        SessionToken sessionToken = null;

        WebResource.Builder builder = webResource.accept(MediaType.APPLICATION_JSON_TYPE)
                .type(MediaType.APPLICATION_JSON_TYPE);

        // POST
        sessionToken = builder.post(SessionToken.class);
        // Needed because the local variable shadows the field; without it getSessionToken would
        // not see the opened token.
        this.sessionToken = sessionToken;

        return sessionToken;
    }

    public SessionToken close() {

        // The DELETE targets the collection path with no id, and its response replaces the stored
        // token, so after close getSessionToken returns what the server sent back, not the opened
        // token.
        WebResource.Builder webResourceBuilder = webResource.accept(MediaType.APPLICATION_JSON_TYPE)
                .type(MediaType.APPLICATION_JSON_TYPE);
        // DELETE
        sessionToken = webResourceBuilder.delete(SessionToken.class);

        return sessionToken;
    }

    public SessionToken getSessionToken() {
        return sessionToken;
    }
}
