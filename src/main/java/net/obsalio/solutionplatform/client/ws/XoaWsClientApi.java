/*
 * Builds and holds a Jersey REST client for one server, with Jackson JSON support and TLS added
 * when the protocol is https, plus the server URL, locale, version and at most one OAuth2 session
 * token. Each login method creates an OAuth2TokenService, adds an authorization filter to the
 * shared client, obtains a token through one grant, and then adds an expired-token response filter
 * that is given that login's method name, parameter types and arguments. Service getters pass this
 * instance to new service objects, and the event management service is built once and cached. A
 * second login is refused until logout or resetToken clears the token, and logout throws if no
 * login ever created a token service.
 */
package net.obsalio.solutionplatform.client.ws;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;
import com.sun.jersey.api.client.filter.ClientFilter;
import com.sun.jersey.client.urlconnection.HTTPSProperties;

import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import net.obsalio.solutionplatform.client.ws.v1.contentmgt.ApplicationService;
import net.obsalio.solutionplatform.client.ws.v1.contentmgt.ApplicationTaskService;
import net.obsalio.solutionplatform.client.ws.v1.contentmgt.FirmwareService;
import net.obsalio.solutionplatform.client.ws.v1.contentmgt.FirmwareTaskService;
import net.obsalio.solutionplatform.client.ws.v1.contentmgt.SoftwareRuleService;
import net.obsalio.solutionplatform.client.ws.v1.devicemgt.AlertService;
import net.obsalio.solutionplatform.client.ws.v1.devicemgt.DeviceFavoritesService;
import net.obsalio.solutionplatform.client.ws.v1.devicemgt.DeviceGroupFavoritesService;
import net.obsalio.solutionplatform.client.ws.v1.devicemgt.DeviceGroupService;
import net.obsalio.solutionplatform.client.ws.v1.devicemgt.DeviceProductFamilyCapabilitiesService;
import net.obsalio.solutionplatform.client.ws.v1.devicemgt.DeviceService;
import net.obsalio.solutionplatform.client.ws.v1.devicemgt.JobLogHistoryService;
import net.obsalio.solutionplatform.client.ws.v1.devicemgt.JobLogService;
import net.obsalio.solutionplatform.client.ws.v1.devicemgt.PaperUsageCountHistoryService;
import net.obsalio.solutionplatform.client.ws.v1.devicemgt.PaperUsageService;
import net.obsalio.solutionplatform.client.ws.v1.devicemgt.SupplyInfoService;
import net.obsalio.solutionplatform.client.ws.v1.eventmgt.EventManagementService;
import net.obsalio.solutionplatform.client.ws.v1.eventmgt.IEventServiceProvider;
import net.obsalio.solutionplatform.client.ws.v1.eventmgt.aws.AwsEventServiceProviderImpl;
import net.obsalio.solutionplatform.client.ws.v1.filters.OAuth2ExpiredTokenRTResponseFilter;
import net.obsalio.solutionplatform.client.ws.v1.filters.OAuth2ExpiredTokenResponseFilter;
import net.obsalio.solutionplatform.client.ws.v1.filters.XoaJerseyClientFilter;
import net.obsalio.solutionplatform.client.ws.v1.idmmgt.ITokenService;
import net.obsalio.solutionplatform.client.ws.v1.idmmgt.OAuth2ClientService;
import net.obsalio.solutionplatform.client.ws.v1.idmmgt.OAuth2TokenService;
import net.obsalio.solutionplatform.client.ws.v1.jobmgt.JobService;
import net.obsalio.solutionplatform.client.ws.v1.notificationmgt.NotificationRegistrationService;
import net.obsalio.solutionplatform.client.ws.v1.notificationmgt.NotificationService;
import net.obsalio.solutionplatform.client.ws.v1.securitymgt.AclService;
import net.obsalio.solutionplatform.client.ws.v1.securitymgt.SecuritySettingsService;
import net.obsalio.solutionplatform.client.ws.v1.servicemgt.ServiceConnectionSettingService;
import net.obsalio.solutionplatform.client.ws.v1.servicemgt.ServiceInfoService;
import net.obsalio.solutionplatform.client.ws.v1.serviceprovidermgt.ManagedDomainFavoritesService;
import net.obsalio.solutionplatform.client.ws.v1.serviceprovidermgt.ManagedDomainService;
import net.obsalio.solutionplatform.client.ws.v1.serviceprovidermgt.ServiceProviderService;
import net.obsalio.solutionplatform.client.ws.v1.storagemgt.BucketService;
import net.obsalio.solutionplatform.client.ws.v1.tonerprovidermgt.AtoOrderHistoryService;
import net.obsalio.solutionplatform.client.ws.v1.tonerprovidermgt.AtoOrderService;
import net.obsalio.solutionplatform.client.ws.v1.tonerprovidermgt.DeviceTonerProviderInfoService;
import net.obsalio.solutionplatform.client.ws.v1.tonerprovidermgt.ProductFamilyInfoService;
import net.obsalio.solutionplatform.client.ws.v1.tonerprovidermgt.TonerProviderService;
import net.obsalio.solutionplatform.client.ws.v1.usermgt.AuthorityService;
import net.obsalio.solutionplatform.client.ws.v1.usermgt.RoleService;
import net.obsalio.solutionplatform.client.ws.v1.usermgt.UserFavoritesService;
import net.obsalio.solutionplatform.client.ws.v1.usermgt.UserService;
import net.obsalio.solutionplatform.client.ws.v1.xoacommmgt.XoaSitePluginService;
import net.obsalio.solutionplatform.client.ws.v1.xoacommmgt.XoaSiteService;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.idmmgt.IToken;
import net.obsalio.solutionplatform.ws.v1.idmmgt.ITwoFactorCallback;
import net.obsalio.solutionplatform.ws.v1.idmmgt.OAuth2Token;
import net.obsalio.solutionplatform.ws.v1.servicemgt.ServiceConnectionSetting;
import net.obsalio.solutionplatform.ws.v1.systemmgt.MessageCodeResult;
import net.obsalio.solutionplatform.ws.v1.utils.XoaContextResolverImpl;

