/*
 * Declares one request for redemption records, taking a string map and two display flags.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;

public abstract class RedemptionRecordPresenter extends BasePresenter<RedemptionRecordView> {
    public abstract void requestRedemptionRecord(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);

}
