package net.obsalio.solutionplatform.client.ws.v1.idmmgt;

/**
 * Service that opens the token of a login session and closes it again at logout.
 */
public interface ITokenService {

	/**
	 * Closes the token of the current session on the server.
	 */
	void close();
}
