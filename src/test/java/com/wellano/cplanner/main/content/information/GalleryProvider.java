package com.wellano.cplanner.main.content.information;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/** The phone's media store as a gallery app's result points into it: content://media/external/images/media/N → a picture file. */
public class GalleryProvider extends ContentProvider {
    /**
     * Keyed by the URI's last segment. Its current size sets both the next file name and the next
     * id.
     */
    private static final Map<String, File> PICTURES = new HashMap<>();

    /** Saves a w×h picture as the phone's camera roll would and returns its media-store address. */
    static Uri addPicture(File dir, int w, int h) throws IOException {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // The columns left of w/2 get one colour and the rest another. For w=900, columns 0–449
        // and 450–899 differ, so the picture is not uniform.
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) image.setRGB(x, y, x < w / 2 ? 0xD04060 : 0x4060D0);
        dir.mkdirs();
        // Both the name and the id are computed before the put. With an empty map the first
        // picture is IMG_1.png with id "42", and the next is IMG_2.png with id "43".
        File file = new File(dir, "IMG_" + (PICTURES.size() + 1) + ".png");
        ImageIO.write(image, "png", file);
        String id = String.valueOf(PICTURES.size() + 42);
        PICTURES.put(id, file);
        return Uri.parse("content://media/external/images/media/" + id);
    }

    /** A picture file that no longer decodes, as a damaged or half-copied one does. */
    static Uri addDamagedPicture(File dir) throws IOException {
        Uri uri = addPicture(dir, 8, 8);
        // The last segment is the id just stored, so the three bytes replace that file's PNG data
        // while the URI and the map entry stay the same.
        Files.write(PICTURES.get(uri.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // An unknown id gives a cursor that has both columns but no rows, not null.
        File file = PICTURES.get(uri.getLastPathSegment());
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION});
        if (file != null) cursor.addRow(new Object[]{file.getAbsolutePath(), "0"});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = PICTURES.get(uri.getLastPathSegment());
        // Unlike query, an unknown id here is an error rather than an empty answer.
        if (file == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is reported as PNG, including a damaged file.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
