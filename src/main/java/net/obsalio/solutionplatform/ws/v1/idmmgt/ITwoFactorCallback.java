package net.obsalio.solutionplatform.ws.v1.idmmgt;

/**
 * Callback providing the pass code for two-factor authentication.
 * 
 * 
 */
public interface ITwoFactorCallback {

    /**
     *
     * @return the 2FA pass code.
     */
    public String getPassCode();
}
