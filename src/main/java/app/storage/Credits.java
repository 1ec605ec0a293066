/*
 * Holds a fixed list of credit lines shown to users; its last entry is a version string.
 */
package app.storage;

public final class Credits {
	public static final String[] ver = {
			"Jane Doe @2023",
			"Wear Level Insight",
			"Created by Example Studio",
			"• John Smith",
			"• devuser a.k.a sampleuser@github",
			"• Sam Lee",
			"• Coder42",
			"3.6.0",
	};
}
