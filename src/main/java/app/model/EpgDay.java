package app.model;

import java.io.Serializable;

/** A labelled key: a catch-up day (label, date) or a series season (label, season number). */
public class EpgDay implements Serializable {

    public String name;
    public String id;

    public EpgDay(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
