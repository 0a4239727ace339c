/*
 * Declares no requests; it only binds the attached view type to RankingDetailsView.
 */
package app.contract;

import app.api.base.BasePresenter;

public abstract class NewsDetailPresenterBase extends BasePresenter<RankingDetailsView> {
}
