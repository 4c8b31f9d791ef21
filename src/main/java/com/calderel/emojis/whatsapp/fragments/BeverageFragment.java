/*
 * Grid of the six beverage stickers, drawables beverage1 to beverage6, in three columns.
 */
package com.calderel.emojis.whatsapp.fragments;

public class BeverageFragment extends StickerGridFragment {
    public BeverageFragment() {
        super("beverage", 6);
    }

    public static BeverageFragment newInstance() {
        return new BeverageFragment();
    }
}
