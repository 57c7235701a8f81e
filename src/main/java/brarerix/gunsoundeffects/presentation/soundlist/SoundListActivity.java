/*
 * Hosts the gun sound list screen and acts as the view for SoundListPresenter, which it creates in
 * its constructor and attaches in onCreate. onCreate inflates the binding and then asks the
 * presenter to build the item list, which calls back into createSoundListAdapter and then
 * setSoundListAdapter. A row click looks up its item and goes through the presenter either to the
 * promoted app's store page or to SoundPlayerActivity, sometimes after a counted interstitial ad.
 * The activity is also the Handler callback, so a delayed message from the presenter finishes it.
 */
package brarerix.gunsoundeffects.presentation.soundlist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.onesignal.Continue;
import com.onesignal.OneSignal;

import java.util.List;

import brarerix.gunsoundeffects.R;
import brarerix.gunsoundeffects.BrareRixApplication;
import brarerix.gunsoundeffects.databinding.ActivitySoundListBinding;
import brarerix.gunsoundeffects.model.SoundListItem;
import brarerix.gunsoundeffects.presentation.soundplayer.SoundPlayerActivity;
import brarerix.gunsoundeffects.utils.AdsManager;

public class SoundListActivity extends AppCompatActivity implements ISoundListView, Handler.Callback {

    /**
     * Created in the constructor; it has no view until onCreate calls initialize.
     */
    private ISoundListPresenter presenter;
    /**
     * Null until the presenter calls createSoundListAdapter.
     */
    private SoundListAdapter soundListAdapter;
    private ActivitySoundListBinding binding;
    // Set only by SoundListActivity_ViewBinding; this screen itself uses binding.
    Toolbar toolbar;
    LinearLayout layoutMoreSounds;
    RecyclerView recyclerViewSoundList;

    public SoundListActivity(){
        presenter = new SoundListPresenter();
    }

    /**
     * Registered in onCreate but constructed disabled (false), so it finishes the activity only
     * once something enables it; until then the dispatcher's default back handling applies.
     */
    final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
         finish();
        }

    };
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the view binding on destroy, so binding is only valid between onCreate and this
        // point.
        binding = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySoundListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        this.getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        // Must come before populateRecyclerViewSoundList below, which calls back into this view.
        presenter.initialize(this);

        setSupportActionBar(binding.toolbar);

        // The banner view is stored in a static field of the application class before any banner
        // load is requested.
        BrareRixApplication.bannerSoundListAdmob = findViewById(R.id.adView_banner_soundList);

        if(presenter.shouldShowBannerAd())
            AdsManager.loadBannerSoundList();

        binding.linearLayoutMoreSounds.setOnClickListener(listenerMoreSoundsButton());
        // Runs after the binding is set, because the presenter's callbacks showRefCruzada and
        // setSoundListAdapter both use it.
        presenter.populateRecyclerViewSoundList();


        // Requests notification permission through the notification library without waiting on the
        // result.
        OneSignal.getNotifications().requestPermission(false, Continue.none());

    }

    private View.OnClickListener listenerMoreSoundsButton() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openPlayStoreOfPromotedApp();
            }
        };
    }

    @Override
    public void showRefCruzada() {
        // The presenter calls this only in the case where it also adds the promoted row to the
        // list.
        binding.linearLayoutMoreSounds.setVisibility(View.VISIBLE);
    }

    @Override
    public void createSoundListAdapter(List<SoundListItem> soundList) {
        // One listener instance is shared by every row; it finds the clicked row from the view it
        // receives.
        soundListAdapter = new SoundListAdapter(soundList,listenerSoundListItem());
    }

    @Override
    public void setSoundListAdapter() {
        // Relies on createSoundListAdapter having run first; before that the adapter field is
        // still null.
        binding.recyclerViewSoundList.setAdapter(soundListAdapter);
        // Vertical, non-reversed list, built with the application context.
        binding.recyclerViewSoundList.setLayoutManager(new LinearLayoutManager(BrareRixApplication.getContext(),LinearLayoutManager.VERTICAL, false));
    }

    private View.OnClickListener listenerSoundListItem(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Maps the clicked row view back to its adapter position, then to the item at that
               // position.
               SoundListItem clickedSound = soundListAdapter.getItem(binding.recyclerViewSoundList.getChildAdapterPosition(view));
               // -99 is the resource id the presenter gives the promoted-app row, so that row
               // opens the store instead of the player.
               if(clickedSound.getSongResourceId() == -99){
                   presenter.openPlayStoreOfPromotedApp();
               }else{
                   presenter.changeToActivitySoundPlayer(clickedSound);}
            }
        };
    }

    @Override
    public void startActivityPromotedApp() {
        //Open the promoted app on the Google Play Store
        try {

            Intent promotedAppIntent = new Intent(Intent.ACTION_VIEW);
            // Builds a Play Store details URI from the configured promoted app id; the try block
            // logs any failure, such as no activity able to handle the URI, instead of crashing.
            promotedAppIntent.setData(Uri.parse(String.format("market://details?id=%s", BrareRixApplication.config.getPromotedAppLink())));
            startActivity(promotedAppIntent);
        } catch (Exception e) {
            Log.e("RINGTONES", "Error!! "+ e);
        }
    }

    @Override
    public void startActivitySoundPlayer(SoundListItem clickedSound) {
        // Incremented before the interstitial check, so shouldShowInterstitial sees a count that
        // includes this opening.
        BrareRixApplication.soundListToSoundPlayerTransitions++;
        final Intent soundPlayerIntent = new Intent(this, SoundPlayerActivity.class);
        // The player receives the title and the raw resource id under these exact extra keys.
        soundPlayerIntent.putExtra("SOUND_TITTLE", clickedSound.getSoundTitle());
        soundPlayerIntent.putExtra("SOUND_RESOURCE_ID", clickedSound.getSongResourceId());

        // The ad path is taken only at the threshold and only if an interstitial is already
        // loaded; otherwise the player opens at once.
        if(presenter.shouldShowInterstitial() && BrareRixApplication.interstitialSoundListAdmob != null){
            // Reset before showing, so counting toward the next ad starts over whether or not this
            // one displays.
            BrareRixApplication.soundListToSoundPlayerTransitions = 0;
            // The callback is set before showing is attempted, so dismissal and show failure both
            // clear the used ad, request a new one and only then open the player.
            BrareRixApplication.interstitialSoundListAdmob.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    BrareRixApplication.interstitialSoundListAdmob = null;
                    AdsManager.loadIntersticialSoundList(SoundListActivity.this);
                    startActivity(soundPlayerIntent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    BrareRixApplication.interstitialSoundListAdmob = null;
                    AdsManager.loadIntersticialSoundList(SoundListActivity.this);
                    startActivity(soundPlayerIntent);
                }
            });

            // When the manager reports it did not show the ad, this branch requests a new load and
            // opens the player directly.
            if(!AdsManager.showIntersticialSoundList(this )){
                AdsManager.loadIntersticialSoundList(this);
                startActivity(soundPlayerIntent);
            }



        }else
            startActivity(soundPlayerIntent);

    }

    @Override
    public Handler initializeExitHandler() {
        // Uses this activity as the callback, so the presenter's delayed message ends up in
        // handleMessage.
        return new Handler(this);
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        // Any message finishes the activity; returning false lets Handler's own handleMessage run
        // too, and a plain Handler leaves that empty.
        finish();
        return false;
    }
}
