/*
 * A radio group with one button per Filter, each first showing the filter's image resource and
 * later a thumbnail of a given photo rendered through that filter. The constructor builds the
 * buttons, setThumbnailBitmap starts loadBitmaps in the background, and each finished thumbnail
 * goes to setButtonBackground on the UI thread. Button ids equal filter ids, so the group's
 * checked id names the selected Filter.
 */
package com.obroro.android.dualselfie.ui.widget.filter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lightbox.android.photoprocessing.PhotoProcessing;
import com.squareup.picasso.Picasso;
import com.obroro.android.dualselfie.R;
import com.obroro.android.dualselfie.model.Filter;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.UiThread;

@EView
public class FiltersViewGroup extends RadioGroup {

    static final float EXECUTOR_POOL_SIZE_PER_CORE = 1.5f;

    public FiltersViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButtons(context);
    }

    public void setThumbnailBitmap(String path){
        loadBitmaps(path);
    }

    @Background
    void loadBitmaps(String path){
        Bitmap bitmap = null;
        try {
            // Picasso's get blocks until the photo is decoded, resized to a big_button square and
            // centre-cropped, which is why this runs off the UI thread.
            bitmap = Picasso.with(getContext()).load("file://" + path)
                    .resizeDimen(R.dimen.big_button, R.dimen.big_button)
                    .centerCrop()
                    .get();
            // Relies on child index i holding the button for Filter.mapFromId(i); addButtons adds
            // children in values() order.
            for (int i=Filter.values().length - 1; i>=0; i--){
                RadioButton button = (RadioButton) getChildAt(i);
                Filter filter = Filter.mapFromId(i);
                Bitmap filtered = PhotoProcessing.filterPhoto(
                        Bitmap.createBitmap(bitmap), filter.getProcessingFilter());

                setButtonBackground(button, createDrawable(filtered));
            }
        } catch (Exception e) {
            Log.e("FiltersViewGroup", "Could not make filter thumbnails", e);
        }finally {
            // Recycled after all filters have run or after the load fails.
            if (bitmap != null){
                bitmap.recycle();
            }
        }

    }

    /**
     * When checked, photo_gallery_background shows behind the thumbnail, and when unchecked,
     * transparency does; both inset the bitmap 6 px per side so the image does not move when the
     * state changes.
     */
    private Drawable createDrawable(Bitmap bitmap){
        Resources resources = getResources();
        StateListDrawable stateListD = new StateListDrawable();
        Drawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
        Drawable bgDrawable = resources.getDrawable(R.drawable.photo_gallery_background);

        LayerDrawable checkedLayer = new LayerDrawable(new Drawable[]{bgDrawable, bitmapDrawable});
        checkedLayer.setLayerInset(1, 6, 6, 6, 6);
        stateListD.addState(new int[]{android.R.attr.state_checked}, checkedLayer);

        Drawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        LayerDrawable uncheckedLayer = new LayerDrawable(new Drawable[]{colorDrawable, bitmapDrawable});
        uncheckedLayer.setLayerInset(1, 6, 6, 6, 6);
        stateListD.addState(new int[]{-android.R.attr.state_checked}, uncheckedLayer);

        return stateListD;
    }

    /**
     * Marked for the UI thread because view backgrounds must be changed there, while loadBitmaps
     * runs in the background.
     */
    @UiThread
    void setButtonBackground(RadioButton button, Drawable drawable){
        button.setBackgroundDrawable(drawable);
    }

    private void addButtons(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // 3 dp of spacing: the first button has no left margin and the last no right, and each
        // inner gap gets half from each side, so neighbours sit one margin apart.
        int margin = convertDpToPixel(3.0f, getContext());
        for (Filter filter : Filter.values()) {
            RadioButton button = (RadioButton) layoutInflater
                    .inflate(
                            R.layout.item_filter, this, false);
            LayoutParams params = (LayoutParams) button.getLayoutParams();
            params.topMargin = margin;
            params.bottomMargin = margin;
            if (filter.getId() == 0) {
                params.leftMargin = 0;
                params.rightMargin = margin / 2;
                button.setLayoutParams(params);
            } else if (filter.getId() == Filter.values().length - 1) {
                params.leftMargin = margin / 2;
                params.rightMargin = 0;
                button.setLayoutParams(params);
            } else {
                params.leftMargin = margin / 2;
                params.rightMargin = margin / 2;
                button.setLayoutParams(params);
            }
            button.setText(filter.getLabelId());
            button.setId(filter.getId());
            button.setBackgroundResource(filter.getImageId());
            addView(button);
        }
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline and truncates, e.g. 3 dp at 480 dpi gives 9
     * px, whose half is 4 in addButtons.
     */
    private int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }
}
