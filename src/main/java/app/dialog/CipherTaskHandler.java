/*
 * Bundles several unrelated callbacks into one class. The kind fixed by a constructor picks which
 * behaviour applies, and the mutable target field holds the object that behaviour works on, cast
 * at each use to the type that kind expects. With a Cue it acts as a one-event subtitle. With a
 * Context it finds or creates an AES key that encrypt and decrypt then use. With an activity it
 * drives a movie list (kind 5) or a search screen (kind 6) through onLoadStarted and then
 * handleResult. It also forwards login results and ad events to their targets, and a method called
 * on a handler whose target has another type fails on its cast.
 */
package app.dialog;

import app.dispatch.ActionDispatcher;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.Subtitle;

import com.google.common.collect.ImmutableList;

import app.handlers.MovieCallbackAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

import com.google.android.gms.internal.ads.Uk;
import com.google.android.gms.internal.ads.j5_2;
import com.google.android.gms.internal.ads.n5_2;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.vl;

import app.adapter.MovieCardAdapter;

import app.dialogs.ToastUtils;

import app.api.ApiClient2;

import app.callback.LoginCallback;

import app.ads.AdHolder;

import app.log.CrashLogger;

import app.crypto.StringCipher;
import app.crypto.CryptoConstants;
import app.crypto.KeyStoreHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import garrilor.app.R;
import garrilor.app.activity.MovieActivity;
import garrilor.app.activity.SearchActivity;
import garrilor.app.activity.ui.OneUIActivity;

public final class CipherTaskHandler implements LoginCallback, Subtitle, vl, j5_2 {
    /**
     * Alias under which the key is looked up, generated and read back in both the Android key
     * store and the file key store, so all three steps depend on this one value.
     */
    private static final String KEY_ALIAS = "9EvYygglMmvqtSk3";

    /**
     * Set once per constructor: 1 for the Cue constructor, 9 for the Context constructor, 13 for
     * the no-argument one, or whatever the caller passes; onLoadStarted and handleResult switch on
     * it.
     */
    public final int kind;
    /**
     * Not final, and its type depends on kind: a one-cue list, a SecretKey (null if key setup
     * failed), an activity, an ad holder, or nothing.
     */
    public Object target;

