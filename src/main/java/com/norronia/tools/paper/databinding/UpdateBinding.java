/*
 * Binds the update layout to typed fields: a LinearLayout root holding title, time and content
 * texts plus agree and ignore buttons. Callers either inflate the layout, optionally attaching it
 * to a parent, or hand an existing root to bind. bind looks up each of the five child views by ID
 * in a fixed order and stores them with the root in an instance whose fields never change after
 * construction.
 */
package com.norronia.tools.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norronia.tools.paper.R;

public final class UpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button updateAgree;

    @NonNull
    public final TextView updateContent;

    @NonNull
    public final Button updateIgnore;

    @NonNull
    public final TextView updateTime;

    @NonNull
    public final TextView updateTitle;

    private UpdateBinding(@NonNull LinearLayout rootView, @NonNull Button updateAgree,
            @NonNull TextView updateContent, @NonNull Button updateIgnore,
            @NonNull TextView updateTime, @NonNull TextView updateTitle) {
        this.rootView = rootView;
        this.updateAgree = updateAgree;
        this.updateContent = updateContent;
        this.updateIgnore = updateIgnore;
        this.updateTime = updateTime;
        this.updateTitle = updateTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false here lets the parent give layout parameters without adding the view
        // yet; adding happens just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup break out while id still holds the ID just
        // searched, so the single throw below names exactly which view is absent. Lookups run in
        // the order agree, content, ignore, time, title, so if both time and title are missing,
        // update_time is reported.
        missingId: {
            id = R.id.update_agree;
            Button updateAgree = ViewBindings.findChildViewById(rootView, id);
            if (updateAgree == null) {
                break missingId;
            }

            id = R.id.update_content;
            TextView updateContent = ViewBindings.findChildViewById(rootView, id);
            if (updateContent == null) {
                break missingId;
            }

            id = R.id.update_ignore;
            Button updateIgnore = ViewBindings.findChildViewById(rootView, id);
            if (updateIgnore == null) {
                break missingId;
            }

            id = R.id.update_time;
            TextView updateTime = ViewBindings.findChildViewById(rootView, id);
            if (updateTime == null) {
                break missingId;
            }

            id = R.id.update_title;
            TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
            if (updateTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view; the cast assumes the layout's top
            // element is a LinearLayout.
            return new UpdateBinding((LinearLayout) rootView, updateAgree, updateContent,
                    updateIgnore, updateTime, updateTitle);
        }
        // getResourceName turns the numeric ID into its full resource name, in the form
        // package:id/update_time, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
