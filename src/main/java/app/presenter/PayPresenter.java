/*
 * Handles payment steps through one CommunityRequest: proof upload, Alipay account binding,
 * balance payment, share data, two Alipay order calls, two WeChat Pay order calls, a pay callback
 * and a withdrawal. Each method passes the caller's parameter map and loading flags with the
 * view's lifecycle binding, and casts a successful reply to the bean that its view method expects.
 * None of these calls sends anything to the view on failure. The code itself does not enforce any
 * order among these calls.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.CommunityRequest;

import com.ixleto.preread.bean.AliAuthBean;
import com.ixleto.preread.bean.AlipayBean;
import com.ixleto.preread.bean.PayBackBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.bean.WechatPayBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * The superclass is written in full because it shares this class's simple name.
 */
public class PayPresenter extends app.contract.PayPresenter {
    /**
     * Created once in the constructor and shared by all ten calls.
     */
    public CommunityRequest model;
    /**
     * The constructor's context, passed first to every request.
     */
    public Context context;

    public PayPresenter(Context context) {
        this.model = new CommunityRequest<>();
        this.context = context;
    }

    @Override
    public void uploadPayProof(MultipartBody.Part parame, HashMap<String, String> otherParams, boolean isShowLoading, boolean isCancelable) {
        // The proof image part goes out with otherParams through uploadPictures. The result is an
        // UploadPictureBean.
        model.uploadPictures(context, parame,otherParams,isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Checked again because the upload can finish after the view has gone. A reply
                    // of another type makes the cast throw ClassCastException.
                    getView().showPayProof((UploadPictureBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestAliUserData(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // requestAliUserData goes through postaliUserData and reports to onAliUserBound.
        model.postaliUserData(context, parame,isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Binding replies with a plain SimpleBean and carries no account data back to
                    // the view.
                    getView().onAliUserBound((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestBalancePay(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // requestBalancePay goes through balancepay and reports to onBalancePaid.
        model.balancepay(context, parame,isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // A balance payment gets the same SimpleBean reply type as binding and share,
                    // so the callback is what tells the view this one finished.
                    getView().onBalancePaid((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestShare(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // requestShare goes through getShare and reports to onShareLoaded.
        model.getShare(context, parame,isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Share data also comes back as a SimpleBean.
                    getView().onShareLoaded((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestGotopay(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // requestGotopay goes through gotopay and delivers an AlipayBean to
        // showAlipayResult. requestTopay also delivers an AlipayBean, so the view tells them
        // apart only by callback.
        model.gotopay(context, parame,isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Delivered only while a view is attached.
                    getView().showAlipayResult((AlipayBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestGoWechatPay(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // requestGoWechatPay goes through gowechatpay and delivers a WechatPayBean to
        // showWechatPayOrder.
        model.gowechatpay(context, parame,isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    getView().showWechatPayOrder((WechatPayBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestTopay(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // requestTopay goes through topay and delivers an AlipayBean to
        // showAlipayOrder.
        model.topay(context, parame,isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Same AlipayBean type as showAlipayResult receives; the two differ only in
                    // which callback fires.
                    getView().showAlipayOrder((AlipayBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestWechatPay(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // requestWechatPay goes through getwechatpay and delivers a WechatPayBean to
        // showWechatPayResult.
        model.getwechatpay(context, parame,isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Goes to the Result callback, not to showWechatPayOrder.
                    getView().showWechatPayResult((WechatPayBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestPayCallback(HashMap<String, String> parame, int type, boolean isShowLoading, boolean isCancelable) {
        // type is passed to payCallback unchanged. This is the only pay call with an extra
        // selector, and its reply is a PayBackBean.
        model.payCallback(context, parame,type,isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // PayBackBean is used by no other call in this class.
                    getView().showPayBack((PayBackBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestWithdrawal(HashMap<String, String> parame,boolean isShowLoading, boolean isCancelable) {
        // requestWithdrawal goes through withdrawal and delivers an AliAuthBean to showWithdrawal.
        model.withdrawal(context, parame,isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Withdrawal replies arrive as an AliAuthBean, a type no other call here
                    // delivers.
                    getView().showWithdrawal((AliAuthBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }
}
