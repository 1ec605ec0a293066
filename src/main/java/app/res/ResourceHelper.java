package app.res;

import android.util.TypedValue;

/**
 * A TypedValue per thread for resource lookups.
 */
public final class ResourceHelper {
    public static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();
}
