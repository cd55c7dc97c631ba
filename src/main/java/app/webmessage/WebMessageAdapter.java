/*
 * Gathers several unrelated callbacks in one class, with the int kind and the untyped target
 * deciding which role an instance plays. As a WebView message listener it turns posted JSON into
 * start or finish calls keyed by adSessionId. As a load listener it fills and wires up the filter,
 * playlist, live TV and movie screens, and as a task continuation it remaps app set ID errors. It
 * also reports metrics timings and splits a string into 4095-byte UTF-8 chunks that
 * joinPayloadChunks puts back together. Each method casts target to the type it needs, so an
 * instance works only for the methods that match how it was built.
 */
package app.webmessage;

import app.dispatch.ActionDispatcher2;
import C1.s1_2;
import app.dispatch.ListenerAdapter;

import app.handlers.EditorActionHandler;
import app.handlers.FilterSearchListener;
import app.handlers.LiveTvSearchListener;
import app.handlers.PlaylistMovieCallbacks;

import android.app.Service;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.gms.internal.ads.JE;
import com.google.android.gms.internal.ads.RE;
import com.google.android.gms.internal.ads.SE;
import com.google.android.gms.internal.ads.UF;
import com.google.android.gms.internal.ads.ZD;
import com.google.android.gms.internal.ads.dC;

import app.adapter.CategoryAdapter;
import app.adapter.SelectableListAdapter;

import app.api.ApiError;
import app.appset.AppSetIdSource;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import app.dialogs.DismissibleDialog;

import kotlin.jvm.internal.Intrinsics;
import app.metrics.MetricsHost;
import okhttp3.ConnectionPool;
import app.peer.BasePeer;

import app.platform.AppUtils;

import listener.CategoryListener;
import listener.SeriesListener;

import model.Category;

import app.tasks.TaskContinuation;
import app.tasks.TaskResult;
import app.tasks.TaskResults;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import garrilor.app.R;
import garrilor.app.activity.FilterActivity;
import garrilor.app.activity.FilterPlaylistActivity;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.PlaylistMovieActivity;

/* Shared callback class; {@code kind} selects the behaviour and the type of {@code target}. */
public final class WebMessageAdapter implements WebMessageListenerBoundaryInterface, CategoryListener, SeriesListener, TaskContinuation, UF {
    /**
     * Fixed at construction; only onCategoriesLoaded and onLoadStarted branch on it, while every
     * other method ignores it and just casts target.
     */
    public final int kind;
    /**
     * Its runtime type must match whatever the called method casts it to, or that call throws
     * ClassCastException.
     */
    public Object target;

    public WebMessageAdapter(int kind) {
        this.kind = kind;
        // Only kinds 1, 7 and 11 get a target built here; any other kind leaves target null, so it
        // has to be set before a method that dereferences it is called.
        switch (kind) {
            case 1:
                this.target = new HashMap();
                new HashMap();
                break;
            case 7:
                // Kind 7 target is the list of byte[] chunks that joinPayloadChunks reads.
                this.target = new ArrayList();
                this.target = new ArrayList();
                break;
            case 11:
                TimeUnit unit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                // OkHttp's pool keeps up to 5 idle connections, each for at most 5 minutes;
                // checkNotNullParameter above throws if the time unit is null.
                ConnectionPool connectionCache = new ConnectionPool(5, 5L, unit);
                this.target = connectionCache;
                break;
        }
    }

    /**
     * Stores the service's application Context as kind 9's target, not the Service itself;
     * checkNotNull throws NullPointerException if either the service or its application context is
     * null.
     */
    public WebMessageAdapter(Service service) {
        this.kind = 9;
        Intrinsics.checkNotNull(service);
        Context applicationContext = service.getApplicationContext();
        Intrinsics.checkNotNull(applicationContext);
        this.target = applicationContext;
    }

