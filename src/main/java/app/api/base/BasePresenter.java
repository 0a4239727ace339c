/*
 * Holds one view reference; it is null before attachView and again after detachView, so callers
 * must check it.
 */
package app.api.base;

public abstract class BasePresenter<V extends BaseView> {
    public V view;

    public void attachView(final V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void detachView() {
        this.view = null;
    }
}
