/*
 * Stand-in for the maker's net.obsalio.xoacommunication library, which no registry serves: sends
 * a message to a XOA site connection.
 */
package net.obsalio.xoacommunication;

public interface ISender<T> {

	void send(IXoaSiteConnectionSetting connectionSetting_p, T message_p) throws CommunicationException;

	int getTimeout();

	void setTimeout(int timeout_p);
}
