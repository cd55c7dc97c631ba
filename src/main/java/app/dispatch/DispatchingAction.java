/*
 * Bundles many unrelated callback behaviours into one class: each instance stores a kind number
 * and a target object, and whichever interface method a caller invokes casts target to the type
 * that method expects and acts on it. accept, invoke, onCancel and onApply also branch on kind.
 * sendRequest posts a gzip-compressed JSON batch over HTTP. It turns connection failures into a
 * 500 response, encoding failures into a 400, and a redirect into a response that carries the
 * Location URL. Both fields are final and set only by the constructor, so an instance's behaviour
 * is fixed once it is built.
 */
package app.dispatch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionResult;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import C1.C0_2;
import C1.G_2;
import C1.H0_2;
import C1.H1;
import C1.M;
import C1.f_2;
import C1.v1_2;
import C1.y1_2;
import app.dialogs.DialogHelper;
import app.dialogs.SortDialog;
import garrilor.app.activity.DetailsSeriesActivity;
import garrilor.app.activity.LiveTvActivity;
import garrilor.app.activity.MovieActivity;
import garrilor.app.activity.SeriesActivity;
import garrilor.app.activity.ui.BlackPantherActivity;
import garrilor.app.activity.ui.ChristmasUIActivity;
import garrilor.app.activity.ui.HalloweenUIActivity;
import garrilor.app.activity.ui.OneUIActivity;

/**
 * Callback implementation shared by several call sites. {@link #kind} selects the behaviour
 * and {@link #target} is the object the callback acts on.
 */