import org.codehaus.jackson.jaxrs.JacksonJsonProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * REST WS client for xoa platform services.
 *
 * Usage: <li>XoaWsClientApi apix = XoaWsClientApi.getInstance(protocol,
 * serverIpAddr, port); <li>DeviceService devices = apix.getDeviceService();
 * <li>List<Device> devInfos = devices.getDeviceList();
 */
public class XoaWsClientApi {

  /**
   * Used only to log exceptions that are swallowed, in logoutQuietly and addSSLConfigToClient.
   */
  private final static Logger logger = LoggerFactory
      .getLogger(XoaWsClientApi.class);

  /**
   * Names of configuration property keys collected in one place; this class itself never reads any
   * of them.
   */
  public interface IXoaWsClientApiSystemEnv {

    String XmppProtocol = "xoa.xmpp.server.protocol";
    String XmppServerAddress = "xoa.xmpp.server.address";
    String XmppServerPort = "xoa.xmpp.server.port";
    String XmppServerDomain = "xoa.xmpp.server.domain";
    String XmppBoshPort = "xoa.xmpp.bosh.port";
    String CloudApiAddress = "xoa.cloudapi.server.address";
    String CloudApiPort = "xoa.cloudapi.server.port";
    String CloudApiProtocol = "xoa.cloudapi.server.protocol";
    /**
     * These two are the standard JVM system property names for an HTTP proxy.
     */
    String HttpProxyHost = "http.proxyHost";
    String HttpProxyPort = "http.proxyPort";
  }

  /**
   * Set once in the constructor by initServerUrl and never changed, even though setLocale can
   * change other settings later.
   */
  private String serverUrl;
  private String serverAddress;
  /**
   * Kept as the raw string given; it is parsed to an int only while building serverUrl.
   */
  private String serverPort;
  /**
   * Stays null unless the five-argument constructor ran.
   */
  private String version;
  /**
   * Defaults to the JVM default locale's toString, for example "en_US", and is replaced by the
   * five-argument constructor or setLocale.
   */
  private String locale;
  /**
   * The one client this instance builds in its constructor; login adds filters to it and logout
   * removes all of them.
   */
  private Client client;

  /**
   * Kept so addOAuth2Filter can tell whether its filter is still attached before adding another
   * one.
   */
  private ClientFilter oAuth2ClientFilter;
  /**
   * Once attached, later logins do not replace it, so it keeps the first login's arguments until
   * logout removes it and nulls this field.
   */
  private ClientFilter oAuth2ExpiredClientFilter;

