/*
 * A Gson serializer and deserializer for Date that reads both zone forms the servers send and
 * writes UTC with a literal Z. A new SimpleDateFormat, set to UTC, is built for each call, so no
 * formatter instance is shared between calls or threads.
 */
package com.renmevel.util.retrofit;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the servers write them: with a zone offset (2017-10-30T13:53:42.180+0000) or in UTC
 * with a Z (2017-10-30T13:53:42.180Z). They are written in UTC with a Z.
 */
public class GmtDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"};

    private static DateFormat format(String pattern) {
        DateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(format(PATTERNS[1]).format(date));
    }

    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // The patterns are tried in order, and the first that parses wins. The second expects a
        // literal Z, so it only reads strings that end in Z, and it reads them as UTC because of
        // the format's zone. A string that neither pattern reads throws JsonParseException with
        // the text.
        for (String pattern : PATTERNS) {
            try {
                return format(pattern).parse(json.getAsString());
            } catch (ParseException ignored) {
                // the next pattern
            }
        }
        throw new JsonParseException("Unparseable date: " + json.getAsString());
    }
}
