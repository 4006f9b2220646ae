/*
 * Converts java.sql.Date to and from JSON strings in a configurable pattern, and maps null to JSON
 * null in both directions.
 */
package com.teltalor.api;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Gson adapter for java.sql.Date: the wire form is a string in the given pattern, for example
 * "yyyy-MM-dd".
 */
public class SqlDateAdapter extends TypeAdapter<Date> {
    private final String pattern;

    public SqlDateAdapter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // A new formatter is made per call because SimpleDateFormat keeps mutable state;
            // Locale.US keeps digits and month names the same on every device.
            out.value(new SimpleDateFormat(pattern, Locale.US).format(value));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        try {
            // Both directions use the default time zone. parse reads from the start and ignores
            // any text after the pattern, and an unparsable string becomes a JsonSyntaxException
            // that carries it.
            return new Date(new SimpleDateFormat(pattern, Locale.US).parse(text).getTime());
        } catch (ParseException e) {
            throw new JsonSyntaxException(text, e);
        }
    }
}
