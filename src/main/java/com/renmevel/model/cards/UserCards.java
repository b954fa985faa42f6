/*
 * Maps the user's card list from JSON. Renamed fields use SerializedName, and colors, feedback and
 * interaction stay as raw Gson trees.
 */
package com.renmevel.model.cards;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's cards. A card's stages, with their actions, graphics and text, stay JSON.
 */
public class UserCards {

    public List<Card> cards;

    public static class Card {
        /**
         * "_id" and "id" are two separate fields.
         */
        @SerializedName("_id")
        public String _id;
        @SerializedName("_rev")
        public String rev;
        @SerializedName("class")
        public String cardClass;
        @SerializedName("client_id")
        public String clientId;
        /**
         * An int, so a card without order_index reads as 0.
         */
        @SerializedName("order_index")
        public int orderIndex;
        public String id;
        public String href;
        public String title;
        public String type;
        public String state;
        public String list;
        public String namespace;
        public String created;
        public String updated;
        public JsonObject colors;
        public JsonArray feedback;
        public JsonObject interaction;
    }
}
