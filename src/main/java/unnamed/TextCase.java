package unnamed;

import java.util.Locale;

public final class TextCase {
	/**
	 * Upper case that does not depend on the default locale (in Turkish, "i" would not become "I").
	 */
	public static String upper(String text) {
		return text.toUpperCase(Locale.ROOT);
	}
}
