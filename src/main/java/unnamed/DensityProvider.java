/*
 * Returns a float density for a given Android Context.
 */
package unnamed;

import android.content.Context;

public interface DensityProvider {
	float getDensity(Context context);
}
