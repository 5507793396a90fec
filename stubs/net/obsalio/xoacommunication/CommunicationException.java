/*
 * Stand-in for the maker's net.obsalio.xoacommunication library, which no registry serves: the
 * failure of a send.
 */
package net.obsalio.xoacommunication;

public class CommunicationException extends Exception {

	private static final long serialVersionUID = 1L;

	public CommunicationException(Throwable cause_p) {
		super(cause_p);
	}
}
