package com.renmevel.app.workers;

import com.google.gson.JsonElement;
import com.renmevel.model.MyChannel;
import com.renmevel.services.GroupsInteractor;
import com.renmevel.util.retrofit.UserService;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.inject.Inject;

/**
 * The devices a picker offers: the user's channels that have a property of the asked type
 * ("actionable", "triggerable" or "stateful"); every channel when no type is asked.
 */
public class DevicePickerMashData {

    private final UserService userService;
    private final GroupsInteractor groupsInteractor;

    @Inject
    public DevicePickerMashData(UserService userService, GroupsInteractor groupsInteractor) {
        this.userService = userService;
        this.groupsInteractor = groupsInteractor;
    }

    public Observable<List<MyChannel>> getDevices(String deviceType) {
        return userService.getChannelData()
                .map(data -> {
                    List<MyChannel> devices = new ArrayList<>();
                    for (MyChannel channel : data.channels != null ? data.channels : new ArrayList<MyChannel>()) {
                        if (deviceType == null || property(channel, deviceType) != null) {
                            devices.add(channel);
                        }
                    }
                    return devices;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The channel's first property of the type: "actionable" is one whose isActionable is true.
     */
    static JsonElement property(MyChannel channel, String type) {
        String flag = "is" + type.substring(0, 1).toUpperCase(Locale.ROOT) + type.substring(1);
        for (JsonElement property : channel.getProperties()) {
            JsonElement value = property.getAsJsonObject().get(flag);
            if (value != null && value.getAsBoolean()) {
                return property;
            }
        }
        return null;
    }
}
