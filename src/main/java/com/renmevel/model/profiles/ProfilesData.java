/*
 * Holds a public, mutable list of profiles that starts empty rather than null.
 */
package com.renmevel.model.profiles;

import java.util.ArrayList;
import java.util.List;

public class ProfilesData {
    public List<Profile> profiles = new ArrayList<Profile>();

    public ProfilesData() {

    }
}
