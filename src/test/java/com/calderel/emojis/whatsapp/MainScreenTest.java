/*
 * Checks the sticker screen under Robolectric: tab titles and order, the up button, a category
 * grid with its cells and images, sending a tapped sticker as a PNG file, the share and tutorial
 * menu items, the home button with its interstitial, and the storage permission request. The grid
 * helper selects a pager page and returns that page's GridView so tests work on real cells. Ad and
 * permission checks reuse LauncherTest's static helpers, since both screens behave alike there.
 */
package com.calderel.emojis.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.calderel.emojis.whatsapp.adapters.StickerAdapter;
import com.calderel.emojis.whatsapp.holders.StickerViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private WhatsappEmojiMainActivity main;

    @Before
    public void startMain() {
        // Glide is a static singleton: a load left running by an earlier test never finishes.
        ReflectionHelpers.setStaticField(com.bumptech.glide.Glide.class, "glide", null);
        // A fresh main activity per test, fully set up, so the pager, tabs and menu exist before
        // each test body.
        main = Robolectric.buildActivity(WhatsappEmojiMainActivity.class).setup().get();
    }

    private GridView grid(int page) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        // Idling the main looper lets the pager run its pending fragment transactions, so the
        // page's fragment has a view.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment's root view is the GridView that StickerGridFragment inflates and returns.
        return (GridView) ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
    }

    @Test
    public void tabsInOrderUnderToolbar() {
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Tab order must match the pager's fragment order; the first title includes a leading
        // space exactly as the tab shows it.
        String[] titles = {" Beverage", "Comic", "Cute", "Double", "Funny", "Lol", "Love", "Party", "Smiley", "Vegetable"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // The action bar must show the up arrow, which the home tests below click.
        assertTrue((main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void gridShowsCategoryStickers() throws InterruptedException {
        // Page 0 is the beverage category with six stickers.
        GridView grid = grid(0);
        assertTrue(grid.getAdapter() instanceof StickerAdapter);
        assertEquals(6, grid.getCount());
        View cell = grid.getChildAt(1);
        int side = main.getResources().getDisplayMetrics().widthPixels / 3;
        assertEquals(side, cell.getLayoutParams().width);
        assertEquals(side, cell.getLayoutParams().height);
        StickerViewHolder holder = (StickerViewHolder) cell.getTag();
        // Sticker numbering starts at 1, so the cell at position 1 holds beverage2.
        assertEquals("beverage2", holder.getCode());
        assertEquals(R.drawable.beverage2, holder.getResId());
        // Image loading finishes off the main thread, so this polls up to 100 times with 20 ms
        // pauses, about two seconds, idling the looper each time.
        for (int i = 0; i < 100 && holder.image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(holder.image.getDrawable());
        // A cell built from a null convert view must get an animation on its image.
        View fresh = grid.getAdapter().getView(0, null, grid);
        assertNotNull(((StickerViewHolder) fresh.getTag()).image.getAnimation());
    }

    @Test
    public void tappedStickerIsSentAsPngToWhatsapp() {
        // Page 1 is comic; position 2 is its third cell, so the expected file is comic3.png.
        GridView grid = grid(1);
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        // startActivity received a chooser; the send intent built by sendSticker sits inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals("com.whatsapp", send.getPackage());
        File file = new File(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());
        assertEquals("comic3.png", file.getName());
        // PNG is lossless, so the decoded file must match the decoded drawable pixel for pixel.
        assertTrue(BitmapFactory.decodeFile(file.getPath())
                .sameAs(BitmapFactory.decodeResource(main.getResources(), R.drawable.comic3)));
    }

    @Test
    public void shareMenuOffersStoreLink() {
        // The share item must start a chooser titled "Share link!" wrapping a plain-text send of
        // the app's store page address.
        shadowOf(main).clickMenuItem(R.id.mMore);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals("Share link!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.calderel.emojis.whatsapp",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuOpensTutorialAndCrossClosesIt() {
        shadowOf(main).clickMenuItem(R.id.mTutorial);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WhatsappTutrialActivity.class.getName(), intent.getComponent().getClassName());
        // The tutorial is started from the captured intent, as the system would start it.
        WhatsappTutrialActivity tutorial = Robolectric.buildActivity(WhatsappTutrialActivity.class, intent).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) tutorial.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the tutorial's root layout is the close cross; clicking it must
        // finish the activity.
        screen.getChildAt(0).performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void firstHomeShowsAdLaterHomeCloses() {
        // As with back on the launcher, the first home click uses up the interstitial and keeps
        // the screen open, and only the second one finishes.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertFalse(LauncherTest.loaded(main));
        assertFalse(main.isFinishing());
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(main.isFinishing());
    }

    @Test
    public void storagePermissionAskedAndRefusalToasted() {
        LauncherTest.assertPermissionHandling(main);
    }
}
