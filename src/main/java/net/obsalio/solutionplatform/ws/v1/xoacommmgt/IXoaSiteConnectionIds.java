package net.obsalio.solutionplatform.ws.v1.xoacommmgt;

/**
 * Connection type ids, kept as plain string constants rather than an enum.
 */
public interface IXoaSiteConnectionIds {

	/**
	 * Xmpp type
	 */
	String Xmpp = "XMPP";

	/**
	 * XmppBosh type
	 */
	String XmppBosh = "XMPP_BOSH";
	
	/**
	 * JMS type
	 */
	String Jms = "JMS";
}
