/*
 * Binds the views of the fragment_home layout to typed fields. inflate inflates the layout and
 * passes the root to bind, which looks up each of the six required children by id. bind builds the
 * binding only when every lookup succeeds and otherwise throws, naming the first id it failed to
 * find.
 */
package com.norronia.tools.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norronia.tools.paper.R;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The root of fragment_home, cast to FrameLayout in bind and returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton fabRefresh;

    @NonNull
    public final RecyclerView homeDetailView;

    @NonNull
    public final Spinner homeFirstTypeSelect;

    @NonNull
    public final TextView homeNullData;

    @NonNull
    public final ProgressBar homePbLoading;

    @NonNull
    public final Spinner homeSecondTypeSelect;

    private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageButton fabRefresh,
            @NonNull RecyclerView homeDetailView, @NonNull Spinner homeFirstTypeSelect,
            @NonNull TextView homeNullData, @NonNull ProgressBar homePbLoading,
            @NonNull Spinner homeSecondTypeSelect) {
        this.rootView = rootView;
        this.fabRefresh = fabRefresh;
        this.homeDetailView = homeDetailView;
        this.homeFirstTypeSelect = homeFirstTypeSelect;
        this.homeNullData = homeNullData;
        this.homePbLoading = homePbLoading;
        this.homeSecondTypeSelect = homeSecondTypeSelect;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes have nothing to build params from and
        // are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation, so bind gets the inflated root rather
        // than the parent that an attaching inflate returns; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Each failed lookup breaks to the throw after this block; reaching the return means all
        // six views were found.
        missingId: {
            id = R.id.fab_refresh;
            // A null result means no view with this id was found under rootView.
            ImageButton fabRefresh = ViewBindings.findChildViewById(rootView, id);
            if (fabRefresh == null) {
                break missingId;
            }

            id = R.id.home_detail_view;
            RecyclerView homeDetailView = ViewBindings.findChildViewById(rootView, id);
            if (homeDetailView == null) {
                break missingId;
            }

            id = R.id.home_first_type_select;
            Spinner homeFirstTypeSelect = ViewBindings.findChildViewById(rootView, id);
            if (homeFirstTypeSelect == null) {
                break missingId;
            }

            id = R.id.home_null_data;
            TextView homeNullData = ViewBindings.findChildViewById(rootView, id);
            if (homeNullData == null) {
                break missingId;
            }

            id = R.id.home_pb_loading;
            ProgressBar homePbLoading = ViewBindings.findChildViewById(rootView, id);
            if (homePbLoading == null) {
                break missingId;
            }

            id = R.id.home_second_type_select;
            Spinner homeSecondTypeSelect = ViewBindings.findChildViewById(rootView, id);
            if (homeSecondTypeSelect == null) {
                break missingId;
            }

            // The cast requires the root of fragment_home to be a FrameLayout; any other type
            // throws ClassCastException.
            return new FragmentHomeBinding((FrameLayout) rootView, fabRefresh, homeDetailView,
                    homeFirstTypeSelect, homeNullData, homePbLoading, homeSecondTypeSelect);
        }
        // getResourceName gives the full package:type/name form, which makes the message point at
        // the exact resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
