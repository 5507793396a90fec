/*
 * Authenticates a user against the userdetailstokens endpoint and ends that login. authenticate
 * sends a POST carrying the user name as a query parameter and the password in a form body, then
 * returns the token the server answers with. logout sends a DELETE to the same path and reads no
 * response body. No state is kept between calls.
 */
package net.obsalio.solutionplatform.client.ws.v1.tokenmgt;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.core.util.MultivaluedMapImpl;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.tokenmgt.UserDetailsToken;

public class UserDetailsTokenService extends AbstractResourceService<UserDetailsToken> {

    public UserDetailsTokenService(String serverUrl, Client client, XoaWsClientApi xoaWsClientApi) {
        super(xoaWsClientApi);
        webResource = client.resource(serverUrl + "/ws/v1/tokenmgtsvc/userdetailstokens");
    }

    @Override
    public UserDetailsToken get(String id, String contentFilter) {
        return null;
    }

    @Override
    public WsReturnValueList<UserDetailsToken> getList(WsRequestParam param, String contentFilter) {
        return null;
    }

    public UserDetailsToken authenticate(String userName, String password) {
        UserDetailsToken userDetailsToken = null;

        // queryParam yields a new WebResource, so the shared webResource stays unchanged and
        // repeated calls do not pile up userName parameters; the name "bob" gives
        // ".../userdetailstokens?userName=bob".
        WebResource tmpWebResource = webResource.queryParam("userName", userName);
        MultivaluedMap<String, String> formData = new MultivaluedMapImpl();
        formData.putSingle("password", password);

        // The request is form-encoded to match the formData body, while the response is still read
        // as JSON.
        WebResource.Builder builder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE)
                .type(MediaType.APPLICATION_FORM_URLENCODED_TYPE);

        // POST, the password in the form body
        userDetailsToken = builder.post(UserDetailsToken.class, formData);

        return userDetailsToken;
    }

    public void logout() {
        // Jersey reports an error status here as UniformInterfaceException, which this method does
        // not catch.
        WebResource.Builder builder = webResource.accept(MediaType.APPLICATION_JSON_TYPE)
                .type(MediaType.APPLICATION_JSON_TYPE);

        // DELETE
        builder.delete();
    }
}
