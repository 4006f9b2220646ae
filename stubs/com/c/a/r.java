/*
 * Stand-in for the short name under which the app calls Gson's GsonBuilder: no registry serves
 * this name, so it hands on to com.google.gson.GsonBuilder. Gson itself only knows its own
 * annotations, so the Gson made here also names fields by com.c.a.a.b_2 and, once a() asks for
 * exposed fields only, keeps just the fields marked with com.c.a.a.a_2 or Gson's @Expose
 * (honouring their serialize flags).
 */
package com.c.a;

import com.c.a.a.a_2;
import com.c.a.a.b_2;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class r {
    final GsonBuilder builder = new GsonBuilder().setFieldNamingStrategy(new ShortNames());

    /** Same as GsonBuilder.excludeFieldsWithoutExposeAnnotation(). */
    public r a() {
        builder.addSerializationExclusionStrategy(new ExposedOnly(true));
        builder.addDeserializationExclusionStrategy(new ExposedOnly(false));
        return this;
    }

    /** Same as GsonBuilder.registerTypeAdapter(type, adapter). */
    public r a(Type type, Object adapter) {
        builder.registerTypeAdapter(type, adapter);
        return this;
    }

    /** Same as GsonBuilder.create(). */
    public k b() {
        return new k(builder.create());
    }

    /** Names a field by its b_2; Gson applies its own @SerializedName before asking this. */
    static class ShortNames implements FieldNamingStrategy {
        @Override
        public String translateName(Field field) {
            b_2 name = field.getAnnotation(b_2.class);
            return name != null ? name.a() : field.getName();
        }
    }

    /** Skips fields marked neither a_2 nor @Expose, and those whose mark turns this direction off. */
    static class ExposedOnly implements ExclusionStrategy {
        private final boolean serializing;

        ExposedOnly(boolean serializing) {
            this.serializing = serializing;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            a_2 shortMark = field.getAnnotation(a_2.class);
            if (shortMark != null) {
                return serializing && !shortMark.a();
            }
            Expose expose = field.getAnnotation(Expose.class);
            if (expose != null) {
                return serializing ? !expose.serialize() : !expose.deserialize();
            }
            return true;
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    }
}
