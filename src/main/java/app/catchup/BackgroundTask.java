/*
 * Runs one of four background jobs in a single AsyncTask, chosen by mode, and casts target to the
 * host that job serves: 0 for CatchUpLiveActivity, 1 for SettingActivity, 2 for
 * SingleStreamActivity and any other value for AdLoader. onPreExecute shows progress on the UI
 * thread for modes 0 and 1. doInBackground either fills a list held by the host, deletes the cache
 * directories, or builds an ad request string. onPostExecute, back on the UI thread, binds an
 * adapter, refreshes the settings list or hands the string to the loader's web view. Only the ad
 * path returns a non-null result.
 */
package app.catchup;

import C1.s1_2;
import app.dispatch.DispatchingAction;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.ads.I6_2;
import com.google.android.gms.internal.ads.J6_2;
import com.google.android.gms.internal.ads.lb;

import app.adapter.ChannelAdapter;

import java.io.File;
import java.util.Collections;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.api.CatalogDatabase;

import app.handlers.FilterSearchListener;

import app.platform.AppUtils;

import app.files.FileUtils;

import app.text.StringUtils;

import app.ads.AdRequestParams;
import app.ads.AdLoader;

import garrilor.app.R;
import garrilor.app.activity.catchup.CatchUpLiveActivity;
import garrilor.app.activity.setting.SettingActivity;
import garrilor.app.activity.ui.SingleStreamActivity;

import app.logging.Logger2;

/**
 * Background work for CatchUpLiveActivity, SettingActivity, SingleStreamActivity
 * and AdLoader, chosen by mode.
 */
public final class BackgroundTask extends AsyncTask<String, Void, String> {
    /**
     * Read by all three callbacks; a value other than 0, 1 or 2 falls through to the ad request
     * path.
     */
    public final int mode;
    /**
     * Cast to the host type that matches mode in every callback, so a mismatched pair fails with
     * ClassCastException when the task runs.
     */
    public final Object target;

    public BackgroundTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onPreExecute() {
        // Modes 0 and 1 show something before the work starts; mode 2 and the ad path only call
        // the superclass.
        switch (mode) {
            case 0: { // catch-up streams of the category
                ((CatchUpLiveActivity) target).d.show();
                super.onPreExecute();

                break;
            }
            case 1: { // clearing the app cache
                ((SettingActivity) target).dialogHelper.show();
                super.onPreExecute();

                break;
            }
            default: {
                super.onPreExecute();

                break;
            }
        }
    }