  /**
   * Replaced on every login; it stays null until the first login, which is how logout detects that
   * no login happened.
   */
  private ITokenService tokenService;
  /**
   * A non-null value means a session is open, and every login method refuses to run while it is
   * set.
   */
  private IToken token;

  /**
   * Only stored and returned here; nothing in this class reads it.
   */
  private String serviceProviderAccountName;

  /**
   * Compared case-insensitively with "https" to decide whether TLS settings go into the client
   * configuration.
   */
  private String protocol;

  /**
   * Built lazily on the first getEventManagerService call and then reused; logout does not clear
   * it.
   */
  private EventManagementService eventManagerService;

  /**
   * Protocol must be assigned before createClient runs, because createClientConfig reads
   * this.protocol. A malformed address throws MalformedURLException and a non-numeric port throws
   * NumberFormatException from initServerUrl.
   */
  private XoaWsClientApi(String protocol_p, String serverIpAddr_p,
      String port_p) throws Exception {
    this.protocol = protocol_p;
    this.serverAddress = serverIpAddr_p;
    this.serverPort = port_p;
    this.locale = Locale.getDefault().toString();
    this.serverUrl = initServerUrl(protocol_p, serverIpAddr_p, port_p);
    this.client = createClient();
  }

  /**
   * The client and URL are already built by the three-argument constructor before version and
   * locale replace their defaults, so neither value affects client creation.
   */
  private XoaWsClientApi(String protocol_p, String serverIpAddr_p,
      String port_p, String version_p, String locale_p) throws Exception {
    this(protocol_p, serverIpAddr_p, port_p);
    validate(version_p, locale_p);
    this.version = version_p;
    this.locale = locale_p;
  }

  /**
   * Synchronized, yet each call still returns a new instance; no instance is shared between
   * callers.
   */
  public static synchronized XoaWsClientApi getInstance(String protocol_p,
      String serverIpAddr_p, String port_p) throws Exception {
    return new XoaWsClientApi(protocol_p, serverIpAddr_p, port_p);
  }

  /**
   * Same as the three-argument form, but also sets version and locale.
   */
  public static synchronized XoaWsClientApi getInstance(String protocol_p,
      String serverIpAddr_p, String port_p, String version_p, String locale_p)
      throws Exception {
    return new XoaWsClientApi(protocol_p, serverIpAddr_p,
        port_p, version_p, locale_p);
  }

  /**
   *
   * @param clientId_p:
   *            Application Credential Id generated for the specific
   *            application.
   * @param clientSecret_p:
   *            Application Credential Secret password for the generated Id.
   */
  public void loginOAuth2ClientCredentials(String clientId_p,
      String clientSecret_p) {
    // Only one session per instance is allowed; logout or resetToken must clear the token first.
    // The token service and the authorization filter are set up before the grant request is sent.
    // The token and the expired-token filter with its credentials are stored only after the grant
    // returns, so if the grant throws, token stays null and the login can be retried.
    if (this.token == null) {
      initSessionOAuth2();
      addOAuth2Filter();

      // The cast holds because initSessionOAuth2 has just assigned an OAuth2TokenService.
      final OAuth2TokenService oAuth2TokenService = (OAuth2TokenService) this.tokenService;
      this.token = oAuth2TokenService.openClientCredentialsGrant(clientId_p,
          clientSecret_p);
      addOAuthExpiredTokenFilter("loginOAuth2ClientCredentials",
          clientId_p, clientSecret_p);
    } else {
      // Thrown with a null code; the token and filters of the current session are left untouched.
      throw new WsRestException(
          new MessageCodeResult(null,
              "Logout of existing session before creating a new login session."));
    }
  }

  /**
   *
   * @param clientId_p:
   *            Application Credential Id generated for the specific
   *            application.
   * @param clientSecret_p:
   *            Application Credential Secret password for the generated Id.
   * @param username_p:
   *            XOA USERNAME created for the specific application.
   * @param password_p:
   *            Password of the user.
   */
  public void loginUserCredentials(String clientId_p,
      String clientSecret_p, String username_p, String password_p) {
    // Follows the same steps as the client-credentials login, but uses the resource-owner grant
    // together with the client credentials.
    if (this.token == null) {
      initSessionOAuth2();
      addOAuth2Filter();

      final OAuth2TokenService oAuth2TokenService = (OAuth2TokenService) this.tokenService;
      this.token = oAuth2TokenService.openResourceOwnerGrantWithClientCredentials(
          clientId_p, clientSecret_p, username_p, password_p);
      // Uses the RT filter variant, with four String parameter types matching this four-argument
      // overload in the order client id, secret, username, password.
      addOAuthExpiredTokenFilterUserAndClientCredentials("loginUserCredentials",
          clientId_p, clientSecret_p, username_p, password_p);
    } else {
      throw new WsRestException(
          new MessageCodeResult(null,
              "Logout of existing session before creating a new login session."));
    }
  }

