/*
 * Grid of the six funny stickers, drawables funny1 to funny6, in three columns.
 */
package com.calderel.emojis.whatsapp.fragments;

public class FunnyFragment extends StickerGridFragment {
    public FunnyFragment() {
        super("funny", 6);
    }

    public static FunnyFragment newInstance() {
        return new FunnyFragment();
    }
}
