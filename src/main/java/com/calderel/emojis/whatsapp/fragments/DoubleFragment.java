/*
 * Grid of the six double stickers, drawables double1 to double6, in three columns.
 */
package com.calderel.emojis.whatsapp.fragments;

public class DoubleFragment extends StickerGridFragment {
    public DoubleFragment() {
        super("double", 6);
    }

    public static DoubleFragment newInstance() {
        return new DoubleFragment();
    }
}