  /**
   *
   * @param username_p:
   *            XOA USERNAME created for the specific application.
   * @param password_p:
   *            Password of the user.
   */
  public void loginUserCredentials(String username_p, String password_p) {
    // Passing null as the new password means no password change, and the expired-token filter then
    // stores the given password.
    loginUserCredentialsWithUpdate(username_p, password_p, null);
  }

  /**
   *
   * @param username_p:
   *            XOA USERNAME created for the specific application.
   * @param password_p:
   *            Current valid password of the user
   * @param newPassword_p:
   *            New password to update.
   */
  public void loginUserCredentialsWithUpdate(String username_p,
      String password_p, String newPassword_p) {
    // Same guard as the other login methods: a login is refused while a token is held.
    if (this.token == null) {
      initSessionOAuth2();
      addOAuth2Filter();

      final OAuth2TokenService oAuth2TokenService = (OAuth2TokenService) this.tokenService;
      // The recorded method name and the two String types match the two-argument
      // loginUserCredentials overload, not this method. A renewal logs in with the password
      // that holds after this login: the new one when it is given.
      this.token = oAuth2TokenService.openResourceOwnerGrant(username_p, password_p,
          newPassword_p);
      addOAuthExpiredTokenFilter("loginUserCredentials", username_p,
          newPassword_p != null ? newPassword_p : password_p);
    } else {
      throw new WsRestException(
          new MessageCodeResult(null,
              "Logout of existing session before creating a new login session."));
    }

  }

  /**
   *
   * @param clientId_p:
   *            Application Credential Id generated for the specific
   *            application.
   * @param clientSecret_p:
   *            Application Credential Secret password for the generated Id.
   * @param hid_p
   *            Hardware ID.
   * @param twoFactorCallback_p:
   *            Needs to be explicitly provided when login is used.
   */
  public void loginHid(String clientId_p, String clientSecret_p, String hid_p,
      ITwoFactorCallback twoFactorCallback_p) {
    // Hardware-ID login; the same callback object is passed both to the grant and to the
    // expired-token filter.
    if (this.token == null) {
      initSessionOAuth2();
      addOAuth2Filter();

      final OAuth2TokenService oAuth2TokenService = (OAuth2TokenService) this.tokenService;
      this.token = oAuth2TokenService.openHidGrant(clientId_p, clientSecret_p,
          hid_p, twoFactorCallback_p);
      // Parameter types end with ITwoFactorCallback so that they match this method's own
      // signature.
      addOAuthExpiredTokenFilterHid("loginHid", clientId_p, clientSecret_p,
          hid_p, twoFactorCallback_p);
    } else {
      throw new WsRestException(
          new MessageCodeResult(null,
              "Logout of existing session before creating a new login session."));
    }

  }

  /**
   * Login by pin code.
   *
   * @param clientId_p:
   *            Application Credential Id generated for the specific
   *            application.
   * @param clientSecret_p:
   *            Application Credential Secret password for the generated Id.
   * @param pinCode_p:
   *            User's pin code.
   * @param twoFactorCallback_p:
   *            Needs to be explicitly provided when login is used.
   */
  public void loginPinCode(String clientId_p, String clientSecret_p,
      String pinCode_p, ITwoFactorCallback twoFactorCallback_p) {
    // PIN-code login, structured like loginHid but using the PIN-code grant.
    if (this.token == null) {
      initSessionOAuth2();
      addOAuth2Filter();

      final OAuth2TokenService oAuth2TokenService = (OAuth2TokenService) this.tokenService;
      this.token = oAuth2TokenService.openPinCodeGrant(clientId_p, clientSecret_p,
          pinCode_p, twoFactorCallback_p);
      // The filter receives the PIN code and the callback, so a later renewal can use the same
      // values.
      addOAuthExpiredTokenFilterPinCode("loginPinCode", clientId_p,
          clientSecret_p, pinCode_p, twoFactorCallback_p);
    } else {
      throw new WsRestException(
          new MessageCodeResult(null,
              "Logout of existing session before creating a new login session."));
    }
  }

