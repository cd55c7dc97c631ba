package epg;

import java.util.ArrayList;

import app.model.EpgItem;
import model.Channel;

/** One block of EPGOneActivity's guide: "logo" (the picked channel) or "listings" (its programmes). */
public final class EpgSection {
    public final String type;
    public ArrayList<Channel> channels;
    public ArrayList<EpgItem> programs;

    public EpgSection(String type) {
        this.type = type;
    }
}
