// Stand-in for androidx.fragment (not served as a jar here): an activity that hosts fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager mFragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onDestroy() {
        mFragments.destroyViews();
        super.onDestroy();
    }
}