  /**
   * Refresh existing Access Token
   *
   * @param clientId_p:
   *            Application Credential Id generated for the specific
   *            application.
   * @param clientSecret_p:
   *            Application Credential Secret password for the generated Id.
   */
  public void refreshAccessToken(String clientId_p, String clientSecret_p) {
    // A refresh needs an open session whose token is an OAuth2Token carrying a refresh token;
    // every other case throws before any request is made.
    if (this.token == null) {
      throw new WsRestException(new MessageCodeResult(null,
          "No token to refresh."));
    } else if (this.token instanceof OAuth2Token) {
      final OAuth2Token oToken = (OAuth2Token) this.token;
      if (null != oToken.getRefreshToken()) {

        final String refreshTokenId = oToken.getRefreshToken();

        final OAuth2TokenService oAuth2TokenService = (OAuth2TokenService) this.tokenService;
        // Without a token the grant goes out with the client's Basic credentials instead of the
        // old Bearer token; the old token is put back if the refresh fails.
        this.token = null;
        try {
          this.token = oAuth2TokenService.openRefreshTokenGrant(clientId_p,
              clientSecret_p, refreshTokenId);
        } finally {
          // If the grant throws, token is still null here and is restored, while the exception
          // continues to the caller.
          if (this.token == null) {
            this.token = oToken;
          }
        }

      } else {
        throw new WsRestException(new MessageCodeResult(null,
            "Refresh Access Token not available"));
      }
    } else {
      throw new WsRestException(new MessageCodeResult(null,
          "Refresh Access Token not valid"));

    }

  }

  /**
   *
   * This api should only be used when an existing token id available. Token can
   * be obtained by open session or by some other api calls.
   *
   * @param token_p
   *            see open session or token getter method.
   */
  public void login(IToken token_p) {
    // No grant request is made and no expired-token filter is added, so this session has no stored
    // login to repeat; the given token is used exactly as supplied.
    if (this.token == null) {
      initSessionOAuth2();
      addOAuth2Filter();
      this.token = token_p;
    } else {
      throw new WsRestException(
          new MessageCodeResult(null,
              "Logout of existing session before creating a new login session."));
    }
  }

  /**
   * Each getter from here on creates a new service object bound to this instance on every call;
   * only the event management service is cached.
   */
  public DeviceService getDeviceService() {
    return new DeviceService(this);
  }

  public DeviceProductFamilyCapabilitiesService getDeviceProductFamilyCapabilities() {
    return new DeviceProductFamilyCapabilitiesService(this);
  }

  public DeviceFavoritesService getDeviceFavoritesService() {
    return new DeviceFavoritesService(this);
  }

  public DeviceGroupService getDeviceGroupService() {
    return new DeviceGroupService(this);
  }

  public DeviceGroupFavoritesService getDeviceGroupFavoritesService() {
    return new DeviceGroupFavoritesService(this);
  }

  public AlertService getAlertService() {
    return new AlertService(this);
  }

  public SupplyInfoService getSupplyInfoService() {
    return new SupplyInfoService(this);
  }

  public TonerProviderService getTonerProviderService() {
    return new TonerProviderService(this);
  }

  public DeviceTonerProviderInfoService getDeviceTonerProviderInfoService() {
    return new DeviceTonerProviderInfoService(this);
  }

  public ProductFamilyInfoService getProductFamilyInfoService() {
    return new ProductFamilyInfoService(this);
  }

  public PaperUsageService getPaperUsageService() {
    return new PaperUsageService(this);
  }

  public PaperUsageCountHistoryService getPaperUsageHistoryService() {
    return new PaperUsageCountHistoryService(this);
  }

  public OAuth2ClientService getOAuth2ClientService() {
    return new OAuth2ClientService(this);
  }

  public ServiceConnectionSettingService getServiceConnectionSettingService() {
    return new ServiceConnectionSettingService(this);
  }

  public ServiceInfoService getServiceInfoService() {
    return new ServiceInfoService(this);
  }

  public XoaSiteService getXoaSiteService() {
    return new XoaSiteService(this);
  }

  public XoaSitePluginService getXoaSitePluginService() {
    return new XoaSitePluginService(this);
  }

  public FirmwareService getFirmwareService() {
    return new FirmwareService(this);
  }

