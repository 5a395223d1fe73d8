/*
 * Value object pairing a field name with a property map keyed by Class, compared and hashed on
 * both parts.
 */
package encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a field by its name and a map of properties.
 */
public final class FieldDescriptor
{

    /** Name of the field. */
    public final String name;

    /** Properties keyed by their {@link Class}. */
    public final Map<Class<?>, Object> properties;

    @Override
    @NonNull
    public String toString()
    {
        // Prints only the property values, not their Class keys.
        return "FieldDescriptor{name=" + name +
                ", properties=" + properties.values() +
                "}";
    }

    public FieldDescriptor(String name, Map<Class<?>, Object> properties)
    {
        this.name = name;
        // Stores the caller's map itself, so later edits to that map change equals and hashCode.
        this.properties = properties;
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String name)
    {
        // Equal to any other descriptor with this name and an empty map.
        return new FieldDescriptor(name, Collections.emptyMap());
    }


    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof FieldDescriptor)) return false;

        FieldDescriptor that = (FieldDescriptor) o;

        // name must be non-null, since it is dereferenced here and in hashCode.
        return this.name.equals(that.name)
                && this.properties.equals(that.properties);
    }

    @Override
    public int hashCode()
    {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }
}
