// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), which the registry doesn't serve.
// activity(uri) builds the intent that opens CropImageActivity on the image; getActivityResult reads its result.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The builder puts each setting in its own intent extra, which only this stub's CropImageActivity
 * reads, rather than in the library's single options object.
 */
public final class CropImage {

    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    static final String EXTRA_TITLE = "CROP_IMAGE_EXTRA_TITLE";
    static final String EXTRA_CROP_ICON = "CROP_IMAGE_EXTRA_CROP_ICON";
    static final String EXTRA_GUIDELINES_COLOR = "CROP_IMAGE_EXTRA_GUIDELINES_COLOR";
    static final String EXTRA_CROP_SHAPE = "CROP_IMAGE_EXTRA_CROP_SHAPE";
    static final String EXTRA_ASPECT_X = "CROP_IMAGE_EXTRA_ASPECT_X";
    static final String EXTRA_ASPECT_Y = "CROP_IMAGE_EXTRA_ASPECT_Y";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * The result CropImageActivity returned, or null when there is none (for example when it was cancelled).
     */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        data.setExtrasClassLoader(ActivityResult.class.getClassLoader());
        return data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT);
    }

    public static final class ActivityBuilder {

        private final Uri source;
        private CharSequence title;
        private int cropIcon;
        private Integer guidelinesColor;
        private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        private int aspectX;
        private int aspectY;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence buttonTitle) {
            title = buttonTitle;
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonIcon(int drawableResource) {
            cropIcon = drawableResource;
            return this;
        }

        public ActivityBuilder setGuidelinesColor(int color) {
            guidelinesColor = color;
            return this;
        }

        /**
         * The stand-in activity has no rotate button, so rotation is never offered.
         */
        public ActivityBuilder setAllowRotation(boolean allowRotation) {
            return this;
        }

        /**
         * The stand-in activity has no flip button, so flipping is never offered.
         */
        public ActivityBuilder setAllowFlipping(boolean allowFlipping) {
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        /**
         * Fixes the crop window's width to height ratio at aspectRatioX : aspectRatioY.
         */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            // Nothing is checked here, unlike the library, which rejects a side of zero or less
            // when it builds the intent; this stub passes it on and the view ignores the ratio.
            aspectX = aspectRatioX;
            aspectY = aspectRatioY;
            return this;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            if (title != null) {
                intent.putExtra(EXTRA_TITLE, title);
            }
            intent.putExtra(EXTRA_CROP_ICON, cropIcon);
            if (guidelinesColor != null) {
                intent.putExtra(EXTRA_GUIDELINES_COLOR, guidelinesColor.intValue());
            }
            intent.putExtra(EXTRA_CROP_SHAPE, cropShape.name());
            intent.putExtra(EXTRA_ASPECT_X, aspectX);
            intent.putExtra(EXTRA_ASPECT_Y, aspectY);
            return intent;
        }
    }

    /**
     * Holds one uri, unlike the library's result, which also carries the original uri, any error,
     * the crop rectangle and rotation; here getUri() gives the source image uncut.
     */
    public static final class ActivityResult extends CropImageView.CropResult implements Parcelable {

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()));
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };

        public ActivityResult(Uri uri) {
            super(uri);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(getUri(), flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
