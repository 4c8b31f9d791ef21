/*
 * Grid of the six vegetable stickers, drawables vegetable1 to vegetable6, in three columns of
 * cells.
 */
package com.calderel.emojis.whatsapp.fragments;

public class VegetableFragment extends StickerGridFragment {
    public VegetableFragment() {
        super("vegetable", 6);
    }

    public static VegetableFragment newInstance() {
        return new VegetableFragment();
    }
}
