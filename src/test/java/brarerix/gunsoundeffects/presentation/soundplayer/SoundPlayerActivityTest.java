/*
 * Drives the player screen with the same extras the list sends, then checks each button by its
 * outcome: the player's data source, the default ringtone, the saved file's bytes and the snackbar
 * text. The write-settings grant is switched through the app-op for this uid and package.
 */
package brarerix.gunsoundeffects.presentation.soundplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import brarerix.gunsoundeffects.R;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerActivityTest {

    private SoundPlayerActivity activity;

    private SoundPlayerActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoundPlayerActivity.class)
                .putExtra("SOUND_TITTLE", "Ak47 Reload")
                .putExtra("SOUND_RESOURCE_ID", R.raw.ak47_reload);
        activity = Robolectric.buildActivity(SoundPlayerActivity.class, intent).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private byte[] sound() throws Exception {
        // Reference bytes read straight from the raw resource, for comparing with the copies
        // saveSound writes.
        return activity.getResources().openRawResource(R.raw.ak47_reload).readAllBytes();
    }

    private void writeSettings(int mode) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), mode);
    }

    private String snackbar() {
        // Idles the main looper first, so any posted work that shows the snackbar has run before
        // its text view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void showsItsTitleAndPlaysItsSound() {
        // Registers a 100 ms clip under the URI that MediaPlayer.create builds from the raw id, so
        // the shadow player can prepare and start it.
        DataSource source = DataSource.toDataSource("android.resource://brarerix.gunsoundeffects/" + R.raw.ak47_reload);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(100, 0));
        start();
        assertEquals("Ak47 Reload", ((TextView) activity.findViewById(R.id.textView_soundTitle)).getText().toString());
        activity.playButtonPlayer.performClick();
        assertEquals(source, shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void setAsMakesTheSavedCopyTheRingtone() throws Exception {
        start();
        writeSettings(AppOpsManager.MODE_ALLOWED);
        activity.setAsButton.performClick();
        // The ringtone is stored as a file URI, so its path leads back to the saved copy, whose
        // bytes must equal the resource.
        File ringtone = new File(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE).getPath());
        assertArrayEquals(sound(), Files.readAllBytes(ringtone.toPath()));
        assertEquals(activity.getString(R.string.ringtone_set), snackbar());
    }

    @Test
    public void setAsWithoutTheWriteSettingsGrantAsksForIt() {
        start();
        writeSettings(AppOpsManager.MODE_ERRORED);
        activity.setAsButton.performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // No ringtone URI was stored, showing the method returned before saving anything.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertEquals(activity.getString(R.string.write_settings_needed), snackbar());
    }

    @Test
    public void downloadSavesTheSoundNamedAfterItsTitleOrSaysItCouldNot() throws Exception {
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Ak47 Reload.wav");
        // A directory at the file's path makes the first save fail, since FileOutputStream can't
        // open a directory; deleting it lets the second save succeed at the same path.
        saved.mkdirs();
        start().downloadSoundButton.performClick();
        assertEquals(activity.getString(R.string.sound_not_saved), snackbar());

        saved.delete();
        activity.downloadSoundButton.performClick();
        assertArrayEquals(sound(), Files.readAllBytes(saved.toPath()));
        assertEquals(activity.getString(R.string.sound_saved, saved.getPath()), snackbar());
    }

    @Test
    public void goBackClosesThePlayer() {
        start().goBackButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
