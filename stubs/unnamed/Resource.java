// Stands in for the closed Google API client: the base type of every call's result.
package unnamed;

public interface Resource {
}