    private final void noOp() {}

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Models a single subtitle event at time 0: index 0 is next only for times before it, and
        // any later time has no next event (-1). E.g. -10 gives 0, while 0 or 5000 gives -1.
        return timeUs < 0 ? 0 : -1;
    }

    /**
     * Casts target to sj and passes the event to its c method unchanged.
     */
    @Override
    public void b(n5_2 event) {
        ((sj) this.target).c(event);
    }

    /**
     * Shows the loading state before a request (visibility 0 is View.VISIBLE, 8 is View.GONE). For
     * kind 5 the loading bar appears only while no items are loaded, so loading a further page
     * keeps the existing list on screen. Kind 6 shows the progress bar and hides the native ad and
     * the result list; other kinds do nothing.
     */
    public void onLoadStarted() {
        switch (this.kind) {
            case 5:
                MovieActivity movieActivity = (MovieActivity) this.target;
                if (movieActivity.items.isEmpty()) {
                    movieActivity.loadingBar.setVisibility(0);
                    movieActivity.emptyContainer.setVisibility(8);
                    return;
                }
                return;
            case 6:
                SearchActivity searchActivity = (SearchActivity) this.target;
                searchActivity.pbLoading.setVisibility(0);
                searchActivity.llAdNative.setVisibility(8);
                searchActivity.rvVideos.setVisibility(8);
                return;
            default:
                return;
        }
    }

    /**
     * Returns the literal string "null" for null, empty or "null" (any case) input and for any
     * exception; otherwise decrypts with the SecretKey in target, which only the Context
     * constructor (kind 9) sets.
     */
    public String decrypt(String str) {
        if (str == null || str.isEmpty() || "null".equalsIgnoreCase(str)) {
            return "null";
        }
        try {
            // Read so the cipher constants are initialised first
            int version = CryptoConstants.VERSION;
            return new StringCipher().decrypt(str, (SecretKey) this.target);
        } catch (Exception e) {
            return "null";
        }
    }

    /**
     * Encrypts with the key in target; a null input is encrypted as the string "null", which
     * decrypt then hands back as "null" as well.
     */
    public String encrypt(String str) {
        SecretKey secretKeyAesKey = (SecretKey) this.target;
        if (str == null) {
            str = "null";
        }
        try {
            int version = CryptoConstants.VERSION;
            return new StringCipher().encrypt(str, secretKeyAesKey);
        } catch (Exception e) {
            int version = CryptoConstants.VERSION;
            return new StringCipher().encrypt("null", secretKeyAesKey);
        }
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 exists; any other index throws IllegalArgumentException.
        androidx.media3.common.util.Assertions.checkArgument(index == 0);
        return 0L;
    }

    /**
     * Returns the one-cue list from time 0 on and an empty list before it, e.g. -1 gives empty and
     * 0 gives the cue. The cast assumes the Cue constructor built this handler.
     */
    @Override
    public List getCues(long timeUs) {
        return timeUs >= 0 ? (List) this.target : Collections.emptyList();
    }

    /**
     * Agrees with the single event at time 0 used by the other subtitle methods.
     */
    @Override
    public int getEventTimeCount() {
        return 1;
    }

    /**
     * Ignores all arguments: reads adCallback from the AdHolder target and calls Q on it only when
     * one is set.
     */
    @Override
    public void j(String name, int code, String message, boolean handled) {
        Uk uk = ((AdHolder) this.target).adCallback;
        if (uk != null) {
            uk.Q();
        }
    }

    @Override
    public void onLoginStarted() {
    }

    @Override
    public void onLoginResult(String status, String userId, String userName, String email, int age, String phone, String country, String city, String avatarUrl, String token, String expiryDate, String message, boolean premium, String plan, int daysLeft, String deviceId, String createdAt, String updatedAt, String lastLogin, String referralCode, int points, String language, String gender, int accountState) {
        // Status must not be null since equals is called on it. A finishing activity is skipped so
        // nothing is written for a screen that is closing.
        OneUIActivity oneUIActivity = (OneUIActivity) this.target;
        // Only a successful login ("1") is stored, as on the other homes.
        if (oneUIActivity.isFinishing() || !status.equals("1")) {
            return;
        }
        // Stores the profile fields through apiClient, leaving out message. accountState goes to
        // setExpiry separately, then the islogged flag is put on the shared editor and written
        // with apply, which saves in the background.
        oneUIActivity.apiClient.saveLogin(userId, userName, email, age, phone, country, city, avatarUrl, token, expiryDate, premium, plan, daysLeft, deviceId, createdAt, updatedAt, lastLogin, referralCode, points, language, gender);
        oneUIActivity.apiClient.setExpiry(accountState);
        ApiClient2 apiClient2 = oneUIActivity.apiClient;
        apiClient2.getClass();
        SharedPreferences.Editor editor = apiClient2.editor;
        editor.putBoolean("islogged", true);
        editor.apply();
    }

    /**
     * Kind 1: wraps the cue in a one-element immutable list for getCues; ImmutableList.of throws
     * on a null cue.
     */
    public CipherTaskHandler(Cue cue) {
        this.kind = 1;
        this.target = ImmutableList.of(cue);
    }

    /**
     * Kind 13 leaves target null.
     */
    public CipherTaskHandler() {
        this.kind = 13;
    }

    /**
     * The caller must pass a target of the type the chosen kind casts to, e.g. a MovieActivity for
     * kind 5.
     */
    public CipherTaskHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles a finished list request, where str is the status ("1" means success) and arrayList
     * holds the items received.
     */
    public void handleResult(String str, ArrayList arrayList) {
        Object owner = this.target;
        switch (this.kind) {
            case 5:
                MovieActivity movieActivity = (MovieActivity) owner;
                // Kind 5 does nothing once the activity is finishing, and it handles the result
                // only while isLoading is FALSE. A null isLoading also skips it, since
                // Boolean.FALSE.equals(null) is false.
                if (movieActivity.isFinishing()) {
                    return;
                }
                movieActivity.loadingBar.setVisibility(8);
                if (Boolean.FALSE.equals(movieActivity.isLoading)) {
                    if (!str.equals("1")) {
                        movieActivity.updateEmptyState();
                    } else if (!arrayList.isEmpty()) {
                        // On a non-empty success, categoryType is incremented and the new items
                        // are appended to the shared list.
                        movieActivity.categoryType++;
                        movieActivity.items.addAll(arrayList);
                        // While isRefreshing is FALSE, a new adapter is built over the whole list
                        // and animated in; otherwise only the appended range is announced. E.g. 20
                        // items plus 10 new gives size 30 and notifyItemRangeInserted(20, 10).
                        if (Boolean.FALSE.equals(movieActivity.isRefreshing)) {
                            MovieCardAdapter movieCardAdapter = new MovieCardAdapter(movieActivity, movieActivity.items, new MovieCallbackAdapter(movieActivity));
                            movieActivity.listAdapter = movieCardAdapter;
                            movieActivity.itemList.setAdapter(movieCardAdapter);
                            movieActivity.itemList.scheduleLayoutAnimation();
                            movieActivity.updateEmptyState();
                        } else {
                            movieActivity.listAdapter.notifyItemRangeInserted(movieActivity.items.size() - arrayList.size(), arrayList.size());
                        }
                    } else {
                        // An empty success sets isLoading to TRUE, so later results are ignored by
                        // the check above while it stays TRUE.
                        movieActivity.isLoading = Boolean.TRUE;
                        movieActivity.updateEmptyState();
                    }
                    // isSearching is cleared on every handled result, whether it succeeded or not.
                    movieActivity.isSearching = Boolean.FALSE;
                    return;
                }
                return;
            default:
                // Any kind other than 5 treats target as a SearchActivity. The progress bar is
                // hidden before the finishing check, the reverse of the kind 5 order.
                SearchActivity searchActivity = (SearchActivity) owner;
                searchActivity.pbLoading.setVisibility(8);
                if (searchActivity.isFinishing()) {
                    return;
                }
                if (str.equals("1")) {
                    if (!arrayList.isEmpty()) {
                        // Each successful result set gets a fresh adapter whose ActionDispatcher
                        // is built with kind 6 over the same list.
                        searchActivity.rvVideos.setAdapter(new MovieCardAdapter(searchActivity, arrayList, new ActionDispatcher(searchActivity, 6, arrayList)));
                        searchActivity.showResults(Boolean.FALSE);
                        return;
                    }
                    // An empty success and a failure both call showResults with TRUE; they differ
                    // only in the toast text.
                    searchActivity.showResults(Boolean.TRUE);
                    ToastUtils.show(searchActivity, searchActivity.getString(R.string.no_results), 0);
                    return;
                }
                ToastUtils.show(searchActivity, searchActivity.getString(R.string.search_error), 0);
                searchActivity.showResults(Boolean.TRUE);
                return;
        }
    }

    /**
     * Kind 9: finds or creates the AES key stored under KEY_ALIAS and keeps it in target for
     * encrypt and decrypt. The caught key store errors go to CrashLogger instead of being thrown,
     * so target is left null when no key could be found or made.
     */
    public CipherTaskHandler(Context context) {
        this.kind = 9;
        KeyStoreHelper helper = new KeyStoreHelper(context);
        boolean hasKey;
        try {
            int sdk = Build.VERSION.SDK_INT;
            // Below API 18 only the file key store is checked, and from API 23 only the Android
            // key store.
            if (sdk < 18) {
                KeyStore store = helper.fileKeyStore();
                hasKey = store != null && store.isKeyEntry(KEY_ALIAS);
            } else if (sdk >= 23) {
                KeyStore store = helper.androidKeyStore();
                hasKey = store != null && store.isKeyEntry(KEY_ALIAS);
            } else {
                // Between API 18 and 22 the key may sit in either store
                KeyStore store = helper.androidKeyStore();
                hasKey = store != null && store.isKeyEntry(KEY_ALIAS);
                if (!hasKey) {
                    store = helper.fileKeyStore();
                    hasKey = store != null && store.isKeyEntry(KEY_ALIAS);
                }
            }
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            // A failed lookup counts as no key, so a new key is generated below.
            hasKey = false;
            CrashLogger.report(e);
        }
        SecretKey key = null;
        if (!hasKey) {
            if (Build.VERSION.SDK_INT < 23) {
                // No Android key store support: keep a generated key in the file key store
                try {
                    KeyGenerator generator = KeyGenerator.getInstance("AES");
                    generator.init(256);
                    SecretKey generatedKey = generator.generateKey();
                    KeyStore.SecretKeyEntry entry = new KeyStore.SecretKeyEntry(generatedKey);
                    KeyStore store = helper.fileKeyStore();
                    // The entry itself has a null password, while the whole store file is saved
                    // with helper.keyStorePassword.
                    store.setEntry(KEY_ALIAS, entry, new KeyStore.PasswordProtection(null));
                    store.store(new FileOutputStream(helper.keyStoreFile), helper.keyStorePassword);
                    key = generatedKey;
                } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException | IOException e) {
                    CrashLogger.report(e);
                }
            } else {
                try {
                    // From API 23 the key is generated inside the AndroidKeyStore provider, which
                    // keeps it under KEY_ALIAS itself, so no separate store step follows. Purpose
                    // 3 is encrypt plus decrypt (1 | 2), and the key is limited to CBC with PKCS7
                    // padding.
                    KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, 3).setKeySize(256)
                            .setBlockModes("CBC").setEncryptionPaddings("PKCS7Padding").build());
                    key = generator.generateKey();
                } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
                    CrashLogger.report(e);
                }
            }
            // Stays null if generation failed.
            this.target = key;
        } else {
            // An existing key is read with no password from the store chosen by API level alone:
            // the file key store below 23, the Android key store from 23 on.
            if (Build.VERSION.SDK_INT < 23) {
                try {
                    key = (SecretKey) helper.fileKeyStore().getKey(KEY_ALIAS, null);
                } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
                    CrashLogger.report(e);
                }
            } else {
                try {
                    key = (SecretKey) helper.androidKeyStore().getKey(KEY_ALIAS, null);
                } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
                    CrashLogger.report(e);
                }
            }
            this.target = key;
        }
    }
}
