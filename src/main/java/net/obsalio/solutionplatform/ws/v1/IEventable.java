package net.obsalio.solutionplatform.ws.v1;

/**
 * 
 * Event topic constants and the names of the events, kept as plain string
 * values.
 * 
 */
public interface IEventable {
	/**
	 * Separator placed between the parts of a topic name.
	 */
	public static final String	SEPERATOR	= "-";
	public static final String	BaseTopic	= "scp-v1";

	public interface IEvents {
		String	Added	= "ADDED";
		String	Deleted	= "DELETED";
		String	Updated	= "UPDATED";
	}
}
