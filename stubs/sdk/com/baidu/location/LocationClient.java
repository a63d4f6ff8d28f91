// Stand-in for the Baidu location SDK's LocationClient. No device or location service here: the
// position comes from the JVM system property standin.location = "latitude,longitude,city"
// (e.g. "36.06,103.83,兰州市"). Each start() delivers one BDLocation to the registered listeners
// on the main looper: type TypeNetWorkLocation with that position (city and address only when the
// option asks for the address), or, without the property, type TypeCriteriaException and no
// position. stop() drops a fix not yet delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    public static final String SETTING = "standin.location";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        final BDLocation location = locate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String setting = System.getProperty(SETTING);
        if (setting == null || setting.trim().isEmpty()) {
            location.locType = BDLocation.TypeCriteriaException;
            return location;
        }
        String[] parts = setting.split(",", 3);
        location.locType = BDLocation.TypeNetWorkLocation;
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        if (option.isNeedAddress && parts.length > 2) {
            location.city = parts[2].trim();
            location.addrStr = location.city;
        }
        return location;
    }
}