    @Override
    public final String doInBackground(final String... strings) {
        switch (mode) {
            case 0: { // catch-up streams of the category
                CatchUpLiveActivity a = (CatchUpLiveActivity) target;
                // A failing query is printed and swallowed, so items keeps whatever it already
                // held and onPostExecute takes its empty-list branch if nothing was added.
                try {
                    // Selects only archived streams (tv_archive=1) of this category whose type is
                    // one of the first two entries of CatalogDatabase.streamTypes.
                    a.items.addAll(a.helper.catalog.getLiveStreams("category_id=? AND tv_archive=1 AND stream_type IN (?, ?)",
                            new String[] { a.catID, CatalogDatabase.streamTypes[0], CatalogDatabase.streamTypes[1] }));
                    // Boolean.TRUE.equals treats a null preference as false; the list is reversed
                    // only when the preference is set and there is something to reverse.
                    if (!a.items.isEmpty() && Boolean.TRUE.equals(a.helper.preferences.getBoolean("is_categories_order", false))) {
                        Collections.reverse(a.items);
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
            case 1: { // clearing the app cache
                // The activity serves as the Context for both cache directory lookups.
                Context context = (SettingActivity) target;
                try {
                    final File dir1 = context.getCacheDir();

                    // The internal cache is handled first: its children are deleted, then the
                    // directory itself, each in its own try so that a failure in one step does not
                    // skip the next.
                    if (dir1 != null) {
                        try {
                            if (dir1.isDirectory()) {
                                FileUtils.deleteChildren(dir1);
                            }
                        } catch (Exception e) {
                            // Do nothings
                        }

                        try {
                            // File.delete returns false rather than throwing when the directory is
                            // not empty, and that result is ignored here.
                            dir1.delete();
                        } catch (Exception e) {
                            // Do nothings
                        }
                    }

                    final File dir2 = context.getExternalCacheDir();

                    // getExternalCacheDir returns null when shared storage is unavailable; the
                    // internal cache has already been cleared by this point.
                    if (dir2 == null) {
                        return null;
                    }

                    try {
                        if (dir2.isDirectory()) {
                            FileUtils.deleteChildren(dir2);
                        }
                    } catch (Exception e) {
                        // Do nothings
                    }

                    try {
                        dir2.delete();
                    } catch (Exception e) {
                        // Do nothings
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
            case 2: { // streams of SingleStreamActivity
                try {
                    SingleStreamActivity n = (SingleStreamActivity) target;
                    // Whatever loadStreams returns is appended to streams; an exception leaves the
                    // list as it was.
                    n.streams.addAll(n.dataSource.loadStreams());
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
            default: {
                AdLoader loader = (AdLoader) target;
                try {
                    // Waits at most 1000 ms for adDataFuture. On interruption, failure or timeout,
                    // adData keeps its previous value and the request is still built.
                    loader.adData = (I6_2) loader.adDataFuture.get(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    Logger2.error("", e);
                } catch (TimeoutException e) {
                    Logger2.error("", e);
                }

                Uri.Builder uri = new Uri.Builder();
                uri.scheme("https://");

                // The path is appended as already encoded, so it is not escaped again.
                uri.appendEncodedPath((String) lb.d.d());

                AdRequestParams params = loader.requestParams;
                uri.appendQueryParameter("query", params.query);
                uri.appendQueryParameter("pubId", params.pubId);
                uri.appendQueryParameter("mappver", params.appVersion);

                // Extras come after query, pubId and mappver, in the TreeMap's key order; a key or
                // value that is not a String throws ClassCastException.
                TreeMap overrides = params.extras;
                for (Object key : overrides.keySet()) {
                    uri.appendQueryParameter((String) key, (String) overrides.get(key));
                }

                Uri queryUri = uri.build();
                I6_2 adData = loader.adData;
                // The URI is passed through I6_2.d only when adData is present; a J6_2 failure is
                // logged and the unmodified URI is kept.
                if (adData != null) {
                    try {
                        Context context = loader.context;
                        queryUri = I6_2.d(queryUri, adData.b.c(context));
                    } catch (J6_2 e2) {
                        Logger2.error("Unable to process ad data", e2);
                    }
                }

                // Only the encoded query of the built URI reaches the result; its scheme and path
                // do not. For example, baseUrl "B", query "q", pubId "p", mappver "v", no extras
                // and no adData give "B#query=q&pubId=p&mappver=v".
                return StringUtils.concat(loader.baseUrl(), "#", queryUri.getEncodedQuery());
            }
        }
    }

    @Override
    public final void onPostExecute(String result) {
        switch (mode) {
            case 0: {
                super.onPostExecute(result);
                CatchUpLiveActivity a = (CatchUpLiveActivity) target;
                // a.d is dismissed before the isFinishing check, so it is closed even when the
                // activity is going away.
                a.d.dismiss();
                if (!a.isFinishing()) {
                    // The adapter, the visible search field and its listeners are set up only when
                    // items were loaded; otherwise the search field is left as the layout defines
                    // it.
                    if (!a.items.isEmpty()) {
                        a.adapter = new app.ui.ChannelAdapter(a.items,
                                new s1_2(17, a));

                        a.recyclerView.setAdapter(a.adapter);

                        final EditText searchING = a.findViewById(R.id.searchView);

                        searchING.setVisibility(View.VISIBLE);

                        searchING.setOnEditorActionListener(new FilterSearchListener(a, 3));

                        searchING.addTextChangedListener(a.searchWatcher);

                        a.refreshEmptyState();
                    } else {
                        a.refreshEmptyState();
                    }
                }

                break;
            }
            case 1: {
                SettingActivity a = (SettingActivity) target;
                // The displayed size is set to "0 MB" without measuring, whatever the deletion
                // achieved; loadSettingItems then rebuilds the items so the new text appears.
                a.dialogHelper.dismiss();
                a.cacheSizeText = "0 MB";
                a.loadSettingItems();
                // The adapter is notified only if it already exists.
                if (a.settingAdapter != null) {
                    a.settingAdapter.notifyDataSetChanged();
                }
                super.onPostExecute(result);
                break;
            }
            case 2: {
                super.onPostExecute(result);
                SingleStreamActivity a = (SingleStreamActivity) target;
                if (!a.isFinishing()) {
                    if (!a.streams.isEmpty()) {
                        final ChannelAdapter channelAdapter = new ChannelAdapter(a, a.streams, new DispatchingAction(21, a));
                        a.streamList.setAdapter(channelAdapter);

                        // On TV the list takes focus so that remote navigation starts inside it.
                        if (AppUtils.isTv(a)) {
                            a.streamList.requestFocus();
                        }

                        a.updateEmptyState();
                    } else {
                        a.updateEmptyState();
                    }
                }

                break;
            }
            default: {
                AdLoader a = (AdLoader) target;
                // Loading is skipped when the loader has no web view or there is no result.
                if (a.webView != null && result != null) {
                    a.webView.loadUrl(result);
                }
                break;
            }
        }
    }
}
