/*
 * Collects the string constants the web service layer shares: URL path pieces, an environment
 * variable key, custom and standard HTTP header names, and request parameter names.
 */
package net.obsalio.solutionplatform.ws.v1;

/**
 * 
 * The interface encapsulated different strings used in the project
 * 
 */

public interface IWsV1Constants {
	// URL/Path
	public static final String	VERSION										= "v1";
	public static final String	WEB_CONTEXT_IDM								= "/";
	/**
	 * Only this context, not the IDM one, feeds the base URLs below.
	 */
	public static final String	WEB_CONTEXT									= "/";
	public static final String	BASE										= "scp";
	public static final String	PRIV_BASE									= "priv";
	/**
	 * Built from the parts above: "/" + "scp" + "/" + "v1" gives "/scp/v1", and the private form
	 * inserts "priv" to give "/scp/priv/v1".
	 */
	public static final String	V1_BASE_URL									= WEB_CONTEXT + BASE + "/" + VERSION;
	public static final String	PRIV_V1_BASE_URL							= WEB_CONTEXT + BASE + "/" + PRIV_BASE + "/" + VERSION;

	public interface IWsCustomEnvVariables {
		String	Domain	= "cloud.user.domain";
	}

	public interface IWsHttpCustomHeaders {
		/**
		 * Names of non-standard headers for an application error code and its description.
		 */
		String	ErrorCodeHeader				= "X-Application-Error-Code";
		String	ErrorCodeDescription		= "X-MessageCode-Description";
	}

	public interface IWsXoaParameters {
		String	ContentFilter				= "contentFilter";
		String	Id							= "id";
		String	Favorites					= "favorites";
		String	ManagedDomainResourceId		= "managedDomainResourceId";
		String	ServiceProviderResourceId	= "serviceProviderResourceId";
		String	ServiceProviderAccountName	= "serviceProviderAccountName";
		String	ResourceIdList				= "resourceIdList";
		String	Scope						= "scope";
		String	PropertyName				= "propertyName";

	}

	public interface IWsHttpHeaders {
		String	Accept					= "Accept";
		String	AcceptLanguage			= "Accept-Language";
		String	ContentLanguage			= "Content-Language";
		String	ContentType				= "Content-Type";
		String	ETag					= "ETag";
		String	Status					= "Status";
		String	XHttpMethodOverride		= "X-HTTP-Method-Override";
		String	WwwAuthenticate			= "WWW-Authenticate";
		String	Authorization			= "Authorization";

	}

}
