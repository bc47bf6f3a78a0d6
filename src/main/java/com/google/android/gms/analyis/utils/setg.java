/*
 * Runs the game's full-screen settings screen: it reads a private preferences file and a
 * four-entry resource config of links, then wires each button to an action. Those actions are a
 * Facebook app invite, a Messenger link share, a store link, a sound toggle, a progress reset and
 * a return to the ma activity. The preferences file is the shared state: the volume key decides
 * whether the click SoundPool exists, login success writes "login_fin", and reset wipes the file.
 * toggleSound replaces the soundPool and soundId fields, so every click handler reads them at tap
 * time rather than capturing them. Facebook login and share results arrive only because
 * onActivityResult forwards them to the one callbackManager.
 */
package com.google.android.gms.analyis.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import store.app.game.spotthedifference.R;

/**
 * Settings Class
 */
public class setg extends Activity implements InterstitialAdListener {

    Typeface typeface;
    int soundId;
    SoundPool soundPool;
    /**
     * Preference key name, read from resources. A stored 1 means the pool has been released so
     * clicks are silent, and 0 (also the default when missing) means clicks play.
     */
    String volumeKey;

    SharedPreferences preferences;
    private Button resetButton, shareButton, inviteButton, storeButton, closeButton;
    ImageView soundIcon, logoImage;
    TextView soundText, titleText;
    /**
     * Only the first four entries are used, in this order: share link, store link, invite app
     * link, invite preview image.
     */
    String[] config;
    String shareUrl, storeUrl, inviteAppUrl, inviteImageUrl;
    private LoginButton loginButton;
    /**
     * Shared by the share dialog and the login button; it delivers their results only when
     * onActivityResult passes them on.
     */
    private CallbackManager callbackManager;
    private InterstitialAd interstitialAd;
    ShareDialog shareDialog;
    MessageDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws, so this call has to stay above the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Created before the registerCallback calls below, which need it.
        callbackManager = CallbackManager.Factory.create();

        setContentView(R.layout.activity_setg);
        // The initialization result is ignored; the empty listener only satisfies the API.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });
        String mypreference = getString(R.string.file);
        preferences = getApplicationContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        typeface = Typeface.createFromAsset(getAssets(), getString(R.string.fonty));
        // Up to three streams can play at once. load is asynchronous and returns the id
        // immediately, so a play call made before loading finishes makes no sound.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 1);
        soundId = soundPool.load(this, R.raw.button, 1);

        // Indexes 0 to 3 are read directly, so the resource array needs at least four entries or
        // onCreate throws ArrayIndexOutOfBoundsException.
        config = getResources().getStringArray(R.array.conf);
        shareUrl = config[0];
        storeUrl = config[1];
        inviteAppUrl = config[2];
        inviteImageUrl = config[3];

        volumeKey = getString(R.string.volume);

        // With the stored value 1, the freshly loaded pool is released at once. Later play calls
        // in the click handlers then stay silent until toggleSound builds a new pool.
        if (preferences.getInt(volumeKey, 0) == 1) {
            soundPool.release();
        }

        soundIcon = findViewById(R.id.iv_sound);
        logoImage = findViewById(R.id.iv_logo);

        soundText = findViewById(R.id.tv_text);
        titleText = findViewById(R.id.tv_title);

        titleText.setTypeface(typeface);
        soundText.setTypeface(typeface);

        resetButton = findViewById(R.id.bu_reset);
        shareButton = findViewById(R.id.bu_share_f);
        inviteButton = findViewById(R.id.bu_invite);
        storeButton = findViewById(R.id.bu_store);
        closeButton = findViewById(R.id.bu_close);
        loginButton = findViewById(R.id.login_button);

        resetButton.setTypeface(typeface);
        inviteButton.setTypeface(typeface);
        shareButton.setTypeface(typeface);
        storeButton.setTypeface(typeface);
        closeButton.setTypeface(typeface);

