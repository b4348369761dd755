/*
 * Returns density information together with a layout direction, a LayoutDir value.
 */
package unnamed;

public interface DensityHolder {
	DensityInfo getDensityInfo();

	LayoutDir getLayoutDirection();
}
