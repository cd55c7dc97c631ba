/*
 * Loads list data in the background for two screens, with mode fixed by the constructor. The
 * (CatchUpEpgActivity, EpgDay) constructor sets mode 0, and the task copies the programmes in
 * allPrograms that start on that day into dayPrograms. The EPGOneActivity constructor sets mode 1,
 * and the task queries the live streams of catID into its own ArrayList. data holds the EpgDay or
 * that list, so every cast of it depends on mode. In both modes onPreExecute shows progressBar,
 * doInBackground fills the list, and onPostExecute binds an adapter or shows a no-data view.
 */
package app.catchup;

import app.dispatch.DispatchingAction;
import app.dispatch.ActionDispatcher2;

import app.handlers.BaseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.ui.ScheduleAdapter;

import epg.EpgAdapter;

import app.model.EpgDay;

import garrilor.app.R;
import garrilor.app.activity.catchup.CatchUpEpgActivity;
import garrilor.app.activity.epg.EPGOneActivity;

/**
 * Loads programmes for one day of CatchUpEpgActivity, or the channels of EPGOneActivity.
 */
public final class EpgDayLoader extends AsyncTask<String, Void, String> {
    /**
     * Only 0 or 1 is ever set; every switch treats any value other than 0 as the EPGOneActivity
     * path.
     */
    public final int mode;
    public final BaseActivity host;
    /**
     * An EpgDay in mode 0 and an ArrayList in mode 1; the casts in doInBackground and
     * onPostExecute rely on this pairing.
     */
    public final Serializable data;

    /**
     * Sets mode 1 and gives the task a fresh result list, so query results reach the activity only
     * in onPostExecute.
     */
    public EpgDayLoader(EPGOneActivity act) {
        this.mode = 1;
        this.host = act;
        this.data = new ArrayList<>();
    }

    @Override public final void onPreExecute() {
        switch (mode) {
        case 0: { // CatchUpEpgActivity: programmes of one day
        CatchUpEpgActivity a = (CatchUpEpgActivity) host;
        a.progressBar.setVisibility(View.VISIBLE);
        a.emptyContainer.setVisibility(View.GONE);
        // The day's list stays hidden while loading and becomes visible again only when programmes
        // are found.
        a.findViewById(R.id.scheduleStreamRecyclerView).setVisibility(View.GONE);
        // Clearing before the fill makes a newly chosen day replace the previous day's programmes
        // instead of adding to them.
        if (!a.dayPrograms.isEmpty()) {
            a.dayPrograms.clear();
        }
        super.onPreExecute();
            break;
        }
        default: { // EPGOneActivity: channels of the category
        final EPGOneActivity a = (EPGOneActivity) host;
        a.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
            break;
        }
        }
    }

    @Override public final String doInBackground(String... strings) {
        switch (mode) {
        case 0:
            CatchUpEpgActivity a = (CatchUpEpgActivity) host;
            try {
                final SimpleDateFormat fmtTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                final SimpleDateFormat fmtDateKey = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // allPrograms is scanned in order, so dayPrograms keeps its order; dates that fail
                // to parse are printed and skipped.
                for (int i = 0; i < a.allPrograms.size(); i++) {
                    try {
                        final Date dateTime = fmtTime.parse(a.allPrograms.get(i).start);
                        if (dateTime != null) {
                            final String getDate = fmtDateKey.format(dateTime);
                            // Only programmes whose start time, reformatted as yyyy-MM-dd in the
                            // default locale, equals the day's id are kept. The time of day
                            // is ignored.
                            if (((EpgDay) data).id.equals(getDate)) {
                                a.dayPrograms.add(a.allPrograms.get(i));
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
        default:
            // If the query throws, the list stays empty and onPostExecute shows the no-data
            // view.
            try {
                ((ArrayList) data).addAll(((EPGOneActivity) host).dataHelper.catalog.getLiveStreams("category_id=?", new String[]{((EPGOneActivity) host).catID}));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    @Override public final void onPostExecute(String result) {
        switch (mode) {
        case 0: { // CatchUpEpgActivity: programmes of one day
        super.onPostExecute(result);
        CatchUpEpgActivity a = (CatchUpEpgActivity) host;
        if (!a.isFinishing()) {
            // In this mode the progress bar is hidden only when the activity is not finishing.
            a.progressBar.setVisibility(View.GONE);
            // Setting EPG data on list view
            if (!a.dayPrograms.isEmpty()) {
                RecyclerView liveStreamRecyclerView = a.findViewById(R.id.scheduleStreamRecyclerView);
                liveStreamRecyclerView.setHasFixedSize(true);
                liveStreamRecyclerView.setLayoutManager(new LinearLayoutManager(a, LinearLayoutManager.VERTICAL, false));
                liveStreamRecyclerView.setNestedScrollingEnabled(false);
                // The adapter receives the 24-hour setting along with the filtered programmes.
                final ScheduleAdapter scheduleEpgAdapter = new ScheduleAdapter(a.settingsStore.is24Hour(), a.dayPrograms, new DispatchingAction(14,
                        a));
                liveStreamRecyclerView.setAdapter(scheduleEpgAdapter);
                liveStreamRecyclerView.setVisibility(View.VISIBLE);
            } else if (!a.dayPrograms.isEmpty()) {
                a.emptyContainer.setVisibility(View.GONE);
            } else {
                // Old children are removed so that repeated empty results do not stack views; the
                // inflated card has its title hidden and serves as the empty message.
                a.emptyContainer.setVisibility(View.VISIBLE);
                a.emptyContainer.removeAllViews();
                @SuppressLint("InflateParams") View v = ((LayoutInflater) a.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_option_dialog_cardview, null);
                v.findViewById(R.id.title).setVisibility(View.GONE);
                a.emptyContainer.addView(v);
            }
        }
            break;
        }
        default: { // EPGOneActivity: channels of the category
        super.onPostExecute(result);
        final EPGOneActivity a = (EPGOneActivity) host;
        // Unlike mode 0, the progress bar is hidden before the isFinishing check.
        a.progressBar.setVisibility(View.GONE);
        // Setting EPG data on list view
        if (!a.isFinishing()) {
            ArrayList programArrayList = (ArrayList) data;

            // When the query returned nothing, the EPG view is hidden and the no-data view shown
            // instead.
            if (programArrayList.isEmpty()) {
                a.findViewById(R.id.epgView).setVisibility(View.GONE);
                a.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            } else {
                // Channels are appended to the activity's list rather than replacing it, so each
                // run adds to what is already there.
                a.items.addAll(programArrayList);
                // A new EpgAdapter over the whole items list is attached on each run, and
                // loadLogoSection is called after the list is bound.
                a.sectionAdapter = new EpgAdapter(a, a.items,
                        new ActionDispatcher2(13, a));
                a.recyclerView.setAdapter(a.sectionAdapter);
                a.sectionAdapter.notifyDataSetChanged();
                a.loadLogoSection();
            }
        }
            break;
        }
        }
    }

    /**
     * The EpgDay becomes data and supplies the id that doInBackground filters on.
     */
    public EpgDayLoader(CatchUpEpgActivity act, EpgDay day) {
        this.mode = 0;
        this.host = act;
        this.data = day;
    }
}
