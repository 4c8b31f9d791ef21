/*
 * Grid of the six comic stickers, drawables comic1 to comic6, in three columns.
 */
package com.calderel.emojis.whatsapp.fragments;

public class ComicFragment extends StickerGridFragment {
    public ComicFragment() {
        super("comic", 6);
    }

    public static ComicFragment newInstance() {
        return new ComicFragment();
    }
}
