package app.compat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Context lookups: the app's drawables and colours, starting activities and the external files folders.
 */
public final class StorageRoots {
    public static final Object LOCK = new Object();
    public static final Object roots = new Object();
    public static final StorageRoots resolver = new StorageRoots();
    public static final StorageRoots drawables = resolver;
    public static final StorageRoots colors = resolver;
    public static final StorageRoots launcher = resolver;

    public final Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public final int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public final void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static final class ExternalDirs {
        public static File[] getExternalFilesDirs(Context context, String type) {
            return context.getExternalFilesDirs(type);
        }
    }
}
