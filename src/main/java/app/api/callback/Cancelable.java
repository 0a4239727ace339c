/*
 * Marker with no methods; ProgressObserver implements it to own a LoadingHandler.
 */
package app.api.callback;

public interface Cancelable {
}
