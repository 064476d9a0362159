/*
 * Collects the preview's images and options as extras on an Intent aimed at PreviewActivity
 * through chained setters, and start launches it. The KEY_ constants are the extra names
 * PreviewActivity reads back, so both sides must use the same ones.
 */
package com.norronia.tools.paper.widget.imageview.preview;

import android.app.Activity;
import android.content.Intent;

import com.norronia.tools.paper.bean.ImageViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens {@link PreviewActivity} over a list of images.
 */
public final class PreviewBuilder {
    /**
     * Package-private so that PreviewActivity reads the same names.
     */
    static final String KEY_IMAGES = "images";
    static final String KEY_POSITION = "position";
    static final String KEY_SINGLE_FLING = "singleFling";
    static final String KEY_PROGRESS_COLOR = "progressColor";
    static final String KEY_TYPE = "type";

    private final Activity mActivity;
    private final Intent mIntent;

    private PreviewBuilder(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, PreviewActivity.class);
    }

    public static PreviewBuilder from(Activity activity) {
        return new PreviewBuilder(activity);
    }

    public PreviewBuilder setImgs(List<ImageViewInfo> imgs) {
        // Copied into an ArrayList because the extra needs one; imgs must not be null.
        mIntent.putParcelableArrayListExtra(KEY_IMAGES, new ArrayList<>(imgs));
        return this;
    }

    public PreviewBuilder setCurrentIndex(int currentIndex) {
        // Without this call the preview starts at index 0.
        mIntent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    /** Whether a single tap closes the preview. */
    public PreviewBuilder setSingleFling(boolean singleFling) {
        mIntent.putExtra(KEY_SINGLE_FLING, singleFling);
        return this;
    }

    /** The colour resource of the progress bar shown while an image loads. */
    public PreviewBuilder setProgressColor(int colorResId) {
        mIntent.putExtra(KEY_PROGRESS_COLOR, colorResId);
        return this;
    }

    public PreviewBuilder setType(IndicatorType type) {
        // The enum is stored as a Serializable, and reading it back yields the same constant, so
        // PreviewActivity can compare it by reference.
        mIntent.putExtra(KEY_TYPE, type);
        return this;
    }

    public void start() {
        mActivity.startActivity(mIntent);
        // Passing 0, 0 turns off the window transition, so the view's own animation from the
        // thumbnail is what shows.
        mActivity.overridePendingTransition(0, 0);
    }

    public enum IndicatorType {
        /** "n/total" above the image. */
        Number
    }
}
