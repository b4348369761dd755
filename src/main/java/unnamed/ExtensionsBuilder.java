/*
 * Holds one public raw Hashtable, unset until a caller assigns it.
 */
package unnamed;

import java.util.Hashtable;

public final class ExtensionsBuilder {
	public Hashtable byOid;
}
