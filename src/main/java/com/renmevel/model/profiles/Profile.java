package com.renmevel.model.profiles;

/**
 * A device profile. In a bundle it carries how many of its channels the bundle needs
 * (occurrences; a negative number means any number).
 */
public class Profile {

    private String id;
    private String name;
    private String photoUrl;
    private String photoUrlSquared;
    private int occurrences;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getPhotoUrl() { return photoUrl; }
    public String getPhotoUrlSquared() { return photoUrlSquared; }
    public int getOccurrences() { return occurrences; }
}
