/*
 * Shows a dialog with the photo's thumbnail and five action buttons. A click is routed by view id
 * to one method of the listener given at construction, and the dialog then closes. The layout must
 * contain the photo view and all five button ids, or construction fails on a null view.
 */
package com.obroro.android.dualselfie.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.obroro.android.dualselfie.R;

/**
 * Shows the photo and its five actions. Choosing one calls the matching listener method and
 * closes the dialog.
 */
public class PhotoActionsDialog extends Dialog implements View.OnClickListener {

    private final OnPhotoActionSelectedListener listener;

    public PhotoActionsDialog(Context context, Uri imageUri, OnPhotoActionSelectedListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.dialog_photo_actions);
        // Picasso loads asynchronously, scaling the photo to fit inside the gallery cell size
        // without cropping, so the thumbnail can appear after the dialog is shown.
        Picasso.with(context).load(imageUri)
                .resizeDimen(R.dimen.gallery_item_width, R.dimen.gallery_item_height)
                .centerInside()
                .into((ImageView) findViewById(R.id.photo));
        for (int id : new int[]{R.id.share, R.id.delete, R.id.share_facebook, R.id.share_whatsapp,
                R.id.share_instagram}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.share) {
            listener.share();
        } else if (id == R.id.delete) {
            listener.delete();
        } else if (id == R.id.share_facebook) {
            listener.shareFacebook();
        } else if (id == R.id.share_whatsapp) {
            listener.shareWhatsapp();
        } else {
            // Only the five ids above get this listener, so anything past the first four checks is
            // the Instagram button.
            listener.shareInstagram();
        }
        dismiss();
    }

    public interface OnPhotoActionSelectedListener {
        public void share();
        public void delete();
        public void shareFacebook();
        public void shareWhatsapp();
        public void shareInstagram();
    }
}
