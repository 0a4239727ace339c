/*
 * Loads and updates the author status for AuthorStatusView. Both requests take Object-valued maps
 * rather than String maps.
 */
package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class ProfilePresenter extends BasePresenter<AuthorStatusView> {
    public abstract void loadAuthorPlusvStatus(HashMap<String, Object> map, boolean isShowLoading, boolean isCancelable);
    public abstract void updateAuthorPlusv(HashMap<String, Object> map, boolean isShowLoading, boolean isCancelable);
}
