/*
 * Declares three member requests: info lookup, adopting a user and removing a member. Each takes a
 * String map plus the loading and cancelable flags, and all report to MemberView.
 */
package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class MemberPresenter extends BasePresenter<MemberView> {

    public abstract void loadMemberInfo(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void adoptUser(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void removeMember(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
}
