// Stand-in for androidx.fragment (not served as a jar here): a transaction that adds one fragment.
package androidx.fragment.app;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private int mContainerViewId;
    private Fragment mFragment;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        mContainerViewId = containerViewId;
        mFragment = fragment;
        return this;
    }

    /**
     * Adds at once; androidx commit only schedules it.
     */
    public int commit() {
        mManager.add(mContainerViewId, mFragment);
        return 0;
    }
}
