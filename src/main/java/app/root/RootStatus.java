package app.root;

/**
 * Cached root state: -1 until checked, 0 without su, 1 with su found, 2 when running as root.
 */
public final class RootStatus {
    public static int state = -1;
}
