/*
 * Exercises a gallery cell built through GalleryItemView_.build. It covers image loading, a plain
 * click reported to the listener, and the actions dialog opened by the more button or a long
 * press. A dynamic proxy implements the listener and records each call as a string, so the list
 * shows both call order and values.
 */
package com.obroro.android.dualselfie.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.obroro.android.dualselfie.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GalleryItemViewTest {

    private final List<String> calls = new ArrayList<String>();
    private GalleryItemView cell;
    private View image;

    @Before
    public void setUp() {
        cell = GalleryItemView_.build(Robolectric.buildActivity(Activity.class).setup().get());
        image = cell.findViewById(R.id.clickable_image_view);
    }

    /** Records each listener call as "method argument". */
    private void listen() {
        // Only args[0] is recorded, so every listener method must take an argument; a method
        // without arguments would give null args and throw NullPointerException.
        cell.setOnClickActionListener((GalleryItemView.OnClickActionListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{GalleryItemView.OnClickActionListener.class},
                (proxy, method, args) -> calls.add(method.getName() + " " + args[0])));
    }

    private void choose(int action) {
        // The dialog must already be showing, and the click on the action must dismiss it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(action).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void setImageShowsThePhotoFittedInsideTheCell() throws Exception {
        File file = new File(cell.getContext().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 80 x 40 photo has a 2:1 ratio, so fitting it inside the cell should give the
            // cell's width and half of it as the height.
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        cell.setImage(Uri.fromFile(file));
        ImageView imageView = ((ClickableImageView) image).getImageView();
        // Loading is asynchronous. The loop polls up to 200 times, running main-looper tasks for
        // 250 ms of simulated time and sleeping 20 ms so the loader's worker thread can finish.
        for (int i = 0; i < 200 && imageView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
        Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        int width = cell.getResources().getDimensionPixelSize(R.dimen.gallery_item_width);
        assertEquals(width, shown.getWidth());
        assertEquals(width / 2, shown.getHeight());
    }

    @Test
    public void clickReportsTheUriAndDoesNothingWithoutAListener() {
        // With no listener set yet, these must not throw, and the long press must still open a
        // dialog.
        image.performClick();
        image.performLongClick();
        choose(R.id.delete);
        listen();
        cell.setImage(Uri.parse("file:///a.png"));
        image.performClick();
        assertEquals(Arrays.asList("onClickItem file:///a.png"), calls);
    }

    @Test
    public void moreAndLongPressOpenActionsThatUseTheValuesBoundAtTheChoice() {
        listen();
        int[] actions = {R.id.share, R.id.delete, R.id.share_facebook, R.id.share_whatsapp, R.id.share_instagram};
        for (int i = 0; i < actions.length; i++) {
            // Even steps open the dialog with the more button and odd ones with a long press, so
            // both paths are covered.
            if (i % 2 == 0) {
                cell.findViewById(R.id.more).performClick();
            } else {
                image.performLongClick();
            }
            // The id and image change after the dialog opens, and the expected calls carry these
            // new values, so an action reads the cell's state at the moment of the choice.
            cell.setId((long) i);
            cell.setImage(Uri.parse("file:///" + i + ".png"));
            choose(actions[i]);
        }
        assertEquals(Arrays.asList("onShare file:///0.png", "onDelete 1", "onShareFacebook file:///2.png",
                "onShareWhatsapp file:///3.png", "onShareInstagram file:///4.png"), calls);
    }
}
