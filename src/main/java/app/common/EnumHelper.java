package app.common;

/**
 * The value kinds of app.widget.TypedAttribute are stored one-based (1 integer, 2 float, 3 colour,
 * 4 colour drawable, 5 string, 6 boolean, 7 dimension); ordinal gives their zero-based order.
 */
public final class EnumHelper {
    public static int ordinal(int type) {
        return type - 1;
    }
}
