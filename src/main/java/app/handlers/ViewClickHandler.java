/*
 * Follows the same dispatch scheme as ActivityClickHandler for a different set of screens. The
 * action code fixed at construction picks a case, and target is cast to the type that case needs,
 * so a mismatched pair fails on click. Cases close or open activities, toggle live playback, open
 * sort and hour pickers, set screen or format choices, and route dialog buttons to DialogHelper
 * callbacks; any unmatched code dismisses an EpisodesPlayerState dialog.
 */
package app.handlers;

import C1.Z0_2;
import app.dispatch.ListenerAdapter;
import app.platform.BaseUrlProvider;
import app.dialogs.DialogHelper;
import app.dialogs.DialogLauncher;
import app.dialogs.EpisodesPlayerState;
import app.dialogs.SortDialog;
import app.model.OptionItem;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import garrilor.app.activity.AddPlaylistActivity;
import garrilor.app.activity.AddSingleURLActivity;
import garrilor.app.activity.DetailsMovieActivity;
import garrilor.app.activity.DetailsSeriesActivity;
import garrilor.app.activity.DialogActivity;
import garrilor.app.activity.FilterActivity;
import garrilor.app.activity.MultipleScreenActivity;
import garrilor.app.activity.SearchActivity;
import garrilor.app.activity.SelectPlayerActivity;
import garrilor.app.activity.SeriesActivity;
import garrilor.app.activity.WebActivity;
import garrilor.app.activity.player.PlayerDownloadActivity;
import garrilor.app.activity.player.PlayerLiveActivity;
import garrilor.app.activity.player.PlayerSingleURLActivity;
import garrilor.app.activity.player.YouTubePlayerActivity;
import garrilor.app.activity.setting.SettingAutomationActivity;
import garrilor.app.activity.setting.SettingFormatActivity;
import garrilor.app.activity.ui.SingleStreamActivity;

