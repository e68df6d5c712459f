/*
 * Captures a generic type as a canonical Type, its raw class and a cached hash. The type comes
 * either from the type argument of an anonymous direct subclass or from a Type passed in, and
 * tokens compare by type equality.
 */
package app.typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * 제네릭 타입 정보를 런타임에 보존하기 위한 TypeToken.
 */
public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hash;

    // 익명 하위 클래스에 선언된 타입 인자로부터 타입을 얻는다.
    public TypeToken() {
        Type superclass = this.getClass().getGenericSuperclass();
        // A missing type argument or an indirect subclass leaves no usable argument to read, so
        // construction fails with an IllegalStateException.
        if (!(superclass instanceof ParameterizedType)) {
            if (superclass == TypeToken.class) {
                throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
            } else {
                throw new IllegalStateException("Must only create direct subclasses of TypeToken");
            }
        } else {
            ParameterizedType superTypeToken = (ParameterizedType)superclass;
            if (superTypeToken.getRawType() != TypeToken.class) {
                throw new IllegalStateException("Must only create direct subclasses of TypeToken");
            } else {
                // For new TypeToken<List<String>>() {} the argument is List<String>, so rawType
                // becomes List.
                this.type = $Gson$Types.canonicalize(superTypeToken.getActualTypeArguments()[0]);
                this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
                // The hash is computed once. Both equals and hashCode use the canonical type, so
                // tokens built either way for the same type match.
                this.hash = this.type.hashCode();
            }
        }
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public final int hashCode() {
        return this.hash;
    }

    public final boolean equals(Object o) {
        return o instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken<?>)o).type);
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
