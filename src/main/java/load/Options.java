package load;

/**
 * The options a load is asked with.
 */
public interface Options {
}
