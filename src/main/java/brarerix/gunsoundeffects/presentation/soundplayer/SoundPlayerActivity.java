/*
 * Shows one sound's screen: onCreate reads the title and raw resource id from the launching intent
 * and routes the four button taps through a single onClick. Playback reuses one player created on
 * first use and released in onDestroy. Set-as-ringtone and download both go through saveSound,
 * which copies the raw resource into a public folder, so they share its file naming and its
 * failure message.
 */
package brarerix.gunsoundeffects.presentation.soundplayer;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import brarerix.gunsoundeffects.R;

/**
 * Screen of one sound, opened from the list with its title and raw resource. It plays the sound,
 * sets it as the ringtone and saves it on the device.
 */
public class SoundPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    CoordinatorLayout placeSnackBar;
    ImageView playButtonPlayer;
    ImageView setAsButton;
    ImageView downloadSoundButton;
    ImageView goBackButton;

    private String soundTitle;
    private int soundResourceId;
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_player);
        // Runs before the setOnClickListener calls below, which use the button fields.
        new SoundPlayerActivity_ViewBinding(this);

        soundTitle = getIntent().getStringExtra("SOUND_TITTLE");
        soundResourceId = getIntent().getIntExtra("SOUND_RESOURCE_ID", 0);
        ((TextView) findViewById(R.id.textView_soundTitle)).setText(soundTitle);

        playButtonPlayer.setOnClickListener(this);
        setAsButton.setOnClickListener(this);
        downloadSoundButton.setOnClickListener(this);
        goBackButton.setOnClickListener(this);

        // Below Android 11 the public folders the sound is saved in need the storage grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    @Override
    public void onClick(View view) {
        // Compares by identity with the four button fields; a click from any other view does
        // nothing.
        if (view == playButtonPlayer)
            playSound();
        else if (view == setAsButton)
            setAsRingtone();
        else if (view == downloadSoundButton)
            downloadSound();
        else if (view == goBackButton)
            finish();
    }

    private void playSound() {
        // Created on the first tap only and kept, so later taps reuse the same player instead of
        // creating more.
        if (mediaPlayer == null)
            mediaPlayer = MediaPlayer.create(this, soundResourceId);
        // Rewinding first makes a tap during or after playback start again from the beginning.
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
    }

    private void setAsRingtone() {
        // Without the write-settings grant the default ringtone can't be changed, so this opens
        // the system page for this package and returns without saving a file; the user taps again
        // after granting.
        if (!Settings.System.canWrite(this)) {
            showMessage(getString(R.string.write_settings_needed));
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
            return;
        }
        try {
            // The copy in the Ringtones folder is what the default ringtone then points to,
            // through a file URI.
            File ringtone = saveSound(Environment.DIRECTORY_RINGTONES);
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, Uri.fromFile(ringtone));
            showMessage(getString(R.string.ringtone_set));
        } catch (IOException e) {
            showMessage(getString(R.string.sound_not_saved));
        }
    }

    private void downloadSound() {
        try {
            showMessage(getString(R.string.sound_saved, saveSound(Environment.DIRECTORY_DOWNLOADS).getPath()));
        } catch (IOException e) {
            showMessage(getString(R.string.sound_not_saved));
        }
    }

    /**
     * Copies the raw sound into the given public folder, as a file named after its title.
     */
    private File saveSound(String directory) throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(directory);
        // The result of mkdirs is ignored; if the folder can't be made, opening the output stream
        // below throws instead.
        folder.mkdirs();
        // The title is used as is, plus .wav: "Ak47 Reload" gives "Ak47 Reload.wav", and saving
        // again overwrites it. If a directory already has that name, opening the stream throws and
        // the caller shows sound_not_saved.
        File sound = new File(folder, soundTitle + ".wav");
        try (InputStream in = getResources().openRawResource(soundResourceId);
             OutputStream out = new FileOutputStream(sound)) {
            // Copies 8 KB at a time, writing only the bytes each read returned; try-with-resources
            // closes both streams even when a write throws.
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; )
                out.write(buffer, 0, read);
        }
        return sound;
    }

    private void showMessage(String message) {
        Snackbar.make(placeSnackBar, message, Snackbar.LENGTH_LONG).show();
    }
}
