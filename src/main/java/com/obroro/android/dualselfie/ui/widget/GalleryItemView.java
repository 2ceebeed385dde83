/*
 * A gallery cell that shows one image from a Uri and turns taps into calls on a single
 * OnClickActionListener. A tap on the image reports onClickItem, while a long press or the more
 * button opens a PhotoActionsDialog whose choices are forwarded with either the Uri or the stored
 * id. Callers set the listener, id and image before actions happen, since each callback reads
 * these fields when it fires.
 */
package com.obroro.android.dualselfie.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.obroro.android.dualselfie.R;
import com.obroro.android.dualselfie.ui.dialog.PhotoActionsDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.gallery_item_view)
public class GalleryItemView extends RelativeLayout {

    @ViewById(R.id.clickable_image_view)
    ClickableImageView clickableImageView;
    @ViewById(R.id.more)
    ImageView moreButton;

    private Uri imageUri;
    /**
     * Receives every user action; while it is null, taps and dialog choices are dropped without
     * effect.
     */
    private OnClickActionListener actionInternalListener;
    /**
     * Reported by onDelete; stays 0 until setId(long) is called.
     */
    private long id;

    @Click(R.id.more)
    void moreClick(){
        showImageActionsDialog();
    }

    @Click(R.id.clickable_image_view)
    void imageClick(){
        if (actionInternalListener != null){
            actionInternalListener.onClickItem(imageUri);
        }
    }

    @LongClick(R.id.clickable_image_view)
    void imageLongClick(){
        showImageActionsDialog();
    }

    /**
     * A new dialog is built on each call, so it sees the current imageUri; every choice except
     * delete forwards that Uri, and delete forwards id instead.
     */
    private void showImageActionsDialog(){
        new PhotoActionsDialog(getContext(), imageUri, new PhotoActionsDialog.OnPhotoActionSelectedListener() {
            @Override
            public void share() {
                if (actionInternalListener != null){
                    actionInternalListener.onShare(imageUri);
                }
            }

            @Override
            public void delete() {
                if (actionInternalListener != null){
                    actionInternalListener.onDelete(id);
                }
            }

            @Override
            public void shareFacebook() {
                if (actionInternalListener != null){
                    actionInternalListener.onShareFacebook(imageUri);
                }
            }

            @Override
            public void shareWhatsapp() {
                if (actionInternalListener != null){
                    actionInternalListener.onShareWhatsapp(imageUri);
                }
            }

            @Override
            public void shareInstagram() {
                if (actionInternalListener != null){
                    actionInternalListener.onShareInstagram(imageUri);
                }
            }
        }).show();
    }

    @AfterViews
    void afterViews(){

    }

    /**
     * This override and setOnClickListener below are empty, so listeners set from outside are
     * dropped and clicks surface only through OnClickActionListener.
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
    }


    public void setOnClickActionListener(OnClickActionListener listener){
        this.actionInternalListener = listener;
    }


    /**
     * Overloads View.setId(int) rather than overriding it: an int argument resolves to the View
     * method and leaves this field unchanged, so pass a long.
     */
    public void setId(long id){
        this.id = id;
    }

    /**
     * Needs the views bound first, because clickableImageView is null until then. The image is
     * scaled to fit inside the item dimensions, without cropping.
     */
    public void setImage(Uri imageUri){
        // Stored before loading starts, so the dialog and onClickItem report the requested Uri
        // even while Picasso is still loading it.
        this.imageUri = imageUri;
        Picasso.with(getContext()).load(imageUri)
                .resizeDimen(R.dimen.gallery_item_width, R.dimen.gallery_item_height)
                .centerInside()
                .into(clickableImageView.getImageView());
    }

    public GalleryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GalleryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryItemView(Context context) {
        super(context);
    }

    /**
     * Every callback receives the image Uri except onDelete, which receives the id given to setId.
     */
    public interface OnClickActionListener{
        public void onShare(Uri imageUri);
        public void onDelete(long id);
        public void onShareFacebook(Uri imageUri);
        public void onShareWhatsapp(Uri imageUri);
        public void onShareInstagram(Uri imageUri);
        public void onClickItem(Uri imageUri);
    }
}
