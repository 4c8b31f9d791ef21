/*
 * Grid of the six love stickers, drawables love1 to love6, in three columns.
 */
package com.calderel.emojis.whatsapp.fragments;

public class LoveFragment extends StickerGridFragment {
    public LoveFragment() {
        super("love", 6);
    }

    public static LoveFragment newInstance() {
        return new LoveFragment();
    }
}
