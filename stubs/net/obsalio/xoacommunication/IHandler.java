/*
 * Stand-in for the maker's net.obsalio.xoacommunication library, which no registry serves: takes
 * a message that came in on a XOA site connection.
 */
package net.obsalio.xoacommunication;

public interface IHandler<T> {

	/**
	 * @param connectionSetting_p the connection the message came from, null when unknown
	 * @param message_p the message
	 */
	void onMessage(IXoaSiteConnectionSetting connectionSetting_p, T message_p);
}
