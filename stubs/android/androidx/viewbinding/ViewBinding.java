// Stand-in for androidx.viewbinding (not served as a jar here): the type that generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
