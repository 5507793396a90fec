/*
 * Holds the storage permission names as lowercase String constants, which are compared by value.
 */
package net.obsalio.solutionplatform.ws.v1.storagemgtsvc;

public interface IStoragePermissions {

	public static final String Read = "read";

	public static final String Write = "write";

	public static final String Delete = "delete";

}
