/*
 * Holds one hashbang entry: the class it resolves to, its kind (activity or fragment) and a
 * mutable loaded flag that starts false.
 */
package com.renmevel;

public class Crumb {

    public final static String TYPE_ACTIVITY = "activity";
    public final static String TYPE_FRAGMENT = "fragment";

    private String hashBang;
    private Class acceleratorClass;
    private Boolean isLoaded;
    private String type;

    /**
     * The class name is resolved at construction, so an unknown name throws
     * ClassNotFoundException. Any type other than "activity", including null, becomes "fragment".
     */
    public Crumb(String hashBang, String acceleratorClass, String type) throws ClassNotFoundException {
        this.hashBang = hashBang;
        this.acceleratorClass = Class.forName(acceleratorClass);
        this.isLoaded = false;
        this.type = TYPE_ACTIVITY.equals(type) ? TYPE_ACTIVITY : TYPE_FRAGMENT;
    }

    public String getType() {
        return this.type;
    }

    public String getHashBang() { return hashBang; }

    public Class getAcceleratorClass() { return acceleratorClass; }

    public Boolean isLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(Boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

}
