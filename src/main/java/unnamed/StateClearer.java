/*
 * Clears a ClearableState handed to it, through one method.
 */
package unnamed;

public interface StateClearer {
	void clearState(ClearableState state);
}
