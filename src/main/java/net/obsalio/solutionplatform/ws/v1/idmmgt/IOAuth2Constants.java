/*
 * Collects the string literals used to build and read OAuth2 exchanges: the Authorization header
 * and its Bearer prefix, the request and response parameter names, and the grant type values.
 * OAuth2Token binds its JSON fields to the response names, so editing a value here changes that
 * JSON format.
 */
package net.obsalio.solutionplatform.ws.v1.idmmgt;

/**
 * This interface defines all Constant Strings used for OAuth2 Authentication.
 * 
 */
public interface IOAuth2Constants {
    /**
     * HTTP REST request header used when sending RequestToken.
     */
    public static final String OAUTH2_AUTHORIZATION_HEADER = "Authorization";
    /**
     * HTTP Authorization Header Bearer Token Prefix.
     */
    public static final String OAUTH2_AUTHORIZATION_BEARER_TOKEN_PREFIX = "Bearer";

    /**
     * Parameter names, grouped as request inputs first and then the names the server returns.
     */
    public interface IOAuth2Parameters {
        // Request parameters
        public static final String OAUTH2_PARAMETER_NAME_RESPONSE_TYPE = "response_type";
        public static final String OAUTH2_PARAMETER_NAME_GRANT_TYPE = "grant_type";
        public static final String OAUTH2_PARAMETER_NAME_CODE = "code";
        public static final String OAUTH2_PARAMETER_NAME_REDIRECT_URI = "redirect_uri";
        public static final String OAUTH2_PARAMETER_NAME_CLIENT_ID = "client_id";
        /**
         * WARNING: FORBIDDEN TO TRANSMIT in query string (MUST be authorization header or post parameter.).
         */
        public static final String OAUTH2_PARAMETER_NAME_CLIENT_SECRET = "client_secret";
        public static final String OAUTH2_PARAMETER_NAME_SCOPE = "scope";
        /**
         * Optional state parameter.
         */
        public static final String OAUTH2_PARAMETER_NAME_STATE = "state";
        // Response from server
        public static final String OAUTH2_PARAMETER_NAME_ACCESS_TOKEN = "token";
        /**
         * OAuth2Token maps its type, expiresIn, refreshToken and scope fields to these keys and
         * its token field to the name above, so token JSON reads as token, token_type, expire_in,
         * refresh_token and scope.
         */
        public static final String OAUTH2_PARAMETER_NAME_TOKEN_TYPE = "token_type";
        public static final String OAUTH2_PARAMETER_NAME_EXPIRE_IN = "expire_in";
        public static final String OAUTH2_PARAMETER_NAME_REFRESH_TOKEN = "refresh_token";
        /**
         * Credential and extra-factor names; several of them share their literal with a grant type
         * below.
         */
        public static final String OAUTH2_PARAMETER_NAME_USERNAME = "username";
        public static final String OAUTH2_PARAMETER_NAME_PASSWORD = "password";
        public static final String OAUTH2_PARAMETER_NAME_TWO_FACTOR = "two_factor";
        public static final String OAUTH2_PARAMETER_NAME_HID = "hid";
        public static final String OAUTH2_PARAMETER_NAME_PINCODE = "pin_code";
        public static final String OAUTH2_PARAMETER_NAME_PASS_CODE = "pass_code";
        public static final String OAUTH2_PARAMETER_NAME_NEW_CREDENTIAL = "new_credential";

    }

    /**
     * Values for the grant_type parameter; password, refresh_token, hid, pin_code and two_factor
     * repeat parameter-name literals, so only the field they are sent in tells the two roles
     * apart.
     */
    public interface IOAuth2GrantTypes {
        public static final String OAUTH2_GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code";
        public static final String OAUTH2_GRANT_TYPE_PASSWORD = "password";
        public static final String OAUTH2_GRANT_TYPE_CLIENT_CREDENTIALS = "client_credentials";
        public static final String OAUTH2_GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
        /**
         * This extension grant is given as a full URN rather than a short name.
         */
        public static final String OAUTH2_GRANT_TYPE_EXTENSION_SAML = "urn:ietf:params:oauth:grant-type:saml2-bearer";
        public static final String OAUTH2_GRANT_TYPE_HID = "hid";
        public static final String OAUTH2_GRANT_TYPE_PIN_CODE = "pin_code";
        public static final String OAUTH2_GRANT_TYPE_TWO_FACTOR = "two_factor";
    }

}
