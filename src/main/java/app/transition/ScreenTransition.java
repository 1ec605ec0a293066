package app.transition;

import android.transition.Fade;

/**
 * The settings screen's enter and exit transition: a fade.
 */
public final class ScreenTransition extends Fade {
}
