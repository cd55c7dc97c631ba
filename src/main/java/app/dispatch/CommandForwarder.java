/*
 * Forwards a command to the PlayerEngine with a fixed code and wrapped action chosen by kind: kind
 * 0 sends 11 with B.c_2(4), kind 1 sends 3 with R.h_2(8), and any other kind sends 12 with
 * SessionAction(1). The context and the incoming int are passed through unchanged.
 */
package app.dispatch;

public final class CommandForwarder implements PlayerEngine.CommandListener {

    public final int kind;
    public final PlayerEngine engine;

    public CommandForwarder(PlayerEngine playerEngine, int i) {
        this.kind = i;
        this.engine = playerEngine;
    }

    @Override // app.dispatch.PlayerEngine.CommandListener
    public final void onCommand(Session.ProcessingContext context, int i) {
        PlayerEngine playerEngine = this.engine;
        switch (this.kind) {
            case 0:
                playerEngine.dispatch(context, i, 11, PlayerEngine.wrap(new B.c_2(4)));
                return;
            case 1:
                playerEngine.dispatch(context, i, 3, PlayerEngine.wrap(new R.h_2(8)));
                return;
            default:
                playerEngine.dispatch(context, i, 12, PlayerEngine.wrap(new SessionAction(1)));
                return;
        }
    }
}
