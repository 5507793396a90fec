/*
 * Models an OAuth2 client registration as a JAXB root element and Jackson bean: service provider
 * and managed domain ids, client id and secret, name, authentication method, redirect URI, scope,
 * role, and issue and expiry times. The shorter constructors chain into the eleven-argument one
 * and pass null for whatever they omit. Several getters rename their JSON keys to snake case, with
 * grantType becoming token_endpoint_auth_method, and unknown keys are ignored on reading. The
 * client id doubles as the resource id.
 */
package net.obsalio.solutionplatform.ws.v1.idmmgt;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * This class represents the information required by client to be used to get OAuth2 tokens.
 * 
 *
 */

@XmlRootElement
@JsonIgnoreProperties(ignoreUnknown = true)
public class OAuth2Client implements IBaseModel, IServiceCollection {
    public static final String RESOURCE_NAME = "client";
    public static final String RESOURCE_URL = "/scp/v1/idmmgtsvc/client";

    /**
     * Scope values; each constant's value is its own name followed by Scope.
     */
    public interface IOAuth2ClientScopes {
        public final static String DeviceAgent = "DeviceAgentScope";
        public final static String PcAgent = "PcAgentScope";
        public final static String TestClient = "TestClientScope";
        public final static String PcClient = "PcClientScope";
        public final static String MobileClient = "MobileClientScope";
        public final static String NonExpiringDeviceAgent = "NonExpiringDeviceAgentScope";
        public final static String NonExpiringPcAgent = "NonExpiringPcAgentScope";
    }

    @XmlElement
    private String serviceProviderResourceId;
    @XmlElement
    private String managedDomainResourceId;
    @XmlElement
    private String clientId;
    @XmlElement
    private String clientSecret;
    @XmlElement
    private String clientName;
    /**
     * This default survives only the no-argument constructor; every other constructor overwrites
     * it, and the shorter ones overwrite it with null.
     */
    @XmlElement
    private String grantType = "client_secret_basic";
    @XmlElement
    private String redirectUri;
    @XmlElement
    private String scope;
    /**
     * Creation and expiry are serialized as client_id_issued_at and client_secret_expires_at.
     */
    @XmlElement
    private Long creationDate;
    @XmlElement
    private Long expirationDate;
    @XmlElement
    private String role;

    public OAuth2Client() {

    }

    /**
     * Constructor to build a client.
     */
    public OAuth2Client(String serviceProviderResourceId_p, String managedDomainResourceId_p, String clientId_p, String clientSecret_p, String clientName_p, String grantType_p,
            String redirectUri_p, String scope_p, String role_p, Long creationDate_p, Long expirationDate_p) {
        // Every field is assigned exactly as given, null included; no argument is checked.
        this.serviceProviderResourceId = serviceProviderResourceId_p;
        this.managedDomainResourceId = managedDomainResourceId_p;
        this.clientId = clientId_p;
        this.clientSecret = clientSecret_p;
        this.clientName = clientName_p;
        this.grantType = grantType_p;
        this.redirectUri = redirectUri_p;
        this.scope = scope_p;
        this.role = role_p;
        this.creationDate = creationDate_p;
        this.expirationDate = expirationDate_p;
    }

    /**
     * Constructor to build a client.
     */
    public OAuth2Client(String clientName_p, String scope_p) {
        // Only name and scope are kept; ids, secret, grant type and dates stay null, so
        // getResourceId returns null for such an instance.
        this(null, null, null, null, clientName_p, null, null, scope_p, null, null, null);
    }

    /**
     * Constructor to build a client.
     */
    public OAuth2Client(String serviceProviderResourceId_p, String managedDomainResourceId_p, String clientName_p, String scope_p) {
        // Adds the two owner ids to the name-and-scope form; the client id is still null.
        this(serviceProviderResourceId_p, managedDomainResourceId_p, null, null, clientName_p, null, null, scope_p, null, null, null);
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    /**
     * Returns the grantType field, though its JSON key is token_endpoint_auth_method.
     */
    @JsonProperty("token_endpoint_auth_method")
    public String getGrantType() {
        return grantType;
    }

    @JsonProperty("redirect_uri")
    public String getRedirectUri() {
        return redirectUri;
    }

    @JsonProperty("scope")
    public String getScope() {
        return scope;
    }

    @JsonProperty("client_name")
    public String getClientName() {
        return clientName;
    }

    @JsonProperty("client_id_issued_at")
    public Long getCreationDate() {
        return creationDate;
    }

    @JsonProperty("client_secret_expires_at")
    public Long getExpirationDate() {
        return expirationDate;
    }

    public String getRole() {
        return role;
    }

    /**
     * The resource id is the client id, so two clients with the same client id share one resource
     * id.
     */
    @Override
    public String getResourceId() {
        return getClientId();
    }

    public String getServiceProviderResourceId() {
        return serviceProviderResourceId;
    }

    public String getManagedDomainResourceId() {
        return managedDomainResourceId;
    }

    /**
     * Lists all eleven fields, the client secret among them.
     */
    @Override
    public String toString() {
        return "OAuth2Client [serviceProviderResourceId=" + serviceProviderResourceId + ", managedDomainResourceId=" + managedDomainResourceId + ", clientId=" + clientId
                + ", clientSecret=" + clientSecret + ", clientName=" + clientName + ", grantType=" + grantType + ", redirectUri=" + redirectUri + ", scope=" + scope + ", creationDate="
                + creationDate + ", expirationDate=" + expirationDate + ", role=" + role + "]";
    }
}
