// Stands in for the people service's account switcher: an AccountAdapter's selection callback
// (the app passes none).
package unnamed;

public interface SelectionCallback {
}
