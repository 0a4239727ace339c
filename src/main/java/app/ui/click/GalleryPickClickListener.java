/*
 * Launches the image picker from the certification fragment and then hides its photo dialog. The
 * picker is created on the fragment and requested with the code PictureConfig.CHOOSE_REQUEST,
 * which the fragment's result handling must match.
 */
package app.ui.click;

import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureConfig;
import com.ixleto.preread.fragment.CompanyCertificationFragment;

public class GalleryPickClickListener implements View.OnClickListener {
    public final CompanyCertificationFragment fragment;

    public GalleryPickClickListener(CompanyCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // At most one image can be chosen, GIFs are excluded, cropping is off, and compress(true)
        // asks the library to compress the chosen image.
        PictureSelector.create(this.fragment).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(1024)
                .synOrAsy(true)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);

        // The dialog is hidden right after the picker is launched; the pick itself finishes later,
        // outside this method.
        this.fragment.photoDialog.hide();
    }
}
