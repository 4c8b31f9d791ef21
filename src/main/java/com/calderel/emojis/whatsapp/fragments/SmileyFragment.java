/*
 * Grid of the six smiley stickers, drawables smiley1 to smiley6, in three columns.
 */
package com.calderel.emojis.whatsapp.fragments;

public class SmileyFragment extends StickerGridFragment {
    public SmileyFragment() {
        super("smiley", 6);
    }

    public static SmileyFragment newInstance() {
        return new SmileyFragment();
    }
}
