/*
 * Holds a time source and a map of config entries keyed by event priority, and compares by value.
 * Two configs are equal when their clocks and maps are equal, even across different
 * SchedulerConfigBase subclasses, and hashCode combines the same two fields.
 */
package scheduling;

import java.util.Map;
import java.util.Objects;

import m4.EventPriority;

import y4.TimeSource;

public final class SchedulerConfigImpl extends SchedulerConfigBase {
    public final TimeSource clock;
    public final Map<EventPriority, SchedulerConfigBase.ConfigEntry> values;

    public SchedulerConfigImpl(TimeSource clock, Map<EventPriority, SchedulerConfigBase.ConfigEntry> values) {
        // A null argument fails here with a message that names the field, so the accessors, equals
        // and hashCode never see null.
        Objects.requireNonNull(clock, "Null clock");
        this.clock = clock;
        Objects.requireNonNull(values, "Null values");
        this.values = values;
    }

    @Override
    public final TimeSource clock() {
        return this.clock;
    }

    @Override
    public final Map<EventPriority, SchedulerConfigBase.ConfigEntry> values() {
        return this.values;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder b = android.support.v4.media.c_2.b("SchedulerConfig{clock=");
        b.append(this.clock);
        b.append(", values=");
        b.append(this.values);
        b.append("}");
        return b.toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SchedulerConfigBase)) {
            return false;
        }
        SchedulerConfigBase other = (SchedulerConfigBase) o;
        if (!this.clock.equals(other.clock()) || !this.values.equals(other.values())) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes the two hashes using 1000003. A clock hash h gives (h ^ 1000003) * 1000003, which
        // is then XORed with the map's hash, and int overflow wraps.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }
}
