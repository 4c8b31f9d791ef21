package com.calderel.emojis.whatsapp.holders;

import android.widget.ImageView;

/**
 * One grid cell: its image view, and the name and drawable id of the sticker it shows.
 */
public class StickerViewHolder {
    public ImageView image;
    private String code;
    private int resId;

    public String getCode() {
        return code;
    }

    public int getResId() {
        return resId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
