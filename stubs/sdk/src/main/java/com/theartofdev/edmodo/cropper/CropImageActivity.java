// Stand-in for Android-Image-Cropper's CropImageActivity, which the registry doesn't serve.
// Shows the image in a CropImageView with a crop button; the button returns the chosen image's uri as the result
// (RESULT_OK, read with CropImage.getActivityResult). Back cancels. The image itself is not cut.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * The crop button sits in a bar under the image instead of in the library's action bar menu, and
 * there are no rotate or flip items.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final Uri source = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);

        CropImageView cropImageView = new CropImageView(this);
        cropImageView.setBackgroundColor(Color.BLACK);
        String shape = intent.getStringExtra(CropImage.EXTRA_CROP_SHAPE);
        if (shape != null) {
            cropImageView.setCropShape(CropImageView.CropShape.valueOf(shape));
        }
        cropImageView.setAspectRatio(intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0),
                intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0));
        if (intent.hasExtra(CropImage.EXTRA_GUIDELINES_COLOR)) {
            cropImageView.setGuidelinesColor(intent.getIntExtra(CropImage.EXTRA_GUIDELINES_COLOR, Color.WHITE));
        }
        if (source != null) {
            cropImageView.setImageUriAsync(source);
        }

        ImageButton crop = new ImageButton(this);
        int icon = intent.getIntExtra(CropImage.EXTRA_CROP_ICON, 0);
        crop.setImageResource(icon != 0 ? icon : android.R.drawable.ic_menu_crop);
        crop.setBackgroundColor(Color.TRANSPARENT);
        CharSequence title = intent.getCharSequenceExtra(CropImage.EXTRA_TITLE);
        // The library shows this title as the crop menu item's text; here it is only the button's
        // content description.
        crop.setContentDescription(title != null && title.length() > 0 ? title : "Crop");
        crop.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                    new CropImage.ActivityResult(source)));
            finish();
        });

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.BLACK);
        bar.addView(crop);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
