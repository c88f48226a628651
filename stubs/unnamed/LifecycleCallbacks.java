// Stands in for the closed lifecycle-dispatch library: the marker every lifecycle observer carries.
package unnamed;

/**
 * Marks an object that can be registered with an activity's lifecycle helper. The activity calls
 * the other callback interfaces the object also implements.
 */
public interface LifecycleCallbacks {
}
