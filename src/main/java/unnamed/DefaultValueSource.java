/*
 * Supplies a default value as a long through one method.
 */
package unnamed;

public interface DefaultValueSource {
	long getDefaultValue();
}