    public WebMessageAdapter(String str) {
        this.kind = 7;
        this.target = new ArrayList();
        this.target = new ArrayList();
        try {
            // UTF-8 is a charset every Java platform must support; if getBytes still threw, the
            // catch only prints the trace and the list stays empty, because nothing is added
            // before the bytes exist.
            byte[] bytes = str.getBytes("UTF-8");
            int length = bytes.length;
            // An empty string gives zero bytes, so no chunk is added and joinPayloadChunks later
            // returns a zero-length array.
            if (length > 0) {
                int remainder = length % 4095;
                // Ceiling division by 4095: 10000 bytes leave remainder 1810, giving size 2 + 1 =
                // 3, while exactly 8190 bytes leave remainder 0 and give size 2.
                int size = remainder == 0 ? length / 4095 : (length / 4095) + 1;
                for (int i = 0; i < size; i++) {
                    if (i == size - 1) {
                        // The last chunk takes what is left, between 1 and 4095 bytes; for 10000
                        // bytes, i is 2 and lastLength is 10000 - 8190 = 1810.
                        int lastLength = length - (i * 4095);
                        byte[] bArr = new byte[lastLength];
                        System.arraycopy(bytes, i * 4095, bArr, 0, lastLength);
                        ((ArrayList) this.target).add(bArr);
                    } else {
                        // Every chunk but the last is a full 4095 bytes copied from offset i *
                        // 4095, so chunks stay in order and never overlap.
                        byte[] bArr2 = new byte[4095];
                        System.arraycopy(bytes, i * 4095, bArr2, 0, 4095);
                        ((ArrayList) this.target).add(bArr2);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses the string constructor: the first pass sums the chunk lengths to size the result,
     * and the second copies each chunk at a running offset, e.g. chunks of 4095, 4095 and 1810
     * land at offsets 0, 4095 and 8190 of a 10000-byte array. Target must be an ArrayList of
     * byte[].
     */
    public byte[] joinPayloadChunks() {
        int totalLength = 0;
        for (int i = 0; i < ((ArrayList) this.target).size(); i++) {
            totalLength += ((byte[]) ((ArrayList) this.target).get(i)).length;
        }
        byte[] bArr = new byte[totalLength];
        int offset = 0;
        for (int i = 0; i < ((ArrayList) this.target).size(); i++) {
            System.arraycopy(((ArrayList) this.target).get(i), 0, bArr, offset, ((byte[]) ((ArrayList) this.target).get(i)).length);
            offset += ((byte[]) ((ArrayList) this.target).get(i)).length;
        }
        return bArr;
    }

    /**
     * Reports elapsed time as now minus startTimeMs, so a start of 1000 read at 1250 logs 250 ms;
     * target must be a MetricsHost.
     */
    @Override
    public void b(int event, long startTimeMs) {
        ((MetricsHost) this.target).logger.logDuration(event, System.currentTimeMillis() - startTimeMs);
    }

    /**
     * Same elapsed-time calculation as b, but logged as a failure with str attached and two null
     * arguments.
     */
    @Override
    public void f(int event, long startTimeMs, String str) {
        ((MetricsHost) this.target).logger.logFailure(event, System.currentTimeMillis() - startTimeMs, null, null, str);
    }

    @Override // org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
    public String[] getSupportedFeatures() {
        // Tells the WebView boundary that this listener handles web messages and array-buffer
        // payloads.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Successful and canceled results pass through unchanged, as do failures whose error is not an
     * ApiError; target must be an AppSetIdSource.
     */
    @Override // app.tasks.TaskContinuation
    public Object mapAppSetIdError(TaskResult result) {
        if (!result.isSuccessful() && !result.isCanceled()) {
            Exception error = result.getError();
            if (error instanceof ApiError) {
                int code = ((ApiError) error).status.code;
                // Status codes 43001, 43002, 43003 and 17 are retried through the source's
                // fallback, whose request result replaces this one.
                if (code == 43001 || code == 43002 || code == 43003 || code == 17) {
                    return ((AppSetIdSource) this.target).fallback.request();
                }
                // Code 43000 becomes an internal-error result and code 15 a timeout result, each
                // with its own message; any other code returns the original result.
                return code == 43000 ? TaskResults.forError(new Exception("Failed to get app set ID due to an internal error. Please try again later.")) : code == 15 ? TaskResults.forError(new Exception("The operation to get app set ID timed out. Please try again later.")) : result;
            }
            return result;
        }
        return result;
    }

    @Override // org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler invocationHandler2) {
        dC message;
        dC payloadMessage;
        JE je;
        // Both invocation handlers arrive as raw reflection proxies and must be cast to
        // support-library interfaces before their methods can be called.
        WebMessagePayloadBoundaryInterface.Message webMessageBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.Message.class, invocationHandler);
        InvocationHandler[] webMessagePorts = webMessageBoundaryInterface.getPorts();
        BasePeer[] ports = new BasePeer[webMessagePorts.length];
        for (int i = 0; i < webMessagePorts.length; i++) {
            WebMessagePortPeer webMessagePortPeer = new WebMessagePortPeer();
            webMessagePortPeer.boundary = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, webMessagePorts[i]);
            ports[i] = webMessagePortPeer;
        }
        // Only isListedOrDevBuild is checked, so SDK support alone never selects the typed-payload
        // path; without the flag the message data is read through getData instead.
        if (Features.MESSAGE_PAYLOAD.isListedOrDevBuild()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            // Payload type 0 is read as a string and 1 as an array buffer; any other type leaves
            // the message null, so nothing further is done.
            if (type == 0) {
                payloadMessage = new dC(webMessagePayloadBoundaryInterface.getAsString());
            } else {
                if (type != 1) {
                    payloadMessage = null;
                } else {
                    payloadMessage = new dC(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
                }
            }
            message = payloadMessage;
        } else {
            message = new dC(webMessageBoundaryInterface.getData());
        }
        if (message != null) {
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            JsReplyProxyPeer jsReplyProxyPeer = (JsReplyProxyPeer) jsReplyProxyBoundaryInterface.getOrCreatePeer(new JsReplyProxyPeerFactory(jsReplyProxyBoundaryInterface));
            // The cast happens before the accessor check, so a target that is not an RE throws
            // even for an array-buffer message.
            RE re = (RE) this.target;
            int accessorType = message.x;
            // ArrayBuffer payloads are ignored; any other non-string payload falls through to
            // the IllegalStateException below.
            if (accessorType == 1) {
                return;
            }
            if (accessorType == 0) {
                String str = (String) message.y;
                try {
                    // Expects JSON such as {"method":"startSession","data":{"adSessionId":"a1"}};
                    // a missing method, data or adSessionId throws JSONException, which is logged
                    // and the message dropped.
                    JSONObject json = new JSONObject(str);
                    String string = json.getString("method");
                    String adSessionId = json.getJSONObject("data").getString("adSessionId");
                    boolean equals = string.equals("startSession");
                    SE se = re.a;
                    if (!equals) {
                        // For finishSession the id is looked up in the HashMap cast from se.c; a
                        // non-null entry has b() called and is then removed, so a repeated finish
                        // for the same id finds nothing and returns.
                        if (string.equals("finishSession") && (je = (JE) ((HashMap) se.c).get(adSessionId)) != null) {
                            je.b();
                            ((HashMap) se.c).remove(adSessionId);
                            return;
                        }
                        return;
                    }
                    // Any method other than startSession and finishSession is ignored.
                    SE.d(se, adSessionId);
                    return;
                } catch (JSONException e) {
                    ZD.g("Error parsing JS message in JavaScriptSessionService.", e);
                    return;
                }
            }
            // Reached for any accessor value other than 0 or 1, and always ends in an
            // IllegalStateException.
            StringBuilder sb = new StringBuilder("Wrong data accessor type detected. ");
            sb.append(accessorType != 0 ? accessorType != 1 ? "Unknown" : "ArrayBuffer" : "String");
            sb.append(" expected, but got ");
            sb.append("String");
            throw new IllegalStateException(sb.toString());
        }
    }

    /**
     * Caller picks both kind and target, and must pair them so the target has the type the
     * relevant methods cast to.
     */
    public WebMessageAdapter(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // listener.CategoryListener
    public void onCategoriesLoaded(ArrayList arrayList, boolean success) {
        switch (this.kind) {
            case 4:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) this.target;
                filterPlaylistActivity.loadingDialog.dismiss();
                // Only kind 4 checks isFinishing; a finishing activity gets only the dialog
                // dismissal.
                if (!filterPlaylistActivity.isFinishing()) {
                    if (success) {
                        if (arrayList.isEmpty()) {
                            filterPlaylistActivity.updateEmptyState();
                            break;
                        } else {
                            // Kind 4 appends to filterItems without clearing, unlike the other two
                            // branches, which clear their list first.
                            filterPlaylistActivity.filterItems.addAll(arrayList);
                            filterPlaylistActivity.selectedId = ((Category) arrayList.get(0)).name;
                            filterPlaylistActivity.adapter = new SelectableListAdapter(filterPlaylistActivity, filterPlaylistActivity.filterItems, new ListenerAdapter(8, filterPlaylistActivity));
                            filterPlaylistActivity.filterList.setAdapter(filterPlaylistActivity.adapter);
                            filterPlaylistActivity.adapter.setSelectedPosition(0);
                            // Reselects from filterItems, so selectedId matches the first loaded
                            // category only when filterItems was empty before the append.
                            filterPlaylistActivity.selectedId = filterPlaylistActivity.filterItems.get(0).name;
                            filterPlaylistActivity.selectedIndex = 0;
                            // A first category whose name needs a PIN opens a DismissibleDialog
                            // for index 0 instead of loading its items straight away.
                            if (AppUtils.requiresPin(filterPlaylistActivity.filterItems.get(0).name)) {
                                new DismissibleDialog(filterPlaylistActivity, filterPlaylistActivity.selectedIndex, new s1_2(11, filterPlaylistActivity));
                            } else {
                                filterPlaylistActivity.loadItems();
                            }
                            // setOnEditorActionListener replaces any earlier listener, but
                            // addTextChangedListener adds another watcher each time a successful
                            // load reaches this point.
                            EditText editText = (EditText) filterPlaylistActivity.findViewById(R.id.search_bar);
                            editText.setOnEditorActionListener(new FilterSearchListener(filterPlaylistActivity, 1));
                            editText.addTextChangedListener(filterPlaylistActivity.filterWatcher);
                            break;
                        }
                    } else {
                        filterPlaylistActivity.updateEmptyState();
                        break;
                    }
                }
                break;
            case 5:
                LiveTvActivity liveTvActivity = (LiveTvActivity) this.target;
                liveTvActivity.progressDialog.dismiss();
                if (success && !arrayList.isEmpty()) {
                    // Clearing first keeps a repeated load from duplicating the list.
                    if (!liveTvActivity.categories.isEmpty()) {
                        liveTvActivity.categories.clear();
                    }
                    // Three fixed entries with ids 01, 02 and 03 always come first, so the loaded
                    // categories start at index 3.
                    liveTvActivity.categories.add(new Category("01", liveTvActivity.getString(R.string.fav)));
                    liveTvActivity.categories.add(new Category("02", liveTvActivity.getString(R.string.current)));
                    liveTvActivity.categories.add(new Category("03", liveTvActivity.getString(R.string.epg_available)));
                    liveTvActivity.categories.addAll(arrayList);
                    liveTvActivity.categoryId = ((Category) arrayList.get(0)).id;
                    liveTvActivity.adapter = new SelectableListAdapter(liveTvActivity, liveTvActivity.categories, new s1_2(12, liveTvActivity));
                    liveTvActivity.categoryList.setAdapter(liveTvActivity.adapter);
                    // Position 3 is the first loaded category, matching categoryId taken from
                    // arrayList.get(0) above; with 5 loaded categories the list holds 8 entries
                    // and the selection is the fourth.
                    liveTvActivity.adapter.setSelectedPosition(3);
                    liveTvActivity.selectedIndex = 3;
                    liveTvActivity.playSelected();
                    EditText editText2 = (EditText) liveTvActivity.findViewById(R.id.search_bar);
                    editText2.setOnEditorActionListener(new LiveTvSearchListener(liveTvActivity));
                    editText2.addTextChangedListener(liveTvActivity.searchWatcher);
                    break;
                } else {
                    // A failed load or an empty list shows the empty state; the fixed entries are
                    // not added then.
                    liveTvActivity.updateEmptyState();
                    break;
                }
            default:
                // Reached for every kind other than 4 and 5, so a mismatched target fails on this
                // cast.
                PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity) this.target;
                playlistMovieActivity.progressDialog.dismiss();
                if (success && !arrayList.isEmpty()) {
                    if (!playlistMovieActivity.items.isEmpty()) {
                        playlistMovieActivity.items.clear();
                    }
                    playlistMovieActivity.items.addAll(arrayList);
                    playlistMovieActivity.categoryId = ((Category) arrayList.get(0)).name;
                    playlistMovieActivity.listAdapter = new SelectableListAdapter(playlistMovieActivity, playlistMovieActivity.items, new PlaylistMovieCallbacks(playlistMovieActivity, 1));
                    playlistMovieActivity.categoryRecycler.setAdapter(playlistMovieActivity.listAdapter);
                    playlistMovieActivity.listAdapter.setSelectedPosition(0);
                    // categoryId is taken from the name of the first item, the same item chosen as
                    // selected position 0.
                    playlistMovieActivity.categoryId = playlistMovieActivity.items.get(0).name;
                    playlistMovieActivity.selectedIndex = 0;
                    playlistMovieActivity.resolveAndPlay();
                    EditText editText3 = (EditText) playlistMovieActivity.findViewById(R.id.search_bar);
                    editText3.setOnEditorActionListener(new EditorActionHandler(playlistMovieActivity, 1));
                    editText3.addTextChangedListener(playlistMovieActivity.searchWatcher);
                    break;
                } else {
                    playlistMovieActivity.updateEmptyState();
                    break;
                }
        }
    }

    @Override
    public void onLoadStarted() {
        // View visibility 0 is VISIBLE and 8 is GONE; kind 3 shows its progress bar only while no
        // results are loaded yet, so later pages do not show it.
        switch (this.kind) {
            case 3:
                FilterActivity filterActivity = (FilterActivity) this.target;
                if (filterActivity.results.isEmpty()) {
                    filterActivity.progressBar.setVisibility(0);
                    filterActivity.emptyContainer.setVisibility(8);
                    return;
                }
                return;
            case 4:
                ((FilterPlaylistActivity) this.target).loadingDialog.show();
                return;
            case 5:
                ((LiveTvActivity) this.target).progressDialog.show();
                return;
            // Same split as onCategoriesLoaded: kinds 4 and 5 show their own dialog, and any other
            // kind is treated as PlaylistMovieActivity.
            default:
                ((PlaylistMovieActivity) this.target).progressDialog.show();
                return;
        }
    }

    @Override
    public void onLoadFinished(String str, ArrayList arrayList) {
        FilterActivity filterActivity = (FilterActivity) this.target;
        // Runs only when isLoading is exactly FALSE; a null value also skips, because
        // Boolean.FALSE.equals(null) is false.
        if (!filterActivity.isFinishing() && Boolean.FALSE.equals(filterActivity.isLoading)) {
            filterActivity.progressBar.setVisibility(8);
            if (str.equals("1")) {
                if (arrayList.isEmpty()) {
                    // An empty page sets isLoading to TRUE, so every later call to this method is
                    // skipped.
                    filterActivity.isLoading = Boolean.TRUE;
                    filterActivity.updateEmptyState();
                } else {
                    filterActivity.results.addAll(arrayList);
                    // currentPage advances only when a page brings at least one result.
                    filterActivity.currentPage++;
                    Boolean bool = Boolean.FALSE;
                    // When isDone is FALSE a new adapter is built. Otherwise the adapter is told
                    // about the appended range.
                    if (bool.equals(filterActivity.isDone)) {
                        CategoryAdapter categoryAdapter = new CategoryAdapter(filterActivity, filterActivity.results, new ActionDispatcher2(8, filterActivity));
                        filterActivity.resultAdapter = categoryAdapter;
                        filterActivity.resultList.setAdapter(categoryAdapter);
                        filterActivity.updateEmptyState();
                    } else {
                        // Start index is the size after the append minus the count added: 20 old
                        // results plus 10 new give a size of 30, so positions 20 to 29 are
                        // reported.
                        filterActivity.resultAdapter.notifyItemRangeInserted(filterActivity.results.size() - arrayList.size(), arrayList.size());
                    }
                }
            } else {
                filterActivity.updateEmptyState();
            }
            // Cleared on every path that gets past the guard, which lets another page be
            // requested; a skipped call leaves it as it was.
            filterActivity.isLoadingMore = Boolean.FALSE;
        }
    }
}
