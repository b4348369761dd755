/*
 * Two public raw collections, a Hashtable and a Vector, left unset.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public final class CertExtensions {
	public Hashtable byOid;

	public Vector order;
}
