package app.api.base;

/**
 * Every view type given to a BasePresenter must implement this.
 */
public interface BaseView {
    // marker interface for views attached to a BasePresenter
}
