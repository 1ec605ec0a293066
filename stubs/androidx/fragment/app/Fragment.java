package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.transition.Transition;
import android.view.LayoutInflater;

/**
 * Stand-in for AndroidX Fragment's Fragment, on the framework Fragment, with the members this app calls
 * under the names it calls: D (onDestroyView ran), K (the layout inflater once fetched), T (fetch it),
 * x (resources), i (activity), a0 and l (context), A (string), h (transitions: j enter, l exit) and H (onDestroyView).
 */
public class Fragment extends android.app.Fragment {
    public boolean D;
    public LayoutInflater K;
    private final Transitions transitions = new Transitions();

    public static final class Transitions {
        public Object j;
        public Object l;
    }

    public LayoutInflater T(Bundle savedInstanceState) {
        K = i().getLayoutInflater();
        return K;
    }

    public final Resources x() {
        return a0().getResources();
    }

    public final Activity i() {
        return getActivity();
    }

    public final Context a0() {
        return getContext();
    }

    public final Context l() {
        return getContext();
    }

    public final String A(int id) {
        return getString(id);
    }

    public final Transitions h() {
        return transitions;
    }

    public void H() {
        D = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        H();
    }

    @Override
    public Transition getEnterTransition() {
        return (Transition) transitions.j;
    }

    @Override
    public Transition getExitTransition() {
        return (Transition) transitions.l;
    }
}
