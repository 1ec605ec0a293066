package resource;

/**
 * A loaded value, its class and size, and a way to release it.
 */
public interface Resource<T> {
    Class<T> getResourceClass();

    T get();

    int getSize();

    void recycle();
}
