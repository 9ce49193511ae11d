package reflection;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Keeps the full generic type T available at run time: a subclass names T, and b holds it (the
 * Type Gson reads a collection with).
 */
public abstract class TypeCapture<T> {
    public final Type b;

    protected TypeCapture() {
        this.b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