  public FirmwareTaskService getFirmwareTaskService() {
    return new FirmwareTaskService(this);
  }

  public ApplicationTaskService getApplicationTaskService() {
    return new ApplicationTaskService(this);
  }

  public SoftwareRuleService getSoftwareRuleService() {
    return new SoftwareRuleService(this);
  }

  public SecuritySettingsService getSecuritySettingsService() {
    return new SecuritySettingsService(this);
  }

  public ApplicationService getApplicationService() {
    return new ApplicationService(this);
  }

  public ServiceProviderService getServiceProviderService() {
    return new ServiceProviderService(this);
  }

  public ManagedDomainService getManagedDomainService() {
    return new ManagedDomainService(this);
  }

  public ManagedDomainFavoritesService getManagedDomainFavoritesService() {
    return new ManagedDomainFavoritesService(this);
  }

  public UserService getUserService() {
    return new UserService(this);
  }

  public UserFavoritesService getUserFavoritesService() {
    return new UserFavoritesService(this);
  }

  public RoleService getRoleService() {
    return new RoleService(this);
  }

  public AuthorityService getAuthorityService() {
    return new AuthorityService(this);
  }

  public NotificationService getNotificationService() {
    return new NotificationService(this);
  }

  public NotificationRegistrationService getNotificationRegistrationService() {
    return new NotificationRegistrationService(this);
  }

  public EventManagementService getEventManagerService(String userName_p,
      String password_p, String notificationServiceProtocol_p,
      String notificationServiceAddress_p, String messagingServiceProtocol_p,
      String messagingServiceAddress_p) {
    if (eventManagerService == null) {

      final String messagingEndPoint = messagingServiceProtocol_p + "://"
          + messagingServiceAddress_p;
      final String notificationEndPoint = notificationServiceProtocol_p + "://"
          + notificationServiceAddress_p;

      final IEventServiceProvider awsEventServiceProvider = new AwsEventServiceProviderImpl(
          userName_p, password_p, messagingEndPoint, notificationEndPoint);

      eventManagerService = new EventManagementService(
          this, awsEventServiceProvider);
    }
    return eventManagerService;
  }

  /**
   * Looks up the messaging and notification connection settings through this instance and passes
   * them in the six-argument order. The user name and password come from the messaging setting,
   * and the notification protocol and address come before the messaging ones.
   */
  public EventManagementService getEventManagerService() {

    if (eventManagerService == null) {

      final ServiceConnectionSettingService serviceConnectionSettingService = getServiceConnectionSettingService();

      final ServiceConnectionSetting messagingConnectionSetting = serviceConnectionSettingService
          .get("xoa.messaging.service",
              null);

      final ServiceConnectionSetting notificationConnectionSetting = serviceConnectionSettingService
          .get("xoa.notification.service",
              null);

      eventManagerService = getEventManagerService(
          messagingConnectionSetting.getUserName(),
          messagingConnectionSetting.getPassword(),
          notificationConnectionSetting.getServerProtocol(),
          notificationConnectionSetting.getServerAddress(),
          messagingConnectionSetting.getServerProtocol(),
          messagingConnectionSetting.getServerAddress());
    }
    return eventManagerService;
  }

  public AclService getAclService() {
    return new AclService(this);
  }

  public BucketService getBucketService() {
    return new BucketService(this);
  }

  public JobService getJobService() {
    return new JobService(this);
  }

  public JobLogService getJobLogService() {
    return new JobLogService(this);
  }

  public JobLogHistoryService getJobLogHistoryService() {
    return new JobLogHistoryService(this);
  }

  public AtoOrderHistoryService getAtoOrderHistoryService() {
    return new AtoOrderHistoryService(this);
  }

  public AtoOrderService getAtoOrderService() {
    return new AtoOrderService(this);
  }

  /**
   * Returns the locale currently in effect, whether set at construction or by setLocale.
   */
  public String getLocale() {
    return locale;
  }

  /**
   * Changes only the stored value; the client and server URL built earlier stay as they are.
   */
  public void setLocale(String locale_p) {
    this.locale = locale_p;
  }

  public String getVersion() {
    return version;
  }

  public String getServerAddress() {
    return serverAddress;
  }

  public String getServerPort() {
    return serverPort;
  }

  public String getProtocol() {
    return protocol;
  }

  /**
   * This is the single client that the login methods attach filters to.
   */
  public Client getClient() {
    return client;
  }

