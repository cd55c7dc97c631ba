/*
 * Lets one object serve as the callback for many unrelated interfaces. Each method casts the
 * stored target to the type it expects, and the switch-based methods also pick their branch by
 * kind, so a caller must pair a kind with a target of the matching type. The list-loading
 * callbacks run in pairs: onLoadStarted shows progress, then onLoadFinished hides it, appends the
 * page and either installs a fresh adapter or announces the inserted range. Login results for two
 * home screens are written to preferences, and the remaining methods forward to or read fields of
 * the target. Three constructors exist: a plain one storing kind and target, one that builds a
 * provider graph with kind 13, and one for a z0_2 manager with kind 17.
 */
package app.dispatch2;

import A3.j_2;

import E3.x_2;

import Q3.C_2;
import Q3.G_2;
import Q3.J_2;

import Y5.i_2;

import actions.ItemActionTask;

import app.adapter.CategoryAdapter;
import app.adapter.ChannelCardAdapter;
import app.adapter.MovieCardAdapter;
import app.adapter.SelectableListAdapter;

import C1.Z0_2;
import app.dispatch.DispatchCallback;

import app.handlers.MovieSearchListener;
import app.handlers.PlaylistMovieCallbacks;

import f4.V_2;
import f4.l_2;
import f4.n_2;
import f4.q_2;

import app.webmessage.m_2;

import app.measurement.F0_2;
import app.measurement.U1_2;
import app.measurement.U_2;
import app.measurement.a0_2;
import app.measurement.d2_2;
import app.measurement.f0_2;
import app.measurement.t0_2;
import app.measurement.z0_2;

import listener.CategoryListener;
import app.callback.LoginCallback;
import listener.SeriesListener;

import model.Category;

import app.dialogs.ToastUtils;

import garrilor.app.R;
import garrilor.app.activity.FilterPlaylistActivity;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.MovieActivity;
import garrilor.app.activity.PlaylistMovieActivity;
import garrilor.app.activity.SearchActivity;
import garrilor.app.activity.ui.BlackPantherActivity;
import garrilor.app.activity.ui.HalloweenUIActivity;

import com.google.android.gms.internal.ads.bz;
import com.google.android.gms.internal.ads.jK;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.sU;
import com.google.android.gms.internal.ads.vL;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * Implements every listed interface at once, but each method only works when target has the type
 * that method casts to; any other pairing ends in a ClassCastException.
 */
