/*
 * Reads the image list, start position and display options from the Intent that PreviewBuilder
 * fills, then shows one image at a time in a single ImageView. A GestureDetector on the root view
 * turns horizontal flings into moves to the next or previous image and, when enabled, a single tap
 * into closing. show loads an image with Glide and keeps the progress bar up until the load ends.
 * openFromBounds runs once after layout and animates the view out from the thumbnail's rectangle.
 */
package com.norronia.tools.paper.widget.imageview.preview;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norronia.tools.paper.R;
import com.norronia.tools.paper.bean.ImageViewInfo;

import java.util.List;

/**
 * Shows the images full screen from the chosen one, opening from its thumbnail's bounds; a swipe goes to
 * the neighbours.
 */
public class PreviewActivity extends Activity {
    /**
     * Read from KEY_IMAGES; show and openFromBounds call size and get on it, so it must be
     * present.
     */
    private List<ImageViewInfo> mImgs;
    /**
     * The index of the image shown, changed only by show and only to an index in range.
     */
    private int mIndex;
    private ImageView mPhotoView;
    private ProgressBar mLoading;
    private TextView mIndexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_activity_image_photo);
        mPhotoView = findViewById(R.id.photoView);
        mLoading = findViewById(R.id.pb_loading);
        mIndexView = findViewById(R.id.tv_index);
        mImgs = getIntent().getParcelableArrayListExtra(PreviewBuilder.KEY_IMAGES);
        boolean singleFling = getIntent().getBooleanExtra(PreviewBuilder.KEY_SINGLE_FLING, false);
        // 0 means no colour was set, so the default tint stays; any other value is a colour
        // resource resolved through getColor.
        int color = getIntent().getIntExtra(PreviewBuilder.KEY_PROGRESS_COLOR, 0);
        if (color != 0) {
            mLoading.setIndeterminateTintList(ColorStateList.valueOf(getColor(color)));
        }
        // Only the Number type shows the counter; a missing type hides it as well.
        if (getIntent().getSerializableExtra(PreviewBuilder.KEY_TYPE) != PreviewBuilder.IndicatorType.Number) {
            mIndexView.setVisibility(View.GONE);
        }
        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleFling) {
                    finish();
                }
                // With singleFling false the tap is not consumed.
                return singleFling;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only mostly horizontal flings change the image; mostly vertical ones are left
                // unhandled.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A leftward fling (negative velocityX) moves to the next image and a rightward
                // one to the previous; show ignores indices out of range, so a fling past either
                // end does nothing.
                show(mIndex + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
        findViewById(R.id.rootView).setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        show(getIntent().getIntExtra(PreviewBuilder.KEY_POSITION, 0));
        // Posted so that it runs after layout, when the view's width and screen location are
        // known.
        mPhotoView.post(this::openFromBounds);
    }

    /** Grows the image from its thumbnail's bounds to the full screen. */
    private void openFromBounds() {
        // Uses the bounds of the image shown at start, after the show call above.
        Rect bounds = mImgs.get(mIndex).getBounds();
        if (bounds == null || bounds.isEmpty() || mPhotoView.getWidth() == 0) {
            return;
        }
        int[] location = new int[2];
        mPhotoView.getLocationOnScreen(location);
        // With the pivot at the top-left corner, the scale and translation together put the view's
        // corner on the thumbnail's corner.
        mPhotoView.setPivotX(0);
        mPhotoView.setPivotY(0);
        // A 270 px wide thumbnail in a 1080 px wide view gives a scale of 0.25.
        mPhotoView.setScaleX(bounds.width() / (float) mPhotoView.getWidth());
        mPhotoView.setScaleY(bounds.height() / (float) mPhotoView.getHeight());
        // The bounds are taken as screen coordinates, so subtracting the view's screen position
        // gives the offset to the thumbnail.
        mPhotoView.setTranslationX(bounds.left - location[0]);
        mPhotoView.setTranslationY(bounds.top - location[1]);
        // Animates back to scale 1 and no offset over 300 ms.
        mPhotoView.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(300).start();
    }

    private void show(int index) {
        if (index < 0 || index >= mImgs.size()) {
            return;
        }
        mIndex = index;
        // The counter is 1-based: index 0 of 5 images passes 1 and 5.
        mIndexView.setText(getString(R.string.preview_count_string, index + 1, mImgs.size()));
        mLoading.setVisibility(View.VISIBLE);
        // Loading into the same view drops the request for the image shown before.
        Glide.with(getApplicationContext()).load(mImgs.get(index).getUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                mLoading.setVisibility(View.GONE);
                // Returning false in both callbacks lets Glide go on to set the result or its
                // error drawable on the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                mLoading.setVisibility(View.GONE);
                return false;
            }
        }).into(mPhotoView);
    }
}
