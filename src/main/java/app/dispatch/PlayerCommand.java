/*
 * Runs one of three playback commands on the session held by a TaskHolder, with kind choosing the
 * command. Every branch calls prepareCommand first. Kind 0 performs the player's action, kind 1
 * plays or pauses depending on the play-button state, and any other kind only pauses.
 */
package app.dispatch;

public final class PlayerCommand implements TaskHolder.Callback {
    public final TaskHolder player;
    public final int kind;

    public PlayerCommand(TaskHolder player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void execute(Session.ProcessingContext processingContext) {
        TaskHolder holder = this.player;
        switch (kind) {
            case 0:
                SessionImpl sessionImpl = holder.session;
                sessionImpl.prepareCommand();
                sessionImpl.player.performAction();
                break;
            case 1:
                SessionImpl session = holder.session;
                session.prepareCommand();
                PlaybackListener playerWrapper = session.player;
                // When the play button should show, its action runs. Otherwise the player pauses,
                // but only if it is non-null and offers command 1.
                if (androidx.media3.common.util.Util.shouldShowPlayButton(playerWrapper, session.playIfSuppressed)) {
                    androidx.media3.common.util.Util.handlePlayButtonAction(playerWrapper);
                } else if (playerWrapper != null && playerWrapper.isCommandAvailable(1)) {
                    playerWrapper.pause();
                }
                break;
            default:
                SessionImpl m = holder.session;
                m.prepareCommand();
                PlaybackListener wrapper = m.player;
                int i = androidx.media3.common.util.Util.SDK_INT;
                // Unlike kind 1, this branch never starts playback.
                if (wrapper != null && wrapper.isCommandAvailable(1)) {
                    wrapper.pause();
                }
                break;
        }
    }
}