public final class ViewClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewClickHandler(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Turns on edit mode, showing one view with visibility 0 and hiding the other with 8,
            // which also removes it from layout.
            case 0:
                ((AddPlaylistActivity) this.target).editMode = java.lang.Boolean.TRUE;
                ((AddPlaylistActivity) this.target).findViewById(2131362275).setVisibility(0);
                ((AddPlaylistActivity) this.target).findViewById(2131362312).setVisibility(8);
                break;
            case 1:
                AddSingleURLActivity addSingleURLActivity = (AddSingleURLActivity) this.target;
                // Opens the single-stream screen and finishes this one so it is not left behind.
                Intent intent = new Intent(addSingleURLActivity, (Class<?>) SingleStreamActivity.class);
                intent.setFlags(67108864);
                addSingleURLActivity.startActivity(intent);
                addSingleURLActivity.finish();
                break;
            case 2:
                ((DetailsMovieActivity) this.target).finish();
                break;
            case 3:
                DetailsSeriesActivity detailsSeriesActivity = (DetailsSeriesActivity) this.target;
                // The trailer opens only while that view is gone (8) and trailerId is non-empty;
                // the id is passed to the YouTube player as stream_id.
                if (detailsSeriesActivity.findViewById(2131362470).getVisibility() == 8) {
                    String str = detailsSeriesActivity.trailerId;
                    if (str != null && !str.isEmpty()) {
                        Intent intent2 = new Intent(detailsSeriesActivity, (Class<?>) YouTubePlayerActivity.class);
                        intent2.putExtra("stream_id", detailsSeriesActivity.trailerId);
                        detailsSeriesActivity.startActivity(intent2);
                    }
                }
                break;
            case 4:
                FilterActivity filterActivity = (FilterActivity) this.target;
                // Builds a sort dialog with mode 1 whose choice goes to ListenerAdapter code 7.
                new SortDialog(filterActivity, 1, new ListenerAdapter(7, filterActivity));
                break;
            case 5:
                ((MultipleScreenActivity) this.target).selectScreen(1);
                break;
            case 6:
                SelectPlayerActivity selectPlayerActivity = (SelectPlayerActivity) this.target;
                Intent intent3 = new Intent(selectPlayerActivity, (Class<?>) WebActivity.class);
                // The terms page URL is the base URL with terms.php appended, titled from a string
                // resource.
                intent3.putExtra("web_url", BaseUrlProvider.getBaseUrl() + "terms.php");
                intent3.putExtra("page_title", selectPlayerActivity.getResources().getString(2131886558));
                selectPlayerActivity.startActivity(intent3, null);
                break;
            case 7:
                SeriesActivity seriesActivity = (SeriesActivity) this.target;
                Intent intent4 = new Intent(seriesActivity, (Class<?>) SearchActivity.class);
                // Opens search with the page extra set to Series.
                intent4.putExtra("page", "Series");
                seriesActivity.startActivity(intent4);
                break;
            case 8:
                ((PlayerDownloadActivity) this.target).finish();
                break;
            case 9:
                PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity) this.target;
                // Flips play-when-ready against the current playing state, so a playing stream
                // pauses and a paused one resumes; the button icon is then chosen from isPlaying
                // as read after the flip.
                PlayerLiveActivity.player.setPlayWhenReady(!PlayerLiveActivity.player.isPlaying());
                playerLiveActivity.playButton.setImageResource(java.lang.Boolean.TRUE.equals(java.lang.Boolean.valueOf(PlayerLiveActivity.player.isPlaying())) ? 2131231187 : 2131231193);
                break;
            case 10:
                ((PlayerSingleURLActivity) this.target).finish();
                break;
            case 11:
                SettingAutomationActivity settingAutomationActivity = (SettingAutomationActivity) this.target;
                ArrayList<OptionItem> arrayList = new ArrayList<>();
                arrayList.add(new OptionItem(1, "1 Hours"));
                arrayList.add(new OptionItem(3, "3 Hours"));
                arrayList.add(new OptionItem(4, "4 Hours"));
                arrayList.add(new OptionItem(5, "5 Hours"));
                arrayList.add(new OptionItem(7, "7 Hours"));
                arrayList.add(new OptionItem(10, "10 Hours"));
                // Offers 1 to 10 hours. The current choice comes from the add_data preference, 5
                // when unset, and the pick goes to ListenerAdapter code 12.
                DialogHelper.showGridPicker(settingAutomationActivity, arrayList, settingAutomationActivity.settingsStore.prefs.getInt("add_data", 5), settingAutomationActivity.getString(2131886530), new ListenerAdapter(12, settingAutomationActivity));
                break;
            case 12:
                ((SettingFormatActivity) this.target).formatMode = 2;
                break;
            case 13:
                ((DialogLauncher) this.target).show();
                break;
            case 14:
                // Cases 14 to 17 close the shared DialogHelper dialog first, so it is gone by the
                // time the callback runs.
                DialogHelper.dismissDialog();
                ((DialogHelper.ActionCallback) this.target).onAction();
                break;
            case 15:
                // The target is a Z0_2, whose y field must hold the DialogActivity that checks
                // login and navigates.
                Z0_2 callbackAdapter = (Z0_2) this.target;
                DialogHelper.dismissDialog();
                ((DialogActivity) callbackAdapter.y).checkLoginAndNavigate();
                break;
            case 16:
                DialogHelper.dismissDialog();
                ((DialogHelper.ClickCallback) this.target).onCancel();
                break;
            case 17:
                DialogHelper.dismissDialog();
                ((DialogHelper.DismissCallback) this.target).onDismiss();
                break;
            case 18:
                ((DialogHelper.OptionCallback) this.target).onSelected(2);
                DialogHelper.dismissDialog();
                break;
            default:
                EpisodesPlayerState episodesPlayerState = (EpisodesPlayerState) this.target;
                Dialog dialog = episodesPlayerState.dialog;
                // Dismisses only a dialog that exists and is showing.
                if (dialog != null && dialog.isShowing()) {
                    episodesPlayerState.dialog.dismiss();
                }
                break;
        }
    }
}
