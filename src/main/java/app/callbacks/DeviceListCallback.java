package app.callbacks;

import java.util.ArrayList;

import app.model.PlayerInfo;

/** Receives the device list that app.loader.PlayerListTask fetches; status "1" is success. */
public interface DeviceListCallback {

    void onStarted();

    void onFinished(String status, ArrayList<PlayerInfo> players);
}
