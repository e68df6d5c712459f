/*
 * A value object that pairs a name with a map of properties keyed by class. equals and hashCode
 * use both the name and the whole map. So two descriptors made by of with the same name are equal
 * and hash alike.
 */
package descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String str, Map<Class<?>, Object> map) {
    this.name = str;
    this.properties = map;
  }

  public static FieldDescriptor of(String str) {
    // of gives a descriptor with an empty, immutable property map.
    return new FieldDescriptor(str, Collections.emptyMap());
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
    return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
  }

  public final int hashCode() {
    // The name's hash times 31 plus the map's hash, consistent with equals; a null name or map
    // makes this and equals throw.
    return this.properties.hashCode() + (this.name.hashCode() * 31);
  }

  public final String toString() {
    StringBuilder b = new StringBuilder("FieldDescriptor{name=");
    b.append(this.name);
    b.append(", properties=");
    // Only the map's values are printed, not their class keys.
    b.append(this.properties.values());
    b.append("}");
    return b.toString();
  }
}
