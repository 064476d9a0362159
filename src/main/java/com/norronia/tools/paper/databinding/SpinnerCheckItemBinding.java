/*
 * Wraps the spinner_check_item layout, whose root is itself a CheckedTextView, in a view binding.
 * The inflate methods build the view and pass it to bind, which rejects null and then exposes that
 * single view both as the root and as text1.
 */
package com.norronia.tools.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norronia.tools.paper.R;

public final class SpinnerCheckItemBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    @NonNull
    public final CheckedTextView text1;

    private SpinnerCheckItemBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerCheckItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false means the parent only supplies layout parameters;
        // the view is added by hand below when asked.
        View root = inflater.inflate(R.layout.spinner_check_item, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerCheckItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup: the root itself is cast, so a view that is not a
        // CheckedTextView fails with ClassCastException.
        CheckedTextView text1 = (CheckedTextView) rootView;

        return new SpinnerCheckItemBinding((CheckedTextView) rootView, text1);
    }
}