  public IToken getToken() {
    return token;
  }

  public String getServerUrl() {
    return serverUrl;
  }

  /**
   * Clear all session resources.
   */
  public void logout() {
    try {
      if (this.tokenService == null) {
        throw new IllegalStateException(
            "Login should be done before logout. TokenService is null.");
      }

      // close is skipped when there is no token, for example after resetToken.
      if (this.token != null) {
        this.tokenService.close();
      }
    } finally {
      this.token = null;
      client.removeAllFilters();
      oAuth2ClientFilter = null;
      oAuth2ExpiredClientFilter = null;
    }
  }

  /**
   * Does not throw exception upon logout failure.
   */
  public void logoutQuietly() {
    // Any exception is logged and dropped, including the IllegalStateException that logout throws
    // when no login was ever made.
    try {
      logout();
    } catch (Exception e) {
      logger.error("logoutQuietly", e);
    }
  }

  // Emulating a new Http session.
  public void resetToken() {
    // Only the token is cleared; the filters and tokenService stay in place. A following login
    // therefore keeps the existing expired-token filter and the arguments of the earlier login.
    this.token = null;
  }

  public void setServiceProviderAccountName(
      String serviceProviderResourceAccountName_p) {
    this.serviceProviderAccountName = serviceProviderResourceAccountName_p;
  }

  public String getServiceProviderAccountName() {
    return this.serviceProviderAccountName;
  }

  private void validate(String version_p, String locale_p) {
  }

  private String initServerUrl(String protocol_p, String serverIpAddr_p,
      String port_p) throws Exception {
    URL urlWithProtocol = new URL(protocol_p + "://" + serverIpAddr_p);

    return new URL(protocol_p, urlWithProtocol.getHost(),
        Integer.parseInt(port_p), urlWithProtocol.getFile()).toString();
  }

  /**
   * Registers the Jackson JSON provider and the context resolver and turns on POJO mapping, so
   * request and response bodies map to plain Java objects.
   */
  private ClientConfig createClientConfig() {
    ClientConfig clientConfig = new DefaultClientConfig();
    clientConfig.getClasses().add(JacksonJsonProvider.class);
    clientConfig.getClasses().add(XoaContextResolverImpl.class);
    clientConfig.getFeatures().put(
        "com.sun.jersey.api.json.POJOMappingFeature",
        Boolean.TRUE);
    // createClient later sets a chunk size of 1024 on the client under this same property.
    clientConfig.getProperties().put(ClientConfig.PROPERTY_CHUNKED_ENCODING_SIZE,
        -1);
    // Plain http gets no TLS settings, and "HTTPS" in any letter case counts as https.
    if (this.protocol.equalsIgnoreCase("https")) {
      clientConfig = addSSLConfigToClient(clientConfig);
    }
    return clientConfig;
  }

  /**
   * Create a client to be used to connect to platform rest based services.
   *
   * @return Instance of REST Client.
   */
  public Client createClient() {
    Client newClient = null;
    // Build the client with this class's loader as the context class loader,
    // restoring the caller's loader afterwards.
    final ClassLoader classLoader = Thread.currentThread()
        .getContextClassLoader();
    Thread.currentThread()
        .setContextClassLoader(XoaWsClientApi.class.getClassLoader());
    try {
      final ClientConfig clientConfig = createClientConfig();
      newClient = Client.create(clientConfig);
      newClient.setFollowRedirects(true);
      newClient.setChunkedEncodingSize(1024);
      newClient.setConnectTimeout(5000);
    } finally {
      Thread.currentThread().setContextClassLoader(classLoader);
    }
    return newClient;
  }

  /**
   * Passing null key and trust managers to init makes the TLS context use the JVM's default ones,
   * and host names are checked by the JVM's default HttpsURLConnection verifier. If the context
   * cannot be created, an IllegalStateException is thrown without the cause. If the property
   * cannot be set, the error is logged and the config is returned without HTTPS properties.
   */
  private ClientConfig addSSLConfigToClient(ClientConfig clientConfig) {
    SSLContext ctx = null;
    try {
      ctx = SSLContext.getInstance("TLS");
      ctx.init(null, null, new SecureRandom());
    } catch (GeneralSecurityException ex) {
      throw new IllegalStateException("SSL Context could not be started");
    }

    try {
      clientConfig.getProperties().put(
          HTTPSProperties.PROPERTY_HTTPS_PROPERTIES,
          new HTTPSProperties(HttpsURLConnection.getDefaultHostnameVerifier(),
              ctx));
    } catch (Exception e) {
      logger.error("addSSLConfigToClient", e);
    }
    return clientConfig;
  }

