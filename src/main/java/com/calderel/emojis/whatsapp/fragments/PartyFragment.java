/*
 * Grid of the six party stickers, drawables party1 to party6, in three columns.
 */
package com.calderel.emojis.whatsapp.fragments;

public class PartyFragment extends StickerGridFragment {
    public PartyFragment() {
        super("party", 6);
    }

    public static PartyFragment newInstance() {
        return new PartyFragment();
    }
}
