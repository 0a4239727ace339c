/*
 * Declares no requests; it only fixes the attached view type to PersonalMessageView.
 */
package app.contract;

import app.api.base.BasePresenter;

public abstract class AuthorPresenterBase extends BasePresenter<PersonalMessageView> {
}
