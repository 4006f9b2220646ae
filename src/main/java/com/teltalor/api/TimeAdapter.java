/*
 * Converts java.sql.Time to and from JSON strings, and maps null to JSON null in both directions.
 */
package com.teltalor.api;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;

/**
 * Gson adapter for java.sql.Time: the wire form is a string "HH:mm:ss".
 */
public class TimeAdapter extends TypeAdapter<Time> {
    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.toString());
        }
    }

    @Override
    public Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        try {
            // valueOf accepts only the hh:mm:ss form that toString writes, so values round-trip;
            // anything else, such as "10:30", throws and is rethrown as a JsonSyntaxException.
            return Time.valueOf(text);
        } catch (IllegalArgumentException e) {
            throw new JsonSyntaxException(text, e);
        }
    }
}
