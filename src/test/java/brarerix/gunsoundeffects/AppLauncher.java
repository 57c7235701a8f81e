/*
 * Runs under Robolectric: finds the launcher activity through the package manager, so it follows
 * the manifest rather than a hard-coded class. It then walks the adapter of that activity's sound
 * list and draws the decor view into a bitmap.
 */
package brarerix.gunsoundeffects;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import brarerix.gunsoundeffects.presentation.soundlist.SoundListAdapter;

/**
 * Starts the app as Android does, under Robolectric: the manifest's Application, then its launcher
 * activity. Prints the titles of the sound list and writes target/screen.png.
 * Run: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Throws if there is no launch intent or its class is not an Activity, so a manifest
        // without a launcher entry fails here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the list and window are
        // laid out before they are read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerView_soundList);
        // The cast expects the launcher screen to hold the sound list; any other adapter type
        // throws ClassCastException.
        SoundListAdapter adapter = (SoundListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++)
            System.out.println(adapter.getItem(i).getSoundTitle());

        View screen = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; NATIVE graphics mode makes draw produce real pixels
        // for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
