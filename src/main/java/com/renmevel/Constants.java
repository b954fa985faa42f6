package com.renmevel;

/**
 * Names shared by the screens: the home screen's tabs and the extras that open an interface.
 */
public class Constants {

    public static final String TILE_ID = "extra-tile-id";
    public static final String GROUP_ID = "extra-group-id";

    /**
     * The home screen's tabs; devices_services_tiles_v1 opens the tiles.
     */
    public enum Frag {
        timeline, workers, channels, user, devices_services_tiles_v1
    }
}
