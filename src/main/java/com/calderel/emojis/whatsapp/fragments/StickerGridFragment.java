/*
 * Builds the sticker grid for one category: onCreateView hands the adapter the prefix, the count
 * and a cell side of screen width over COLUMNS, and a tap passes the cell's StickerViewHolder,
 * read from the view tag, to sendSticker. Subclasses fix prefix and count in a public no-argument
 * constructor, the one Android calls when it recreates a fragment, so a restored grid shows the
 * same category.
 */
package com.calderel.emojis.whatsapp.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.calderel.emojis.whatsapp.R;
import com.calderel.emojis.whatsapp.adapters.StickerAdapter;
import com.calderel.emojis.whatsapp.holders.StickerViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A grid of one category's stickers, the drawables stickerPrefix1 to stickerPrefix+count, in
 * square cells that split the screen width between the columns; a tapped sticker is sent to
 * WhatsApp.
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
        // Integer division truncates: a 1080-pixel-wide screen gives 360-pixel cells, and a
        // 1081-pixel one also gives 360.
        int cellWidth = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        grid.setAdapter(new StickerAdapter(getActivity(), cellWidth, stickerPrefix, count));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each cell's tag must be a StickerViewHolder, set by the adapter; any other tag
                // throws ClassCastException here.
                sendSticker((StickerViewHolder) view.getTag());
            }
        });
        return grid;
    }

    /**
     * Writes the sticker as a PNG file to external storage, what the storage permission is asked
     * for, and sends that file to WhatsApp.
     */
    private void sendSticker(StickerViewHolder holder) {
        // The file name is the sticker code, e.g. comic3.png, so sending the same sticker again
        // overwrites its earlier file.
        File file = new File(Environment.getExternalStorageDirectory(), holder.getCode() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            BitmapFactory.decodeResource(getResources(), holder.getResId()).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write, such as one without storage permission, ends here with a toast and
            // starts no send intent.
            Toast.makeText(getActivity(), R.string.permission_not_granted_msg, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startActivity(Intent.createChooser(intent, "Send sticker"));
    }
}