        shareDialog = new ShareDialog(this);

        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
            }

            @Override
            public void onSuccess(Sharer.Result result) {
                // The post id is read and discarded; a successful share changes no state.
                result.getPostId();
            }
        });
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                Toast.makeText(getApplicationContext(), getString(R.string.Cancellogin), Toast.LENGTH_LONG).show();

            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                Toast.makeText(getApplicationContext(), getString(R.string.Successlogin), Toast.LENGTH_LONG).show();
                // Stored in the same preferences file, so the reset dialog's clear also removes
                // this flag.
                savePreference("login_fin", 1);
            }

            @Override
            public void onError(FacebookException e) {
                Toast.makeText(getApplicationContext(), getString(R.string.onErrorlogin), Toast.LENGTH_LONG).show();
            }
        });

        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundId, 1, 1, 0, 0, 1);
                // If the invite dialog cannot be shown, the tap only plays the click.
                if (AppInviteDialog.canShow()) {
                    AppInviteContent.Builder builder = new AppInviteContent.Builder();
                    builder.setApplinkUrl(inviteAppUrl);
                    builder.setPreviewImageUrl(inviteImageUrl);
                    AppInviteContent content = builder.build();
                    AppInviteDialog.show(setg.this, content);
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundId, 1, 1, 0, 0, 1);
                // A new dialog is built on every tap and never registered with callbackManager, so
                // no share result callback follows.
                messageDialog = new MessageDialog(setg.this);
                if (MessageDialog.canShow(ShareLinkContent.class)) {

                    ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
                    builder.setContentTitle(getString(R.string.app_name));
                    builder.setContentDescription("");
                    builder.setContentUrl(Uri.parse(shareUrl));
                    ShareLinkContent content = builder.build();
                    messageDialog.show(content);

                }
            }

        });
        storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundId, 1, 1, 0, 0, 1);
                // Opens the store link with any app that handles the URI. If none does,
                // startActivity throws ActivityNotFoundException.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                startActivity(goToMarket);
            }
        });
        volumeKey = getString(R.string.volume);
        // Sets the initial label and icon from the stored value. Any value other than 0 or 1
        // leaves the layout's defaults in place.
        int vol = preferences.getInt(volumeKey, 0);
        if (vol == 0) {
            soundText.setText(R.string.soundoff);
            soundIcon.setBackgroundResource(R.drawable.vol);
        }
        if (vol == 1) {
            soundText.setText(R.string.soundon);
            soundIcon.setBackgroundResource(R.drawable.mute);
        }

        // The icon and the text both toggle through the same method, so the two views stay in
        // step.
        soundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSound();
            }
        });

        soundText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSound();
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundId, 1, 1, 0, 0, 1);
                // The Holo dialog theme is applied through a wrapper context, so the activity's
                // own theme is left unchanged.
                ContextThemeWrapper themedContext = new ContextThemeWrapper(setg.this, android.R.style.Theme_Holo_Dialog_MinWidth);
                new AlertDialog.Builder(themedContext)

                        .setTitle(getString(R.string.reset))
                        .setMessage(getString(R.string.reset_txt))
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                soundPool.play(soundId, 1, 1, 0, 0, 1);
                                // Clearing drops every key in this file, including the volume
                                // setting and "login_fin". The coins write is applied after the
                                // clear, so 100 coins is the only entry left afterwards. Sound is
                                // on again after the clear, so a muted screen switches it on first.
                                if (preferences.getInt(volumeKey, 0) == 1) {
                                    toggleSound();
                                }
                                preferences.edit().clear().apply();
                                savePreference(getString(R.string.coins), 100);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling only closes the dialog; the preferences are
                                // untouched.
                                dialog.dismiss();
                                soundPool.play(soundId, 1, 1, 0, 0, 1);
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .show();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to ma and finishes this activity so it does not stay on the back stack.
                // onBackPressed repeats the same steps.
                Intent i = new Intent(getApplicationContext(), ma.class);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
            }
        });
        updateLogo();
    }

    /**
     * Reads the "en" preference: 1 swaps in the English title logo, and any other value keeps the
     * layout's image. It is called last in onCreate, after logoImage has been bound.
     */
    private void updateLogo() {

        int lang = preferences.getInt("en", 0);

        if (lang == 1) {

            logoImage.setBackgroundResource(R.drawable.title_logo_en);
        }
    }


    /**
     * apply updates the in-memory preferences at once and writes to disk in the background. A
     * getInt right after therefore already sees the new value, which toggleSound and the reset
     * dialog rely on.
     */
    private void savePreference(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Flips the stored volume value between 0 and 1. Any other stored value makes a tap do
     * nothing. Switching to 1 releases the pool. Switching back to 0 builds a new single-stream
     * pool, reloads the click sample and plays it once it has loaded.
     */
    private void toggleSound() {
        int vol = preferences.getInt(volumeKey, 0);
        if (vol == 0) {
            soundText.setText(R.string.soundon);
            soundIcon.setBackgroundResource(R.drawable.mute);
            savePreference(volumeKey, 1);
            Toast.makeText(getApplicationContext(), getString(R.string.soundoff), Toast.LENGTH_SHORT).show();
            soundPool.release();
        } else if (vol == 1) {
            soundText.setText(R.string.soundoff);
            soundIcon.setBackgroundResource(R.drawable.vol);
            savePreference(volumeKey, 0);
            Toast.makeText(getApplicationContext(), getString(R.string.soundon), Toast.LENGTH_SHORT).show();
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                    pool.play(sampleId, 1, 1, 0, 0, 1);
                }
            });
            // Loaded with the application context rather than the activity.
            soundId = soundPool.load(setg.this.getApplicationContext(), R.raw.button, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, the login button and share dialog would never receive their
        // results. The base implementation is not called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases whichever pool instance the field holds at that moment, which may be the one
        // toggleSound created most recently.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Back press does the same as the close button: it opens ma, finishes, and plays the same
        // transition.
        Intent myIntent = new Intent(getApplicationContext(), ma.class);
        startActivity(myIntent);
        finish();
        overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }

    /**
     * Interstitial listener callbacks; every one of them is empty except onAdLoaded.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the interstitial as soon as it finishes loading instead of waiting for a later
        // event.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
