/*
 * A value whose state can be cleared through its single method.
 */
package unnamed;

public interface ClearableState {
	void clear();
}