  /**
   * Runs on every login and replaces any earlier token service.
   */
  private void initSessionOAuth2() {
    this.tokenService = new OAuth2TokenService(this);
  }

  /**
   * Adds a filter only when none is recorded or the recorded one is no longer attached, for
   * example after logout removed all filters. This keeps repeated logins after resetToken from
   * stacking duplicate authorization filters.
   */
  private void addOAuth2Filter() {
    if (oAuth2ClientFilter == null || !this.client
        .isFilterPreset(oAuth2ClientFilter)) {
      oAuth2ClientFilter = new XoaJerseyClientFilter(this);
      this.client.addFilter(oAuth2ClientFilter);
    }
  }

  /**
   * Records a two-String signature together with its values; the recorded method name must name a
   * method that has that signature.
   */
  private void addOAuthExpiredTokenFilter(String method, String userName,
      String password) {
    final Class<?>[] parameterTypes = { String.class, String.class };
    final Object[] parameterList = { userName, password };
    if (oAuth2ExpiredClientFilter == null || !this.client
        .isFilterPreset(oAuth2ExpiredClientFilter)) {
      oAuth2ExpiredClientFilter = new OAuth2ExpiredTokenResponseFilter(
          this, method, parameterTypes, parameterList);
      getClient().addFilter(oAuth2ExpiredClientFilter);
    }
  }

  /**
   * Uses the same presence check as the other expired-token helpers, so an existing filter is kept
   * as it is.
   */
  private void addOAuthExpiredTokenFilterHid(String method, String clientId_p,
      String clientSecret_p, String hid_p, ITwoFactorCallback twoFactorCallback_p) {
    final Class<?>[] parameterTypes = { String.class, String.class,
        String.class, ITwoFactorCallback.class };
    final Object[] parameterList = { clientId_p, clientSecret_p, hid_p, twoFactorCallback_p };
    if (oAuth2ExpiredClientFilter == null || !this.client
        .isFilterPreset(oAuth2ExpiredClientFilter)) {
      oAuth2ExpiredClientFilter = new OAuth2ExpiredTokenResponseFilter(
          this, method, parameterTypes, parameterList);
      getClient().addFilter(oAuth2ExpiredClientFilter);
    }
  }

  /**
   * Identical to the hardware-ID helper except that the third argument holds the PIN code.
   */
  private void addOAuthExpiredTokenFilterPinCode(String method,
      String clientId_p, String clientSecret_p, String pinCode_p, ITwoFactorCallback twoFactorCallback_p) {
    final Class<?>[] parameterTypes = { String.class, String.class,
        String.class, ITwoFactorCallback.class };
    final Object[] parameterList = { clientId_p, clientSecret_p, pinCode_p, twoFactorCallback_p };
    if (oAuth2ExpiredClientFilter == null || !this.client
        .isFilterPreset(oAuth2ExpiredClientFilter)) {
      oAuth2ExpiredClientFilter = new OAuth2ExpiredTokenResponseFilter(
          this, method, parameterTypes, parameterList);
      getClient().addFilter(oAuth2ExpiredClientFilter);
    }
  }

  /**
   * The only helper that creates the RT filter variant; it is used only by the four-argument
   * credentials login.
   */
  private void addOAuthExpiredTokenFilterUserAndClientCredentials(
      String method, String clientId_p, String clientSecret_p,
      String username_p, String password_p) {
    final Class<?>[] parameterTypes = { String.class, String.class,
        String.class, String.class };
    final Object[] parameterList = { clientId_p, clientSecret_p, username_p,
        password_p };
    if (oAuth2ExpiredClientFilter == null || !this.client
        .isFilterPreset(oAuth2ExpiredClientFilter)) {
      oAuth2ExpiredClientFilter = new OAuth2ExpiredTokenRTResponseFilter(
          this, method, parameterTypes, parameterList);
      getClient().addFilter(oAuth2ExpiredClientFilter);
    }
  }

  /**
   * Shows only version and locale; for an instance made with three arguments this gives " version:
   * null locale: en_US".
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(" version: " + this.getVersion() + " locale: " + this.getLocale());
    return sb.toString();
  }

}
