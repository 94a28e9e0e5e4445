package dalvovo.graphing;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import ncalcfx.graphing.view.SurfacePlotView;

import dalvovo.image.BitmapSaver;
import dalvovo.util3.FileSharer;

public final class GraphImageExporter {
    public static final GraphImageExporter INSTANCE = new GraphImageExporter();

    // Draws the graph into a bitmap, writes it to the cache dir and hands the file on only if writing succeeded.
    public final void saveImage(SurfacePlotView graphView, FragmentActivity activity) {
        // The bitmap takes the view's current size. createBitmap throws IllegalArgumentException
        // if the view is not laid out yet and a side is 0.
        Bitmap bitmap = Bitmap.createBitmap(graphView.getWidth(), graphView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        graphView.draw(canvas);
        // The file name is fixed, so each export overwrites the previous image.
        File file = new File(activity.getCacheDir(), "graph3d.png");
        boolean saved = BitmapSaver.save(file, bitmap);
        // The bitmap is recycled right after saving and must not be used after this point.
        bitmap.recycle();
        if (saved) {
            FileSharer.share(activity, file);
        }
    }
}