public class ComponentDispatcher implements jK, G_2, SeriesListener,
        CategoryListener, i_2, LoginCallback, U4.d_2,
        V_2, m_2, F0_2, a0_2 {

  // Selects which of the callback behaviours below this instance provides.
  public final int kind;
  /**
   * The object every callback acts on; it is stored uncast and cast again inside each method.
   */
  public final Object target;

  /**
   * Stores both values without checking them, so a mismatch between kind and target shows up only
   * when a callback runs.
   */
  public ComponentDispatcher(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  private void reset() {
  }

  private void cancelPending() {
  }

  public d2_2 getInitState() {
    d2_2 state = ((z0_2) target).I;
    z0_2.d(state);
    return state;
  }

  /**
   * The runner is handed to z0_2.f before B is called on it, so B only runs once that call has
   * returned without throwing.
   */
  public void start() {
    t0_2 runner = ((z0_2) target).G;
    z0_2.f(runner);

    runner.B();
  }

  /**
   * Builds a new q_2 on every call from the Application held in field y; the provider-graph
   * constructor creates a kind-15 instance over moduleConfig.c, which is an E2.e_2 of this sort.
   */
  @Override
  public Object a_6() {
    Application application = (Application) ((E2.e_2) target).y;
    return new q_2(application);
  }

  @Override
  public V3.a_2 b() {
    return ((z0_2) target).K;
  }

  /**
   * Kinds 5, 6 and 8 show their spinner only while the list is still empty, so loading a later
   * page leaves the shown rows without a spinner over them. Kind 7 always shows its dialog, kind 9
   * hides the native ad and the result list, and any other kind does nothing.
   */
  @Override
  public void onLoadStarted() {
    switch (kind) {
      case 5:
        FilterPlaylistActivity
            filterPlaylistActivity = (FilterPlaylistActivity) target;

        if (filterPlaylistActivity.results.isEmpty()) {
          filterPlaylistActivity.progressBar.setVisibility(View.VISIBLE);
          filterPlaylistActivity.emptyContainer.setVisibility(View.GONE);
        }

        break;
      case 6:
        LiveTvActivity liveTvActivity = (LiveTvActivity) target;

        if (liveTvActivity.items.isEmpty()) {
          liveTvActivity.loadingBar.setVisibility(View.VISIBLE);
          liveTvActivity.emptyContainer.setVisibility(View.GONE);
        }

        break;
      case 7:
        MovieActivity movieActivity = (MovieActivity) target;
        movieActivity.progressDialog.show();
        break;
      case 8:
        PlaylistMovieActivity playlistMovieActivity =
            (PlaylistMovieActivity) target;

        if (playlistMovieActivity.loadedItems.isEmpty()) {
          playlistMovieActivity.progressBar.setVisibility(View.VISIBLE);
          playlistMovieActivity.emptyContainer.setVisibility(View.GONE);
        }

        break;
      case 9:
        SearchActivity searchActivity2 = (SearchActivity) target;
        searchActivity2.pbLoading.setVisibility(View.VISIBLE);
        searchActivity2.llAdNative.setVisibility(View.GONE);
        searchActivity2.rvVideos.setVisibility(View.GONE);
        break;
    }

  }

  /**
   * Asks the factory target for a provider and wraps its result as the
   * WebViewProviderBoundaryInterface type through the reflection helper.
   */
  @Override
  public WebViewProviderBoundaryInterface createWebView(WebView webView) {
    WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) target;
    return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
        WebViewProviderBoundaryInterface.class, factory.createWebView(webView));
  }

  /**
   * str equal to "1" marks a successful load, and items holds that page. Kinds 5, 6 and 8 append
   * to a growing list, while any other kind treats target as a SearchActivity and replaces its
   * results.
   */
  @Override
  public void onLoadFinished(final String str, ArrayList items) {
    switch (kind) {
      case 5:
        final FilterPlaylistActivity filterPlaylistActivity =
            (FilterPlaylistActivity) target;

        // isLoading becomes true once an empty page arrives, and after that every later result for
        // this activity is ignored, including hiding the progress bar.
        if (!filterPlaylistActivity.isFinishing() &&
            Boolean.FALSE.equals(filterPlaylistActivity.isLoading)) {
          filterPlaylistActivity.progressBar.setVisibility(View.GONE);

          if (str.equals("1")) {
            if (items.isEmpty()) {
              filterPlaylistActivity.isLoading = true;
              filterPlaylistActivity.updateEmptyState();
            } else {
              filterPlaylistActivity.results.addAll(items);
              // currentPage grows only on a non-empty page, so an empty or failed response leaves
              // the next page number unchanged.
              filterPlaylistActivity.currentPage++;

              // While isDone is false, a fresh adapter is built over the whole list. Otherwise
              // the appended range is passed on: 20 shown items plus 10 new ones gives positions
              // 20 to 29.
              if (Boolean.FALSE.equals(filterPlaylistActivity.isDone)) {
                filterPlaylistActivity.resultAdapter =
                    new CategoryAdapter(filterPlaylistActivity,
                        filterPlaylistActivity.results,
                        new DispatchCallback(6, filterPlaylistActivity));

                filterPlaylistActivity.resultList.setAdapter(
                    filterPlaylistActivity.resultAdapter);

                filterPlaylistActivity.updateEmptyState();
              } else {
                filterPlaylistActivity.resultAdapter.notifyItemRangeInserted(
                    filterPlaylistActivity.results.size() - items.size(), items.size());
              }
            }
          } else {
            filterPlaylistActivity.updateEmptyState();
          }

          // Reset on every path inside the guard (success, empty page or failure), so another page
          // can be requested afterwards.
          filterPlaylistActivity.isLoadingMore = false;
        }

        break;
      case 6:
        final LiveTvActivity liveTvActivity = (LiveTvActivity) target;

        if (!liveTvActivity.isFinishing()) {
          // Unlike kind 5, the loading bar is hidden before the isLoading check, so it goes away
          // even after the end of the data has been reached.
          liveTvActivity.loadingBar.setVisibility(View.GONE);

          if (Boolean.FALSE.equals(liveTvActivity.isLoading)) {
            if (str.equals("1")) {
              if (items.isEmpty()) {
                liveTvActivity.isLoading = true;
                liveTvActivity.updateEmptyState();
              } else {
                liveTvActivity.items.addAll(items);
                liveTvActivity.categoryType++;

                // A fresh adapter also starts the layout animation. Otherwise, with 40 items after
                // adding a page of 20, the range inserted starts at 20 and has 20 items.
                if (Boolean.FALSE.equals(liveTvActivity.isRefreshing)) {
                  liveTvActivity.listAdapter =
                      new CategoryAdapter(liveTvActivity, liveTvActivity.items,
                          new Z0_2(13, liveTvActivity));

                  liveTvActivity.itemList.setAdapter(liveTvActivity.listAdapter);
                  liveTvActivity.itemList.scheduleLayoutAnimation();
                  liveTvActivity.updateEmptyState();
                } else {
                  liveTvActivity.listAdapter.notifyItemRangeInserted(liveTvActivity.items.size() - items.size(), items.size());
                }
              }
            } else {
              liveTvActivity.updateEmptyState();
            }

            // Cleared on every path inside the isLoading guard, whatever the response code.
            liveTvActivity.isSearching = false;
          }
        }

        break;
      case 8:
        final PlaylistMovieActivity playlistMovieActivity =
            (PlaylistMovieActivity) target;

        if (!playlistMovieActivity.isFinishing()) {
          // Here both the finishing check and the loading flag must pass before the progress bar
          // is hidden.
          if (Boolean.FALSE.equals(playlistMovieActivity.loading)) {
            playlistMovieActivity.progressBar.setVisibility(View.GONE);

            if (str.equals("1")) {
              if (items.isEmpty()) {
                playlistMovieActivity.loading = true;
                playlistMovieActivity.updateEmptyState();
              } else {
                // The page counter moves before the items are added, and neither step reads the
                // other, so the order makes no difference.
                playlistMovieActivity.page++;
                playlistMovieActivity.loadedItems.addAll(items);

                // pendingFlag plays the role isDone plays for kind 5, choosing between a new
                // MovieCardAdapter and an appended range.
                if (Boolean.FALSE.equals(playlistMovieActivity.pendingFlag)) {
                  playlistMovieActivity.itemAdapter =
                      new MovieCardAdapter(playlistMovieActivity,
                          playlistMovieActivity.loadedItems,
                          new PlaylistMovieCallbacks(playlistMovieActivity, 0));

                  playlistMovieActivity.gridRecycler.setAdapter(
                      playlistMovieActivity.itemAdapter);

                  playlistMovieActivity.updateEmptyState();
                } else {
                  playlistMovieActivity.itemAdapter.notifyItemRangeInserted(
                      playlistMovieActivity.loadedItems.size() - items.size(), items.size());
                }
              }
            } else {
              playlistMovieActivity.updateEmptyState();
            }

            // refreshFlag is cleared only while loading is still false, as with the flags of the
            // other kinds.
            playlistMovieActivity.refreshFlag = false;
          }
        }

        break;
      default:
        final SearchActivity searchActivity = (SearchActivity) target;
        final ArrayList resultItems = items;
        // This runs before the isFinishing check, so the spinner's visibility is set even on a
        // finishing activity.
        searchActivity.pbLoading.setVisibility(8);
        if (!searchActivity.isFinishing()) {
          // An empty success and a failure both show a toast and call showResults(true), each with
          // its own string resource. Only a non-empty list builds a new ChannelCardAdapter, which
          // replaces the previous results instead of appending to them.
          if (str.equals("1")) {
            if (resultItems.isEmpty()) {
              searchActivity.showResults(true);
              ToastUtils.show(searchActivity,
                  searchActivity.getString(2131886213), 0);
            } else {
              final ChannelCardAdapter adapter =
                  new ChannelCardAdapter(searchActivity, resultItems,
                      new ItemActionTask(searchActivity, 4, resultItems));
              searchActivity.rvVideos.setAdapter(adapter);
              searchActivity.showResults(false);
            }
          } else {
            ToastUtils.show(searchActivity,
                searchActivity.getString(2131886219), 0);
            searchActivity.showResults(true);
          }
        }

        break;
    }

  }

  @Override
  public void e(Bundle bundle) {
  }

  @Override
  public void g(final Object o) {
    // The event is wrapped in a bz and handed to T while holding the monitor of the nr target, the
    // same lock that n takes.
    final nr callbackTarget = (nr) target;
    final x_2 event = (x_2) o;
    synchronized (callbackTarget) {
      callbackTarget.T(new bz(5, event));
    }
  }

  /**
   * Same wrapping as createWebView, applied to the factory's statics object.
   */
  @Override
  public StaticsBoundaryInterface getStatics() {
    WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) target;
    return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
        StaticsBoundaryInterface.class, factory.getStatics());
  }

  /**
   * Returns field C directly, without the z0_2 helper call that j and m make.
   */
  @Override
  public j_2 h() {
    return ((z0_2) target).C;
  }

  /**
   * Holds lock x while replacing H with a new C_2 built from the manager's fields and starting it
   * with s(). signalAll on y wakes waiters only after H is in place, and it is called while the
   * lock is held, as Condition requires. If either step throws, the finally block still unlocks
   * but no signal is sent.
   */
  @Override
  public void i() {
    final J_2 manager = (J_2) target;
    manager.x.lock();

    try {
      manager.H = new C_2(manager, manager.E,
          manager.F, manager.A, manager.G,
          manager.x, manager.z);
      manager.H.s();
      manager.y.signalAll();
    } finally {
      manager.x.unlock();
    }

  }

  /**
   * Same pattern as m: the component goes through z0_2.f before it is returned.
   */
  @Override
  public U_2 j() {
    U_2 component = ((z0_2) target).F;
    z0_2.f(component);
    return component;
  }

  /**
   * Passes all five arguments unchanged to M on the U1_2 target.
   */
  @Override
  public void k(String key, int code, IOException error, byte[] data, Map
      headers) {
    ((U1_2) target).M(key, code, error, data, headers);
  }

  @Override
  public String[] l() {
    // Unlike createWebView and getStatics, the feature array is returned as is, with no wrapping.
    return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
  }

  @Override
  public t0_2 m() {
    t0_2 runner = ((z0_2) target).G;
    z0_2.f(runner);
    return runner;
  }

  /**
   * getMessage may return null, and that null is passed into the vL unchanged; the nr monitor is
   * held just as in g.
   */
  @Override
  public void n(final Throwable th) {
    final nr callbackHandlerThread = (nr) target;
    final String message = th.getMessage();
    synchronized (callbackHandlerThread) {
      callbackHandlerThread.T(new vL(message, 1));
    }
  }

  @Override
  public void onLoginStarted() {
  }

  @Override
  public void onLoginResult(final String type, final String id,
      final String password, final String firstName, final int numChannels,
      final String channels, final String series, final String movies,
      final String vod, final String selectedChannels,
      final String selectedSeries, final String selectedMovies,
      final boolean allowDownload, final String mode, final int pageSize,
      final String playMode, final String allowZeroRninute,
      final String timeFormat, final String serverUrl, final String extraInfo,
      final int allowDownloadInfo, final String mixList, final String no_mix,
      final int expiry) {
    // Kind 11 targets BlackPantherActivity and every other kind targets HalloweenUIActivity; any
    // type other than "1" or a finishing activity leaves the stored data untouched.
    switch (kind) {
      case 11:
        final BlackPantherActivity blackPantherActivity = (BlackPantherActivity) target;

        // Only a successful login ("1") is stored, as on the other homes.
        if (!blackPantherActivity.isFinishing() &&
            type.equals("1")) {
          blackPantherActivity.settings.saveLogin(id, password, firstName,
              numChannels, channels, series, movies, vod, selectedChannels,
              selectedSeries, allowDownload, mode, pageSize, playMode,
              allowZeroRninute, timeFormat, serverUrl, extraInfo,
              allowDownloadInfo, mixList, no_mix);
          blackPantherActivity.settings.setExpiry(expiry);
          // The flag is written through the settings object's own editor after saveLogin and
          // setExpiry, and apply() updates the in-memory preferences at once while writing to disk
          // in the background.
          final SharedPreferences.Editor editor = blackPantherActivity.settings.editor;
          editor.putBoolean("islogged", true);
          editor.apply();
        }

        break;
      default:
        final HalloweenUIActivity halloweenUIActivity = (HalloweenUIActivity) target;

        // Mirrors kind 11 step for step, using the preferences field instead of settings.
        if (!halloweenUIActivity.isFinishing() && type.equals("1")) {
          halloweenUIActivity.preferences.saveLogin(id, password, firstName,
              numChannels, channels, series, movies, vod, selectedChannels,
              selectedSeries, allowDownload, mode, pageSize, playMode,
              allowZeroRninute, timeFormat, serverUrl, extraInfo,
              allowDownloadInfo, mixList, no_mix);
          halloweenUIActivity.preferences.setExpiry(expiry);
          final SharedPreferences.Editor editor = halloweenUIActivity.preferences.editor;
          editor.putBoolean("islogged", true);
          editor.apply();
        }

        break;
    }

  }

  @Override
  public void p(U4.a_2 reference) {
    // Replaces whatever the AtomicReference target held before; no compare is done.
    AtomicReference holder = (AtomicReference) target;
    holder.set(reference);
  }

  @Override
  public void q(int i) {
  }

  @Override
  public void onCategoriesLoaded(final ArrayList seriesList, boolean b) {
    // The dialog opened by onLoadStarted for kind 7 is dismissed first, whether or not the load
    // succeeded.
    final MovieActivity movieActivity = (MovieActivity) target;
    movieActivity.progressDialog.dismiss();

    // Three fixed entries with ids "01", "02" and "03" come before the loaded ones, so the first
    // loaded category sits at position 3. With 5 loaded categories the list holds 8 rows, and
    // position 3 matches the categoryId taken from seriesList.get(0).
    if (b && !seriesList.isEmpty()) {
      if (!movieActivity.categories.isEmpty()) {
        movieActivity.categories.clear();
      }

      movieActivity.categories.add(new Category("01", movieActivity.getString(
          2131886314)));

      movieActivity.categories.add(new Category("02", movieActivity.getString(
          2131886507)));

      movieActivity.categories.add(new Category("03", movieActivity.getString(
          2131886508)));

      movieActivity.categories.addAll(seriesList);
      movieActivity.categoryId = ((Category) seriesList.get(0)).id;
      movieActivity.adapter =
          new SelectableListAdapter(movieActivity, movieActivity.categories,
              new Z0_2(14, movieActivity));

      movieActivity.categoryList.setAdapter(movieActivity.adapter);
      movieActivity.adapter.setSelectedPosition(3);
      movieActivity.selectedIndex = 3;
      // Called after the selection and categoryId are set, so the category it plays is the first
      // loaded one.
      movieActivity.playSelected();
      final EditText searchInput =
          movieActivity.findViewById(R.id.search_bar);

      // The search box is wired up only after a successful load, so searching is not active while
      // the list is empty.
      searchInput.setOnEditorActionListener(new MovieSearchListener(movieActivity, 0));

      searchInput.addTextChangedListener(movieActivity.searchWatcher);
    } else {
      // A failed or empty load leaves the previous categories and adapter in place and only
      // refreshes the empty state.
      movieActivity.updateEmptyState();
    }

  }

  @Override
  public void s() {

    final J_2 manager = (J_2) target;
    // Calls h() on every client in manager.C, then sets manager.J.M to an empty, immutable set.
    for (com.google.android.gms.common.api.a_2.e_2 client :
        (Iterable<com.google.android.gms.common.api.a_2.e_2>) (Iterable) manager.C.values()) {
      client.h();
    }

    manager.J.M = Collections.emptySet();
  }

  @Override
  public boolean t() {
    // Always returns true, whatever the target.
    return true;
  }

  @Override
  public void u(O3.b_2 result, final com.google.android.gms.common.api.a_2 api,
      final boolean flag) {
  }

  @Override
  public com.google.android.gms.common.api.internal.a_2 v(
      final com.google.android.gms.common.api.internal.a_2 call) {
    // Every call fails, so no call passed through this object is ever run.
    throw new IllegalStateException(
        "GoogleApiClient is not connected yet.");
  }

  @Override
  public Object x() {
    final Class clazz = (Class) target;

    try {
      // Any exception from the instance factory is rethrown as a RuntimeException that names the
      // class and keeps the original as its cause.
      return Y5.o_2.a.a(clazz);
    } catch (Exception e) {
      throw new RuntimeException(
          "Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
    }
  }

  public f0_2 getSetupState() {
    f0_2 state = ((z0_2) target).E;
    z0_2.d(state);
    return state;
  }

  // Wires the provider graph; the delegate provider may be set only once.
  public ComponentDispatcher(final f4.d_2 moduleConfig, final n_2 instance) {
    // Kind 13 marks instances made by this constructor; none of the switch-based methods has a
    // case for it.
    this.kind = 13;
    final E2.e_2 contextHolder = moduleConfig.c;
    final f4.U_2 of = f4.U_2.b(new ComponentDispatcher(15, contextHolder));
    // The null check comes before instance is wrapped, so a null fails here and the graph is not
    // completed.
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    final E2.e_2 valueHolder = new E2.e_2(9, instance);
    // The E2.d_2 is handed to the sU delegate before its y slot is filled, which lets parts built
    // earlier refer to the provider that is assigned at the end.
    final E2.d_2 target = new E2.d_2(14, false);
    this.target = target;
    final sU delegate = new sU(moduleConfig.c, of, moduleConfig.g, moduleConfig.h, target, moduleConfig.d);
    final I5.j_2 streamActionCallback = new I5.j_2(of, delegate, 14, false);
    final f4.U_2 of2 = f4.U_2.b(new l_2(moduleConfig.c, moduleConfig.e, of, moduleConfig.d, valueHolder, streamActionCallback));
    // This is the same object created above, read back from this.target; a second assignment to y
    // throws IllegalStateException.
    final E2.d_2 target2 = (E2.d_2)this.target;
    if (target2.y != null) {
      throw new IllegalStateException();
    }
    else {
      target2.y = of2;
    }
  }

  @Override
  public Context a() {
    // Returns field x of the z0_2 target, without the helper calls that j and m make.
    return ((z0_2)this.target).x;
  }

  public ComponentDispatcher(final z0_2 manager) {
    this.kind = 17;
    // The manager goes to R3.l_2.i before it is stored, so if that call throws, no instance is
    // created.
    R3.l_2.i(manager);
    this.target = manager;
  }

}
