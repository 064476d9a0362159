// Stand-in for androidx.fragment (not served as a jar here): makes each added fragment's view in its
// container, and releases the views and detaches the fragments when the activity is destroyed.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity mActivity;
    private final List<Fragment> mAdded = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        mActivity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void add(int containerViewId, Fragment fragment) {
        fragment.mActivity = mActivity;
        ViewGroup container = mActivity.findViewById(containerViewId);
        // Runs only the view callbacks; androidx calls onAttach and onCreate first.
        View view = fragment.onCreateView(mActivity.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view, null);
        }
        mAdded.add(fragment);
    }

    void destroyViews() {
        for (Fragment fragment : mAdded) {
            fragment.onDestroyView();
            fragment.mActivity = null;
        }
        mAdded.clear();
    }
}