public final class DispatchingAction
        implements Consumer, v1_2.g_2, Function, u8.b_2, u8.a_2, u8.d_2, o4.f_2,
        SortDialog.SortListener, app.listener.ChannelListener, DialogHelper.CancelCallback,
        l5.d_2, ReorderingBufferQueue.OutputConsumer, ListenerSet.Event {

	/**
	 * Selects the branch in accept, invoke, onCancel and onApply; every other method ignores it.
	 */
	public final int kind;
	/**
	 * Each method casts this to a different type, so pairing a kind with the wrong target fails
	 * with ClassCastException only when the method is called.
	 */
	public final Object target;

	public DispatchingAction(int kind_, Object target_) {
		kind = kind_;
		target = target_;
	}

	/** Posts the gzipped JSON batch and maps the outcome to a response with a status code. */
	public a3.b_2.b_3 sendRequest(Object o) throws IOException {
		// Any Throwable, checked or not, is rethrown unchanged through rethrow, so the method can
		// still declare only IOException.
		try {
			a3.b_2.a_2 request = (a3.b_2.a_2) o;
			a3.b_2 backend = (a3.b_2) this.target;
			// getClass serves as a null check: a null target throws NullPointerException here,
			// before any connection is opened.
			backend.getClass();
			URL url = request.a;
			String logTag = g3.a_2.c("CctTransportBackend");
			if (Log.isLoggable(logTag, 4)) {
				Log.i(logTag, String.format("Making request to: %s", url));
			}
			HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
			// The connect timeout is fixed at 30 seconds, while the read timeout comes from the
			// backend's g field.
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(backend.g);
			connection.setDoOutput(true);
			// Redirects are not followed automatically; a 301, 302 or 307 is handed back to the
			// caller with its Location URL instead.
			connection.setInstanceFollowRedirects(false);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
			connection.setRequestProperty("Content-Encoding", "gzip");
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty("Accept-Encoding", "gzip");
			// The API key header is sent only when the request carries a key.
			String apiKey = request.c;
			if (apiKey != null) {
				connection.setRequestProperty("X-Goog-Api-Key", apiKey);
			}
			// The labelled blocks route failures. Leaving writeFailed closes the raw output stream
			// and re-sorts the error, leaving encodeFailed returns a 400, and leaving
			// connectFailed returns a 500.
			IOException connectError;
			connectFailed: {
				Exception encodeError;
				encodeFailed: {
					OutputStream outputStream;
					Throwable writeError;
					writeFailed: {
						OutputStream gzipStream;
						try {
							outputStream = connection.getOutputStream();
							try {
								gzipStream = new GZIPOutputStream(outputStream);
							} catch (Throwable failure) {
								writeError = failure;
								break writeFailed;
							}
						} catch (ConnectException | UnknownHostException failure) {
							connectError = failure;
							break connectFailed;
						} catch (p5.b_2 | IOException failure) {
							encodeError = failure;
							break encodeFailed;
						}
						try {
							E2.d_2 encoder = backend.a;
							b3.i_2 batch = request.b;
							BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
							r5.d_2 config;
							// The writer is built from four settings held in the encoder's config,
							// and the buffered writer is flushed so that all JSON reaches the gzip
							// stream before that stream is closed.
							r5.e_2 jsonWriter = new r5.e_2(writer, (config = (r5.d_2) encoder.y).a, config.b, config.c, config.d);
							jsonWriter.f(batch);
							jsonWriter.h();
							jsonWriter.b.flush();
						} catch (Throwable failure) {
							// On a write failure the gzip stream is still closed. A failure while
							// closing is attached as suppressed, so the first error stays the one
							// reported, as try-with-resources would do.
							Throwable pending = failure;
							try {
								gzipStream.close();
							} catch (Throwable closeFailure) {
								try {
									pending.addSuppressed(closeFailure);
								} catch (Throwable suppressFailure) {
									writeError = suppressFailure;
									break writeFailed;
								}
							}
							try {
								throw pending;
							} catch (Throwable rethrown) {
								writeError = rethrown;
								break writeFailed;
							}
						}
						// Closing the gzip stream writes the gzip trailer and also closes the
						// connection's output stream underneath it.
						try {
							gzipStream.close();
						} catch (Throwable failure) {
							writeError = failure;
							break writeFailed;
						}
						if (outputStream != null) {
							try {
								outputStream.close();
							} catch (ConnectException | UnknownHostException failure) {
								connectError = failure;
								break connectFailed;
							} catch (p5.b_2 | IOException failure) {
								encodeError = failure;
								break encodeFailed;
							}
						}
						// The response code decides the branch below: 301, 302 and 307 return the
						// Location header, 200 reads the body, and any other code is returned with
						// no URL and a zero third value.
						int responseCode = connection.getResponseCode();
						Integer statusCode = responseCode;
						String statusTag = g3.a_2.c("CctTransportBackend");
						if (Log.isLoggable(statusTag, 4)) {
							Log.i(statusTag, String.format("Status Code: %d", statusCode));
						}
						g3.a_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
						g3.a_2.a("CctTransportBackend", "Content-Encoding: %s",
								connection.getHeaderField("Content-Encoding"));
						if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
							if (responseCode != 200) {
								return new a3.b_2.b_3(responseCode, null, 0L);
							}
							InputStream inputStream = connection.getInputStream();
							a3.b_2.b_3 response;
							try {
								InputStream responseStream;
								// The body is unwrapped only when the server marks it as gzip,
								// because asking for gzip does not force the server to answer in
								// gzip.
								if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
									responseStream = new GZIPInputStream(inputStream);
								} else {
									responseStream = inputStream;
								}
								try {
									// The body is parsed by b3.s_2.a, and that result's a field
									// becomes the response's third value.
									long nextRequestMillis = b3.s_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
									response = new a3.b_2.b_3(responseCode, null, nextRequestMillis);
								} catch (Throwable failure) {
									// The inner and outer handlers close both streams on the
									// failure path, and each adds any close failure as suppressed
									// to the exception already in flight.
									Throwable pending = failure;
									if (responseStream != null) {
										try {
											responseStream.close();
										} catch (Throwable closeFailure) {
											pending.addSuppressed(closeFailure);
										}
									}
									throw pending;
								}
								if (responseStream != null) {
									responseStream.close();
								}
							} catch (Throwable failure) {
								Throwable pending = failure;
								if (inputStream != null) {
									try {
										inputStream.close();
									} catch (Throwable closeFailure) {
										pending.addSuppressed(closeFailure);
									}
								}
								throw pending;
							}
							if (inputStream != null) {
								inputStream.close();
							}
							return response;
						}
						// If Location is missing or malformed, new URL throws, and that exception
						// reaches the caller instead of becoming a 400 or 500.
						String location = connection.getHeaderField("Location");
						return new a3.b_2.b_3(responseCode, new URL(location), 0L);
					}
					// This is reached only after a write failure. The raw stream is closed and the
					// error is rethrown, so the catches below sort it into a 500 or a 400; errors
					// of any other type propagate to the caller.
					try {
						Throwable pending = writeError;
						if (outputStream != null) {
							try {
								outputStream.close();
							} catch (Throwable closeFailure) {
								pending.addSuppressed(closeFailure);
							}
						}
						throw pending;
					} catch (ConnectException | UnknownHostException failure) {
						connectError = failure;
						break connectFailed;
					} catch (p5.b_2 | IOException failure) {
						encodeError = failure;
					}
				}
				// Encoding failures are logged and answered with a 400, no redirect URL and a zero
				// third value.
				g3.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
				return new a3.b_2.b_3(400, null, 0L);
			}
			// Connection failures are logged and answered with a 500.
			g3.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
			return new a3.b_2.b_3(500, null, 0L);
		} catch (Throwable thrown) {
			// Throwing the result of rethrow keeps the compiler satisfied while the original
			// exception escapes without being wrapped.
			throw rethrow(thrown);
		}
	}

	@Override
	public void accept(Object o) {
		// Kind 0 gives target to the listener as playback parameters, kind 2 hands the listener to
		// target, kind 4 stores the value in target's d field, and kind 7 starts a read chain.
		// Every other kind calls the value's a method with target.
		switch (kind) {
			case 0: ((y1_2) o).c((PlaybackParameters) target); break;
			case 2: ((f_2) target).f((y1_2) o); break;
			case 4: ((G5.g_2) target).d = (d6.e_2) o; break;
			case 7: {
				d6.e_2 impression = (d6.e_2) o;
				G5.g_2 cache = ((G5.z_2) target).c;
				G5.G_2 storage = cache.a;
				storage.getClass();
				// Each stage wraps the one before: the storage read, then the cache step for the
				// same impression, then H0_2(4). z8.f_2 adds the error handler and completion
				// action, z8.g_2 adds the recovery step, and e() is called on the outermost
				// wrapper.
				G5.F_2 readTask = new G5.F_2(storage, 0, impression);
				z8.f_2 chain = new z8.d_2(readTask).d(new G5.f_2(cache, 0, impression)).d(new H0_2(4));
				R.h_2 errorHandler = new R.h_2(11);
				w8.a_2.b_2 completeAction = w8.a_2.c;
				z8.f_2 handled = new z8.f_2(chain, errorHandler, completeAction);
				C0.G_2 recovery = new C0.G_2(8);
				new z8.g_2(handled, recovery).e();
				break;
			}
			default: ((y0.f_2.a_2) o).a((y0.p_2) target); break;
		}
		return;
	}

	@Override
	public Object f(l5.s_2 seekParams) {
		// Ignores its argument and always returns target.
		return target;
	}

	public void sendBytes(byte[] msg) {
		// The bytes are wrapped with a null second value; target must be a c3.u_2 or the cast
		// fails.
		Z2.a_2 event = new Z2.a_2<>(msg, null);
		((c3.u_2) (Z2.h_2) target).a(event);
	}

	@Override
	public Object apply(Object o) {
		// When the size check flags the larger side, the bitmap is rescaled one pixel smaller in
		// each flagged dimension. Example: for a bitmap 1000 wide and 800 high where only 1000 is
		// flagged, the copy is 999 by 800. If the larger side is not flagged, the original bitmap
		// is returned as is.
		H1 imageLoader = (H1) target;
		Bitmap bitmap = (Bitmap) o;
		imageLoader.getClass();
		int origHeight = bitmap.getHeight();
		int origWidth = bitmap.getWidth();
		int max = Math.max(origHeight, origWidth);
		a5.a_2 sizeCheck = imageLoader.fallback;
		if (sizeCheck.a(max)) {
			int adjHeight = sizeCheck.a(origHeight) ? origHeight - 1 : origHeight;
			bitmap = Bitmap.createScaledBitmap(bitmap, sizeCheck.a(origWidth) ? origWidth - 1 : origWidth, adjHeight, true);
			// On Android 12 and later, asShared returns an immutable copy backed by shared memory.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				bitmap = bitmap.asShared();
			}
		}
		return bitmap;
	}

	@Override
	public boolean test(Object o) {
		c6.b_2 m = (c6.b_2) o;
		String stickyThing = (String) target;
		// The result is true when target is ON_FOREGROUND and m.B() holds. Otherwise the message's
		// trigger actions are scanned, and the result is true at the first action whose z() text
		// or y().z() equals target. An empty list gives false.
		o = stickyThing.equals("ON_FOREGROUND") && m.B();
		o = (o != Boolean.FALSE);
		if (o == Boolean.FALSE) {
			for (w5.g_2 action : (com.google.protobuf.x_2.c_2<w5.g_2>) m.E()) {
				o = false;
				String stickyAction = action.z().toString();
				if ( stickyAction.equals(stickyThing) ||
						action.y().z().equals(stickyThing) ) {
					A3.j_2.v("The event " + stickyThing + " is contained in the list of triggers");
					o = true;
					break;
				}
			}
			o = (o != Boolean.FALSE);
		}
		return (boolean) o;
	}

	@Override
	public void invoke(Object o) {
		Player.Listener listener = (Player.Listener) o;
		// Kinds 25 and 26 read a field of target. Any other kind passes target itself as the cues.
		switch (kind) {
			case 25: listener.onMediaMetadataChanged(((t0.E_2) target).Q); break;
			case 26: listener.onPlayerErrorChanged(((t0.d0_2) target).f); break;
			default: listener.onCues((ImmutableList) target); break;
		}
	}

	@Override
	public Object n(M session, MediaSession.ControllerInfo controller, int sequence) {
		// A malformed bundle yields a failed future and leaves the player untouched. Otherwise the
		// metadata is applied, and a result with code 0 is returned as an already-completed
		// future.
		Bundle extras = (Bundle) target;
		MediaMetadata metadata;
		try {
			metadata = MediaMetadata.fromBundle(extras);
		} catch (RuntimeException e) {
			androidx.media3.common.util.Log.w("MediaSessionStub", "Ignoring malformed Bundle for MediaMetadata", e);
			return Futures.immediateFailedFuture(e);
		}
		// session.w() is called before session.t is used, the same order MediaItemSessionTask
		// follows.
		session.w();
		session.t.M(metadata);
		return Futures.immediateFuture(new SessionResult(0));
	}

	@Override
	public void onCancel() {
		// Kinds 17, 18 and 19 treat target as the BlackPanther, Christmas or Halloween screen and
		// reload that screen's data. Any other kind treats target as OneUIActivity and reloads its
		// movies.
		if (kind == 17) {
			int init = BlackPantherActivity.DEFAULT_STATE;
			((BlackPantherActivity)target).refreshLiveTv();
		} else if (kind == 18) {
			int init = ChristmasUIActivity.DEFAULT_PAGE;
			((ChristmasUIActivity)target).loadSeriesData();
		} else if (kind == 19) {
			int init = HalloweenUIActivity.NONE;
			((HalloweenUIActivity)target).refreshTvData();
		} else {
			int init = OneUIActivity.DEFAULT_PAGE;
			((OneUIActivity)target).refreshMovies();
		}
	}

	@Override
	public void b(Object instance) {
		FirebaseMessaging baseInstance = ((FirebaseMessaging) target);
		S5.I_2 syncTask = ((S5.I_2) instance);
		// A sync with zero delay starts only when target's f.b() is true, the task's h.a() is
		// non-null, and the task's g flag is false. That flag is read under the task's own lock.
		if ( baseInstance.f.b() && syncTask.h.a() != null ) {
			boolean is_token_sent = false;
			synchronized (syncTask) {
				is_token_sent = syncTask.g;
			}
			if ( !is_token_sent ) {
				syncTask.h(0L);
			}
		}
	}

	@Override
	public void consume(long nextTaskDelay, ParsableByteArray callback) {
		m1.d_2 freeRaskSlot = (m1.d_2) target;
		// CeaUtil.consume reads the caption data in the buffer at the given time and writes it to
		// the track outputs held in target's L.
		CeaUtil.consume(nextTaskDelay, callback, freeRaskSlot.L);
	}

	@Override
	public void onApply() {
		// Kind 11 treats target as LiveTvActivity and any other kind as MovieActivity; either way,
		// reselecting the current index reapplies the chosen category.
		if (kind == 11) {
			LiveTvActivity activity = (LiveTvActivity) target;
			activity.selectCategory(activity.selectedIndex);
		} else {
			MovieActivity activity = (MovieActivity) target;
			activity.selectCategory(activity.selectedIndex);
		}
	}

	@Override
	public void onChannelClick(int position) {
		// position must be a valid index into entries, or get throws. All four extras come from
		// that same element.
		int init = SeriesActivity.INITIAL_STATE;
		SeriesActivity activity = (SeriesActivity) target;
		activity.getClass();
		// The details screen receives the id, name, rating and cover of the clicked series.
		Intent intent = new Intent(activity, DetailsSeriesActivity.class);
		intent.putExtra("series_id", activity.entries.get(position).id);
		intent.putExtra("series_name", activity.entries.get(position).name);
		intent.putExtra("series_rating", activity.entries.get(position).rating);
		intent.putExtra("series_cover", activity.entries.get(position).cover);
		activity.startActivity(intent);
	}

	@Override
	public void run() {
		G5.p_2 task = (G5.p_2) target;
		G5.C_2 engine = task.f;
		engine.getClass();
		K5.i_2 impression = task.h;
		// When impression.b.y is set, the logging below is skipped, but listeners are still
		// notified.
		if (!impression.b.y) {
			o4.v_2 impressions = engine.c.getId();
			boolean shouldIncrementForegroundCounter = false;

			C0_2 onImpressionsLoadedListener = new C0_2(engine, 5, impression);

			// The C0_2 callback, built from the engine and this impression, is handed to
			// impressions.d along with engine.g.
			impressions.d(engine.g, onImpressionsLoadedListener);

			// Decides whether the impression also counts as a conversion.
			switch (impression.a) {
				case CARD:
					K5.f_2 cardState = (K5.f_2) impression;
					boolean isFree = G5.C_2.b(cardState.g);
					boolean isSecondary = G5.C_2.b(cardState.h);
					// A card counts only when neither g nor h passes C_2.b; the other formats each
					// check a single field.
					shouldIncrementForegroundCounter = !isFree && !isSecondary;
					break;
				case MODAL:
					K5.j_2 modalState = (K5.j_2) impression;
					shouldIncrementForegroundCounter = !G5.C_2.b(modalState.g);
					break;
				case BANNER:
					K5.c_2 bannerState = (K5.c_2) impression;
					shouldIncrementForegroundCounter = !G5.C_2.b(bannerState.g);
					break;
				case IMAGE_ONLY:
					K5.h_2 imageOnlyState = (K5.h_2) impression;
					shouldIncrementForegroundCounter = !G5.C_2.b(imageOnlyState.e);
					break;
				// An unrecognised type is logged and not counted, because the flag stays false.
				default:
					Log.e(
							"FIAM.Headless",
							"Unable to determine if impression should be counted as conversion.");
					break;
			}

			// Records the impression under the name fiam_impression, with the flag that was just
			// computed.
			engine.c(impression, "fiam_impression", shouldIncrementForegroundCounter);
		}

		// Each registered listener gets its own task on the executor a, so listeners are notified
		// asynchronously and in no guaranteed order.
		G5.k impressionListener = engine.f;
		for (G5.k.e_2 listener : (Collection<G5.k.e_2>) impressionListener.e.values()) {
			listener.getClass();
			G_2 notifyTask = new G_2(listener, impression);
			impressionListener.a.execute(notifyTask);
		}
	}

	/**
	 * The unchecked cast to the inferred type T lets a checked Throwable be thrown without being
	 * declared; the RuntimeException return type exists only so callers can write throw
	 * rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
