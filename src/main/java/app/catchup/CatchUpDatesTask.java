/*
 * Turns the start times in CatchUpEpgActivity.allPrograms into a list of distinct days, shows it
 * as a horizontal date strip, then loads the programmes of the last day. onPreExecute shows
 * progressDialog. doInBackground appends EpgDay entries to activity.days. onPostExecute dismisses
 * the dialog, binds the strip and starts an EpgDayLoader. If no day can be built, onPostExecute
 * calls showNoData instead.
 */
package app.catchup;

import app.dispatch.DispatchingAction;

import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LetterAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import app.model.EpgDay;


import app.platform.AppUtils;

import garrilor.app.R;
import garrilor.app.activity.catchup.CatchUpEpgActivity;

/**
 * Collects the distinct days of the CatchUpEpgActivity programmes and shows them as a list.
 */
public final class CatchUpDatesTask extends AsyncTask<String, Void, String> {
    public final CatchUpEpgActivity activity;
    public CatchUpDatesTask(CatchUpEpgActivity act) { this.activity = act; }

    @Override public final void onPreExecute() {
        activity.progressDialog.show();
        super.onPreExecute();
    }

    @Override public final String doInBackground(String... strings) {
        CatchUpEpgActivity a = activity;
        try {
            // Starts must match "yyyy-MM-dd HH:mm:ss"; any that fail to parse are printed and
            // skipped. All formats use the default locale, so month labels follow the device
            // language.
            final SimpleDateFormat fmtTs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            final SimpleDateFormat fmtGroup = new SimpleDateFormat("MMM dd", Locale.getDefault());
            final SimpleDateFormat fmtYmd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Duplicates are detected on the "MMM dd" label, so two programmes on the same day at
            // different hours add one EpgDay. The same month and day in two different years would
            // also collapse into one. Days keep the order in which they first appear in
            // allPrograms.
            final HashSet<String> seen = new HashSet<>();

            // One entry per day, labelled "MMM dd" and keyed by "yyyy-MM-dd".
            for (int i = 0; i < a.allPrograms.size(); i++) {
                try {
                    final Date dateTime = fmtTs.parse(a.allPrograms.get(i).start);
                    if (dateTime != null) {
                        final String getDate = fmtGroup.format(dateTime);
                        final String getDateYmd = fmtYmd.format(dateTime);
                        if (!seen.contains(getDate)) {
                            seen.add(getDate);
                            // days is appended to here and never cleared by this task.
                            a.days.add(new EpgDay(getDate, getDateYmd));
                        }
                    }
                } catch (final ParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override public final void onPostExecute(String result) {
        super.onPostExecute(result);
        CatchUpEpgActivity a = activity;
        // The dialog is dismissed before the isFinishing check, so it closes even if the activity
        // is finishing.
        a.progressDialog.dismiss();
        if (!a.isFinishing()) {
            if (!a.days.isEmpty()) {
                final RecyclerView recyclerView = a.findViewById(R.id.scheduleDateRecyclerView);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(a, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setNestedScrollingEnabled(false);
                final LetterAdapter scheduleDateAdapter = new LetterAdapter(a, a.days, new DispatchingAction(14, a));
                recyclerView.setAdapter(scheduleDateAdapter);
                // The last day, which the date list shows picked, starts loading right after the
                // list is attached.
                final EpgDay getEpgDay = a.days.get(a.days.size() - 1);
                new EpgDayLoader(a, getEpgDay).execute();

                if (AppUtils.isTv(a)) {
                    recyclerView.requestFocus();
                }
            } else {
                // With no days, no EpgDayLoader is started.
                a.showNoData();
            }
        }
    }
}
