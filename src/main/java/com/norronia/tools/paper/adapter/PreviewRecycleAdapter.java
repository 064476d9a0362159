/*
 * Binds each ImageViewInfo to a thumbnail that Glide loads from the item's url into the item
 * layout's image view.
 */
package com.norronia.tools.paper.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norronia.tools.paper.R;
import com.norronia.tools.paper.adapter.holder.RecyclerViewHolder;
import com.norronia.tools.paper.bean.ImageViewInfo;

/**
 * The paper page's grid: a thumbnail per page image.
 */
public class PreviewRecycleAdapter extends BaseRecyclerAdapter<ImageViewInfo> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_item_image_preview;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, ImageViewInfo item) {
        ImageView image = holder.itemView.findViewById(R.id.iv_paper);
        // The application context keeps the load from being tied to an activity, and the new
        // target drops any earlier request on this view.
        Glide.with(image.getContext().getApplicationContext()).load(item.getUrl()).into(image);
    }
}
