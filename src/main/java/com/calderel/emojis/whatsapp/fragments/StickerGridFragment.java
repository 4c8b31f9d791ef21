package com.calderel.emojis.whatsapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.calderel.emojis.whatsapp.R;
import com.calderel.emojis.whatsapp.adapters.StickerAdapter;

/**
 * A grid of one category's stickers, the drawables stickerPrefix1 to stickerPrefix+count, in
 * square cells that split the screen width between the columns.
 */
public abstract class StickerGridFragment extends Fragment {
    private static final int COLUMNS = 3;
    private final String stickerPrefix;
    private final int count;

    StickerGridFragment(String stickerPrefix, int count) {
        this.stickerPrefix = stickerPrefix;
        this.count = count;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_stickers, container, false);
        grid.setNumColumns(COLUMNS);
        int cellWidth = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        grid.setAdapter(new StickerAdapter(getActivity(), cellWidth, stickerPrefix, count));
        return grid;
    }
}
