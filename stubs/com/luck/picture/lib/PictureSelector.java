/*
 * Stand-in for the called part of PictureSelector (com.luck.picture.lib): the picture is picked
 * by the platform's gallery (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE) app; the result
 * is copied into the app's cache, cut to the asked aspect ratio when crop was asked for and, when
 * compress was asked for, saved again as a JPEG.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The options of the last started pick; its result comes back through another app. */
    static PictureSelectionModel lastModel;

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // The options come from the last started pick, not from the Intent, which in the library
        // carries the picked list itself. With no pick started yet, the list stays empty.
        PictureSelectionModel model = lastModel;
        if (data == null || model == null) {
            return result;
        }
        Context context = model.selector.activity.getApplicationContext();
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < model.maxSelectNum; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            for (Uri uri : uris) {
                File copy = newCacheFile(context, "");
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while (in != null && (n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                result.add(compress(context, model, crop(context, model, new LocalMedia(copy.getPath()))));
            }
            // Without EXTRA_OUTPUT, the camera app gives back only a small thumbnail Bitmap under
            // "data", which is saved here. The library keeps the camera's full-size photo.
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && thumbnail instanceof Bitmap) {
                File photo = newCacheFile(context, ".jpg");
                save((Bitmap) thumbnail, photo, 100);
                result.add(compress(context, model, crop(context, model, new LocalMedia(photo.getPath()))));
            }
        } catch (IOException e) {
            return result;
        }
        return result;
    }

    /** With crop and an aspect ratio asked for, the picture's centre at that ratio is kept. */
    private static LocalMedia crop(Context context, PictureSelectionModel model, LocalMedia media) throws IOException {
        Bitmap bitmap = model.crop && model.aspectX > 0 && model.aspectY > 0 ? BitmapFactory.decodeFile(media.getPath()) : null;
        if (bitmap == null) {
            return media;
        }
        // The crop is made without the user: for example, 4000×3000 at 1:1 keeps the centred
        // 3000×3000, with a 500 offset. The library opens an interactive crop screen instead.
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * model.aspectX / model.aspectY);
        int height = width * model.aspectY / model.aspectX;
        File target = newCacheFile(context, ".jpg");
        save(Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height), target, model.compressQuality);
        return new LocalMedia(target.getPath());
    }

    private static LocalMedia compress(Context context, PictureSelectionModel model, LocalMedia media) throws IOException {
        if (!model.compress) {
            return media;
        }
        File source = new File(media.getPath());
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null || source.length() < model.minimumCompressSize * 1024L) {
            media.setCompressPath(source.getPath());
        } else {
            File target = newCacheFile(context, ".jpg");
            save(bitmap, target, model.compressQuality);
            media.setCompressPath(target.getPath());
        }
        media.setCompressed(true);
        return media;
    }

    private static File newCacheFile(Context context, String suffix) {
        return new File(PictureFileUtils.cacheDir(context), "pic_" + System.nanoTime() + suffix);
    }

    private static void save(Bitmap bitmap, File file, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    void start(PictureSelectionModel model, int requestCode) {
        lastModel = model;
        Intent intent;
        if (model.camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, model.maxSelectNum > 1);
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
