/*
 * Holds one integer constant, exposed as a static field for lookup by name.
 */
package app.res;

public final class Strings {
	/**
	 * As a compile-time constant, callers inline this value when compiled.
	 */
	public static final int mtrl_badge_content_description = 0x7f0e0000;
}
