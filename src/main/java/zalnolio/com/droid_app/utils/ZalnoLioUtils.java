package zalnolio.com.droid_app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns score cards into image files for sharing, and removes them again.
 */
public class ZalnoLioUtils {

    private static final String CAPTURED_IMAGES_DIR = "captured_images";

    /**
     * Draws the view as it is laid out now into a PNG named after the given name, e.g. a match id
     * gives captured_images/<id>.png under the app's external files (or internal files when no
     * external storage is there). Share targets read it through Uri.fromFile.
     *
     * @return the file, or null when the view has no size yet or the file can't be written
     */
    public static File getPictureFromView(Context context, ViewGroup view, String name) {
        // A view not yet laid out has zero size, and createBitmap throws on a zero width or
        // height.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        File dir = getCapturedImagesDir(context);
        // mkdirs also returns false for a directory that already exists, so it only counts as
        // failure while the directory is still missing.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The bitmap is recycled on every path, written or not; the file keeps the pixels.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Deletes the image getPictureFromView wrote for this name, if it is there.
     */
    public static void deleteFile(Context context, String name) {
        // The delete result is ignored, so a name that has no image is not an error.
        new File(getCapturedImagesDir(context), name + ".png").delete();
    }

    /**
     * Deletes every image left from earlier shares.
     */
    public static void deleteAllCapturedImages(Context context) {
        // listFiles gives null when the directory is missing or can't be read.
        File[] files = getCapturedImagesDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    private static File getCapturedImagesDir(Context context) {
        // The root is chosen again on each call, so a write and a later delete use the same
        // directory only while storage stays the same.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return new File(root, CAPTURED_IMAGES_DIR);
    }
}
