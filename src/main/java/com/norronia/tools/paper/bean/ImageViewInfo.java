/*
 * Carries an image url and its thumbnail bounds through an Intent as a Parcelable. writeToParcel
 * writes the url and then the bounds, and the private Parcel constructor reads them back in that
 * order.
 */
package com.norronia.tools.paper.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image for the preview: its url and the on-screen bounds of its thumbnail, which the preview opens
 * from.
 */
public class ImageViewInfo implements Parcelable {
    private final String url;
    /**
     * Set after construction and possibly left null; PreviewActivity skips its opening animation
     * when it is null or empty.
     */
    private Rect bounds;

    public ImageViewInfo(String url) {
        this.url = url;
    }

    private ImageViewInfo(Parcel in) {
        url = in.readString();
        // The reads must match the order of the writes in writeToParcel, or each field would get
        // the other's data.
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public String getUrl() {
        return url;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // writeParcelable also accepts null, so unset bounds come back as null.
        dest.writeParcelable(bounds, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this CREATOR; getParcelableArrayListExtra uses it to rebuild each item.
     */
    public static final Creator<ImageViewInfo> CREATOR = new Creator<ImageViewInfo>() {
        @Override
        public ImageViewInfo createFromParcel(Parcel in) {
            return new ImageViewInfo(in);
        }

        @Override
        public ImageViewInfo[] newArray(int size) {
            return new ImageViewInfo[size];
        }
    };
}
