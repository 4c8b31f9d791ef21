/*
 * Grid adapter that shows count stickers whose drawables are looked up by name. Position p maps to
 * the drawable named stickerPrefix followed by p+1, which is resolved at run time and loaded into
 * the cell's image with Glide. Cells are square, sized from the cellWidth passed in. Recycled
 * views carry a StickerViewHolder in their tag, so view lookups happen once per inflated cell.
 * getItem and getItemId return null and 0 for every position, so callers must work from positions
 * or from the name and resource id stored in the holder.
 */
package com.calderel.emojis.whatsapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.calderel.emojis.whatsapp.R;
import com.calderel.emojis.whatsapp.holders.StickerViewHolder;

public class StickerAdapter extends BaseAdapter {
    private Context context;

    int columnWidth, columnHeight;
    private String stickerPrefix;
    private int count;

    public StickerAdapter(Context context,int cellWidth,String stickerPrefix, int count) {
        // The cast throws ClassCastException unless an Activity is passed. getView relies on that
        // to reach getLayoutInflater.
        this.context = (Activity) context;
        this.columnWidth = cellWidth;
        // The height is taken from the width, which makes every cell square.
        this.columnHeight= cellWidth;
        this.stickerPrefix=stickerPrefix;
        this.count = count;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return super.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerViewHolder stickerViewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the row's size comes only from the
            // AbsListView.LayoutParams set next.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_grid_stickers, null);
            RelativeLayout stickerRow = convertView.findViewById(R.id.sticker_row);
            stickerRow.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnHeight));
            stickerViewHolder = new StickerViewHolder();
            stickerViewHolder.image = convertView.findViewById(R.id.img);
            stickerViewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);

            // This appear animation runs only when a cell is first inflated. Recycled cells get
            // only the animation passed to Glide below.
            Animation viewAnimation =  AnimationUtils.loadAnimation(context, R.anim.apearing_animation);
            stickerViewHolder.image.setAnimation(
                    viewAnimation
            );
            stickerViewHolder.image.startAnimation(viewAnimation);
            convertView.setTag(stickerViewHolder);
        } else {
            stickerViewHolder = (StickerViewHolder) convertView.getTag();
        }
        // drawables are named by prefix plus a 1-based index
        String stickerName = stickerPrefix+(position+1);
        stickerViewHolder.setCode(stickerName);
        // Example: prefix "x" at position 0 gives "x1". getIdentifier returns 0 when no drawable
        // has that name, and that 0 is stored and loaded as is.
        int resId = context.getResources().getIdentifier(stickerName, "drawable", context.getPackageName());
        stickerViewHolder.setResId(resId);

        // into() targets the reused ImageView, so Glide replaces any load still pending from the
        // view's previous position.
        Glide.with(context).load(resId).fitCenter()
                .centerCrop().animate(
                AnimationUtils.loadAnimation(
                     context,R.anim.apearing_animation)
                ).into(stickerViewHolder.image);

        return convertView;
    }

    @Override
    public int getCount() {
        // Fixed at construction. Positions 0 to count-1 map to names ending in 1 to count.
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }

}
