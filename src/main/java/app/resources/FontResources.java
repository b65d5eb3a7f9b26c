/*
 * Holds two font resource IDs as blank finals set by the static block.
 */
package app.resources;

public final class FontResources {
	public static final int inter;
	public static final int inter_semibold;

	static {
		inter = 2131296256;
		inter_semibold = 2131296257;
	}
}
