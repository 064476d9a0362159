/*
 * Binds each CardInfo to a card: its title, summary and header, a tag hidden when null, a page
 * count text and an image that Glide loads from its url.
 */
package com.norronia.tools.paper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norronia.tools.paper.R;
import com.norronia.tools.paper.adapter.holder.RecyclerViewHolder;
import com.norronia.tools.paper.bean.CardInfo;

/**
 * The home list: a card per paper.
 */
public class CardViewListAdapter extends BaseRecyclerAdapter<CardInfo> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_card_view_list_item;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, CardInfo item) {
        View view = holder.itemView;
        view.<TextView>findViewById(R.id.tv_title).setText(item.getTitle());
        view.<TextView>findViewById(R.id.tv_summary).setText(item.getSummary());
        view.<TextView>findViewById(R.id.tv_header).setText(item.getHeader());
        TextView tag = view.findViewById(R.id.tv_tag);
        tag.setText(item.getTag());
        // Views are reused across cards, so the tag view is set visible again for a card that has
        // a tag after one that had none.
        tag.setVisibility(item.getTag() == null ? View.GONE : View.VISIBLE);
        // The count goes in as the argument of the card_page_count string, so the resource
        // controls the wording.
        view.<TextView>findViewById(R.id.tv_page_count)
                .setText(view.getContext().getString(R.string.card_page_count, item.getPageCount()));
        ImageView image = view.findViewById(R.id.iv_image);
        // Loading into the same ImageView replaces any request left from the card this recycled
        // view showed before.
        Glide.with(view.getContext().getApplicationContext()).load(item.getImageUrl()).into(image);
    }
}
