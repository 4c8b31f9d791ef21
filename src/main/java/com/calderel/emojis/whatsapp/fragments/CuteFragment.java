/*
 * Grid of the six cute stickers, drawables cute1 to cute6, in three columns.
 */
package com.calderel.emojis.whatsapp.fragments;

public class CuteFragment extends StickerGridFragment {
    public CuteFragment() {
        super("cute", 6);
    }

    public static CuteFragment newInstance() {
        return new CuteFragment();
    }
}
