package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.transition.Transition;
import android.view.LayoutInflater;

/**
 * Stand-in for AndroidX Fragment's Fragment, on the framework Fragment (whose getContext, getResources and
 * getString serve as they are), with the members this app uses as AndroidX names them: requireActivity,
 * requireContext, mCalled (onDestroyView ran), mLayoutInflater (the layout inflater once fetched),
 * performGetLayoutInflater (fetch it), ensureAnimationInfo (transitions: mEnterTransition, mExitTransition),
 * and H, which onDestroyView calls.
 */
public class Fragment extends android.app.Fragment {
    public boolean mCalled;
    public LayoutInflater mLayoutInflater;
    private final AnimationInfo animationInfo = new AnimationInfo();

    public static final class AnimationInfo {
        public Object mEnterTransition;
        public Object mExitTransition;
    }

    public LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        mLayoutInflater = requireActivity().getLayoutInflater();
        return mLayoutInflater;
    }

    public final Activity requireActivity() {
        return getActivity();
    }

    public final Context requireContext() {
        return getContext();
    }

    public final AnimationInfo ensureAnimationInfo() {
        return animationInfo;
    }

    public void H() {
        mCalled = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        H();
    }

    @Override
    public Transition getEnterTransition() {
        return (Transition) animationInfo.mEnterTransition;
    }

    @Override
    public Transition getExitTransition() {
        return (Transition) animationInfo.mExitTransition;
    }
}
