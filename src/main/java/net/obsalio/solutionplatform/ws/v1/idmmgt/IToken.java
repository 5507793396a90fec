package net.obsalio.solutionplatform.ws.v1.idmmgt;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import net.obsalio.solutionplatform.ws.v1.IBaseModel;

/**
 * Represents an abstract Token.
 *
 */
public interface IToken extends IBaseModel {

    /**
     * Returns the key of the Token.
     * 
     * @return Token key.
     */
    String getTokenKey();

    /**
     * Returns the refresh token.
     * 
     * @return the refresh token
     */
    String getRefreshToken();

    /**
     * Returns the timestamp of this token
     * 
     * @return the timestamp
     */
    Long getTimeStamp();

    /**
     * Returns the time out (in minute) of the token
     * 
     * @return the time out
     */
    int getTimeOutMinutes();

    /**
     * Indicate if the current token is valid or not
     * 
     * @return <code>true</code> if the token is valid
     */
    boolean isValid();

    /**
     * Signs data.
     * 
     * @param data the data to sign
     * @return the signature of the data
     * @throws NoSuchAlgorithmException If failed to find algo.
     * @throws InvalidKeyException If the key is invalid.
     */
    String sign(String data) throws NoSuchAlgorithmException, InvalidKeyException;

    /**
     * Verifies a signature.
     * 
     * @param data the data that have been signed
     * @param signedData The 'signed' data to verify
     * @return true if the signature matches the data.
     * @throws NoSuchAlgorithmException If failed to find algo.
     * @throws InvalidKeyException If the key is invalid.
     */
    boolean verify(String data, String signedData) throws NoSuchAlgorithmException, InvalidKeyException;

    /**
     * Assemble the different part of an OAuth token
     * 
     * @param realm_p
     * @return the normalized token
     */
    public String getOAuthTokenNormalized(String realm_p);

    /**
     * Returns the token representation in OAuth 1
     * 
     * @param signature_p
     * @param realm_p
     * @return the OAuth token
     */
    public String toOAuthToken(String signature_p, String realm_p);
}
