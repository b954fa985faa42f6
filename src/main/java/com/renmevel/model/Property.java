/*
 * Read-only model of one channel property. It holds a label, two priority numbers, presentation
 * settings for action and information views, and the ids of its components. With only getters and
 * the default constructor, its fields can be set only by reflection, such as Gson's field-based
 * filling.
 */
package com.renmevel.model;

import com.google.gson.JsonElement;

import java.util.List;

public class Property {

    private String id;
    private String label;
    /**
     * An int, so it is 0 rather than null when never assigned; both priorities behave this way.
     */
    private int mainActionPriority;
    private int mainInformationPriority;
    private Presentation actionPresentation;
    private Presentation informationPresentation;
    /**
     * Component ids as plain strings, not Component objects; null when never assigned.
     */
    private List<String> components;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getMainActionPriority() {
        return mainActionPriority;
    }

    public int getMainInformationPriority() {
        return mainInformationPriority;
    }

    public Presentation getActionPresentation() {
        return actionPresentation;
    }

    public Presentation getInformationPresentation() {
        return informationPresentation;
    }

    public List<String> getComponents() {
        return components;
    }

    /**
     * Inner class rather than static nested, so each instance is tied to an enclosing Property.
     * Options stays an untyped JSON element for consumers to interpret.
     */
    public class Presentation {
        private String type;
        private JsonElement options;

        public String getType() {
            return type;
        }

        public JsonElement getOptions() {
            return options;
        }

    }
}
