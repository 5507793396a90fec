/*
 * Holds an OAuth2 token response as a JAXB and Jackson bean, with JSON keys taken from
 * IOAuth2Parameters and unknown keys ignored. Beyond plain getters, it fulfils IToken by treating
 * the access token as the token key and resource id, deriving the timestamp and timeout from the
 * expiresIn string, and refusing the signing calls. Most IToken getters are marked @JsonIgnore so
 * they add no keys to its JSON; getTokenKey is not.
 */
package net.obsalio.solutionplatform.ws.v1.idmmgt;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * Abstract OAuth2 Tokens representation.
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@JsonFilter("rest-api")
public class OAuth2Token implements IToken, IServiceCollection {
    public static final String RESOURCE_NAME = "token";
    public static final String RESOURCE_URL = "/scp/v1/idmmgtsvc/token";

    /**
     * Same literal as IOAuth2Constants.OAUTH2_AUTHORIZATION_BEARER_TOKEN_PREFIX.
     */
    public static final String BEARER_HEADER_PARAM = "Bearer";

    @XmlElement
    private String serviceProviderResourceId;
    @XmlElement
    private String managedDomainResourceId;

    /**
     * The token key used later to access to the resources
     */
    @XmlElement
    @JsonProperty(IOAuth2Constants.IOAuth2Parameters.OAUTH2_PARAMETER_NAME_ACCESS_TOKEN)
    private String token;

    /**
     * The type of token => Bearer
     */
    @XmlElement
    @JsonProperty(IOAuth2Constants.IOAuth2Parameters.OAUTH2_PARAMETER_NAME_TOKEN_TYPE)
    private String type;
    /**
     * The duration time of the token
     */
    @XmlElement
    @JsonProperty(IOAuth2Constants.IOAuth2Parameters.OAUTH2_PARAMETER_NAME_EXPIRE_IN)
    private String expiresIn;
    /**
     * The refresh token unique key
     */
    @XmlElement
    @JsonProperty(IOAuth2Constants.IOAuth2Parameters.OAUTH2_PARAMETER_NAME_REFRESH_TOKEN)
    private String refreshToken;

    /**
     * The scope assigned to the current token
     */
    @XmlElement
    @JsonProperty(IOAuth2Constants.IOAuth2Parameters.OAUTH2_PARAMETER_NAME_SCOPE)
    private String scope;

    public OAuth2Token() {

    }

    /**
     * Argument order differs from field order: scope comes before the refresh token, and expiresIn
     * comes last.
     */
    public OAuth2Token(String serviceProviderResourceId_p, String managedDomainResourceId_p, String token_p, String tokenType_p, String scope_p, String refreshToken_p, String expiresIn_p) {
        this.serviceProviderResourceId = serviceProviderResourceId_p;
        this.managedDomainResourceId = managedDomainResourceId_p;
        this.token = token_p;
        this.type = tokenType_p;
        this.scope = scope_p;
        this.refreshToken = refreshToken_p;
        this.expiresIn = expiresIn_p;
    }

    /**
     * The access token itself serves as the resource id.
     */
    @Override
    public String getResourceId() {
        return getToken();
    }

    @Override
    public String getManagedDomainResourceId() {
        return managedDomainResourceId;
    }

    @Override
    public String getServiceProviderResourceId() {
        return serviceProviderResourceId;
    }

    /**
     * @return the access token
     */
    public String getToken() {
        return token;
    }

    /**
     * @return the token type
     */
    public String getType() {
        return type;
    }

    /**
     * @return the token duration
     */
    public String getExpiresIn() {
        return expiresIn;
    }

    /**
     * @return the refresh token
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * @return the scope
     */
    public String getScope() {
        return scope;
    }

    // IToken interface implementation
    @Override
    @XmlElement
    public String getTokenKey() {
        // Same value as getToken; unlike the other IToken getters here, it lacks @JsonIgnore.
        return getToken();
    }

    @Override
    @JsonIgnore
    public Long getTimeStamp() {
        // Parses expiresIn as a number, so "3600" gives 3600L; null gives null, and a non-numeric
        // string throws NumberFormatException.
        return getExpiresIn() != null ? Long.valueOf(getExpiresIn()) : null;
    }

    @Override
    @JsonIgnore
    public int getTimeOutMinutes() {
        // Reuses the same string with no unit conversion, so "3600" yields 3600; null yields 0,
        // and text that is not an int, such as "3600s" or a value beyond Integer.MAX_VALUE, throws
        // NumberFormatException.
        return getExpiresIn() != null ? Integer.valueOf(getExpiresIn()).intValue() : 0;
    }

    @Override
    @JsonIgnore
    public boolean isValid() {
        // Validity means only a non-null token; an empty string passes, and expiry is not
        // considered.
        return (getToken() != null);
    }

    @Override
    public String sign(String data) throws NoSuchAlgorithmException, InvalidKeyException {
        // Signing is not supported: sign and verify both always throw NoSuchAlgorithmException, so
        // IToken callers must handle it.
        throw new NoSuchAlgorithmException();
    }

    @Override
    public boolean verify(String data, String signedData) throws NoSuchAlgorithmException, InvalidKeyException {
        throw new NoSuchAlgorithmException();
    }

    @Override
    @JsonIgnore
    public String getOAuthTokenNormalized(String nonce) {
        // Always returns null whatever the argument, which IToken calls realm.
        return null;
    }

    /**
     * Returns the token key.
     */
    @Override
    public String toOAuthToken(String signature_p, String nonce) {
        // Both arguments are ignored, and the result is just the bare token key.
        return this.getTokenKey();
    }

    @Override
    public String toString() {
        // Prints every field, the access and refresh tokens included.
        return "OAuth2Token [token=" + token + ", type=" + type + ", expiresIn=" + expiresIn + ", refreshToken=" + refreshToken + ", scope=" + scope + ", serviceProviderResourceId="
                + serviceProviderResourceId + ", managedDomainResourceId=" + managedDomainResourceId + "]";
    }

}
