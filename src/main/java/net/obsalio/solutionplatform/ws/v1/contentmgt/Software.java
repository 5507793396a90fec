package net.obsalio.solutionplatform.ws.v1.contentmgt;

/**
 * <p>
 * Description: A piece of software installed somewhere, named by its id and version, for the
 * lookup of newer versions.
 * </p>
 */
public class Software {

	private String id;

	private String version;

	public Software() {
	}

	/**
	 * Both values are stored as given; version is a String and is never parsed here.
	 */
	public Software(String id_p, String version_p) {
		this.id = id_p;
		this.version = version_p;
	}

	public String getId() {
		return id;
	}

	public String getVersion() {
		return version;
	}

	@Override
	public String toString() {
		return "Software [id=" + id + ", version=" + version + "]";
	}
}
