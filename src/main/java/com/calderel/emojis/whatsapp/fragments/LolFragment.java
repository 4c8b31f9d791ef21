/*
 * Grid of the six lol stickers, drawables lol1 to lol6, three columns.
 */
package com.calderel.emojis.whatsapp.fragments;

public class LolFragment extends StickerGridFragment {
    public LolFragment() {
        super("lol", 6);
    }

    public static LolFragment newInstance() {
        return new LolFragment();
    }
}
