package androidx.appcompat.view.menu;

import android.view.Menu;

/**
 * Stand-in for AndroidX AppCompat's menu implementation. The framework host hands activities its own
 * menus, never this type, so MainActivity's check for it is false here and overflow icons stay hidden.
 */
public interface MenuBuilder extends Menu {
    void setOptionalIconsVisible(boolean visible);
}
