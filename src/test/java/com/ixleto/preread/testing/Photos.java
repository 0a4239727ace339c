/*
 * Two helpers: png writes a real PNG file that a screen can read, and pick hands that file back to
 * the screen as the result of the content pick it started.
 */
package com.ixleto.preread.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The picture a gallery app hands back to the album pick a screen started. */
public final class Photos {

    private Photos() {
    }

    /** A small PNG in the app's cache. */
    public static File png(Context context, String name) throws IOException {
        File photo = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 40×30 bitmap; PNG is lossless, so the quality value of 100 has no effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** Answers the album pick the screen started last with the picture. */
    public static void pick(Activity screen, File picture) {
        // Takes the latest started-for-result intent off the shadow's queue; if nothing was
        // started, the null result throws here.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
