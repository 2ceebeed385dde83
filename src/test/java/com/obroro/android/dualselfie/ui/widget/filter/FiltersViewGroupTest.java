/*
 * Checks FiltersViewGroup built through FiltersViewGroup_.build. It covers one radio button per
 * Filter with its label, preview image and margins; checking by id; and the replacement of the
 * previews with filtered thumbnails of a photo. Background work runs on a single thread the test
 * can wait on, while UI-thread work waits in the paused main looper until idled, so each stage can
 * be observed on its own. xxhdpi fixes the dp margins as exact pixel numbers.
 */
package com.obroro.android.dualselfie.ui.widget.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obroro.android.dualselfie.R;
import com.obroro.android.dualselfie.model.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FiltersViewGroupTest {

    /**
     * A single thread runs tasks in order, so an empty task submitted after the load finishes only
     * after the load has finished.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private Activity activity;
    private FiltersViewGroup group;

    @Before
    public void setUp() {
        BackgroundExecutor.setExecutor(background);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        group = FiltersViewGroup_.build(activity, null);
    }

    @After
    public void tearDown() {
        // Restores the shared executor so later tests do not run on this test's thread.
        BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
    }

    private RadioButton button(Filter filter) {
        return (RadioButton) group.getChildAt(filter.getId());
    }

    private static Bitmap bitmap(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /** Returns once the @Background work is done; what it posts to the UI thread waits. */
    private void loadInBackground(String path) throws Exception {
        group.setThumbnailBitmap(path);
        background.submit(() -> { }).get();
    }

    @Test
    public void holdsOneButtonPerFilterWithOuterEdgesFlushAndChecksOne() {
        assertEquals(Filter.values().length, group.getChildCount());
        for (Filter filter : Filter.values()) {
            assertEquals(filter.getId(), button(filter).getId());
            assertEquals(activity.getString(filter.getLabelId()), button(filter).getText().toString());
            assertEquals(bitmap(activity.getDrawable(filter.getImageId())).getPixel(0, 0),
                    bitmap(button(filter).getBackground()).getPixel(0, 0));
        }
        // 3 dp at xxhdpi is 9 px, and half of it 4 px; the first, middle and last buttons.
        int[] sideMargins = {0, 4, 4, 4, 4, 0};
        // Entry 2i is button i's left margin and 2i+1 its right one, so the first button has no
        // left margin, the last no right margin, and neighbours get 4 px each.
        for (int i = 0; i < 3; i++) {
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) group.getChildAt(i).getLayoutParams();
            assertEquals(9, params.topMargin);
            assertEquals(9, params.bottomMargin);
            assertEquals(sideMargins[2 * i], params.leftMargin);
            assertEquals(sideMargins[2 * i + 1], params.rightMargin);
        }
        button(Filter.SEPIA).performClick();
        // The checked id is the button id, which equals the filter's position, so mapFromId turns
        // it back into the filter.
        assertSame(Filter.SEPIA, Filter.mapFromId(group.getCheckedRadioButtonId()));
    }

    @Test
    public void previewsEachFilterOverTheFrameWhenCheckedAndIgnoresAMissingPhoto() throws Exception {
        Drawable before = button(Filter.SEPIA).getBackground();
        // A photo that cannot be read must leave the default backgrounds in place even after the
        // UI thread runs.
        loadInBackground(new File(activity.getCacheDir(), "missing.png").getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, button(Filter.SEPIA).getBackground());

        File photo = new File(activity.getCacheDir(), "photo.png");
        Bitmap source = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        loadInBackground(photo.getPath());
        // After the background part finishes, the new backgrounds are only posted, so nothing
        // changes until the main looper is idled.
        assertSame(before, button(Filter.SEPIA).getBackground());
        shadowOf(Looper.getMainLooper()).idle();

        int frame = bitmap(activity.getDrawable(R.drawable.photo_gallery_background)).getPixel(0, 0);
        int[] thumbnails = new int[3];
        for (Filter filter : Filter.values()) {
            // Each background is a state list. When checked, its bottom layer is the gallery frame
            // image; when unchecked, a transparent colour. Both states share the same thumbnail
            // bitmap, inset 6 px.
            button(filter).setChecked(true);
            LayerDrawable checked = (LayerDrawable) button(filter).getBackground().getCurrent();
            button(filter).setChecked(false);
            LayerDrawable unchecked = (LayerDrawable) button(filter).getBackground().getCurrent();
            assertEquals(frame, bitmap(checked.getDrawable(0)).getPixel(0, 0));
            assertEquals(0, ((ColorDrawable) unchecked.getDrawable(0)).getColor());
            assertSame(bitmap(checked.getDrawable(1)), bitmap(unchecked.getDrawable(1)));
            assertEquals(6, checked.getLayerInsetLeft(1));
            assertEquals(6, unchecked.getLayerInsetBottom(1));
            thumbnails[filter.getId()] = bitmap(checked.getDrawable(1)).getPixel(0, 0);
        }
        int gray = thumbnails[Filter.BLACK_AND_WHITE.getId()];
        // The original must keep the photo's colour exactly, while black and white only needs
        // equal channels, not a particular gray.
        assertEquals(Color.rgb(200, 40, 40), thumbnails[Filter.ORIGINAL.getId()]);
        assertEquals(Color.rgb(Color.red(gray), Color.red(gray), Color.red(gray)), gray);
    }
}
