package unnamed;

/**
 * Marks a value that describes a display's density; ScaleDensity is the one kind.
 */
public interface DensityInfo {
}
