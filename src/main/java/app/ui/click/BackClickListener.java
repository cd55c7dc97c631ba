package app.ui.click;

import android.view.View;
import android.widget.Toast;

import app.api.DatabaseHelper;
import config.AppConstants;
import garrilor.app.R;
import garrilor.app.activity.SeriesActivity;
import garrilor.app.activity.catchup.CatchUpLiveActivity;
import garrilor.app.activity.player.PlayerLiveActivity;
import garrilor.app.activity.setting.SettingTimeFormatActivity;
import garrilor.app.activity.setting.SettingUIActivity;
import model.Channel;

/**
 * Handles clicks for many screens. The kind picks the branch, and target must be the type that
 * branch casts to.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                ((SeriesActivity) target).finish();
                return;
            case 5:
                ((CatchUpLiveActivity) target).finish();
                return;
            case 6: {
                // The playing channel joins or leaves the live favourites; icon and toast follow.
                PlayerLiveActivity activity = (PlayerLiveActivity) target;
                Channel channel = AppConstants.channelList.get(AppConstants.channelIndex);
                DatabaseHelper favorites = activity.favoritesManager;
                if (Boolean.TRUE.equals(favorites.isFavorite("fav_live", channel.streamId))) {
                    favorites.db.delete("fav_live", "stream_id=?", new String[]{channel.streamId});
                    activity.favoriteButton.setImageResource(R.drawable.ic_favorite_outline);
                    Toast.makeText(activity, activity.getString(R.string.favourite_removed), Toast.LENGTH_SHORT).show();
                } else {
                    favorites.addRecent("fav_live", channel, 0);
                    activity.favoriteButton.setImageResource(R.drawable.ic_favorite_filled);
                    Toast.makeText(activity, activity.getString(R.string.favourite_added), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 8:
                ((SettingTimeFormatActivity) target).finish();
                return;
            default: {
                // Kind 9: theme page 0, unless it is already the current page.
                SettingUIActivity activity = (SettingUIActivity) target;
                if (activity.themeEngine.getThemePage() != 0) {
                    activity.applyTheme(Boolean.TRUE, 0);
                }
            }
        }
    }
}
