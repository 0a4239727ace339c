/*
 * Declares payment callbacks. Alipay and WeChat each have separate order and result callbacks that
 * use the same bean type. Proof uploads return UploadPictureBean, withdrawal returns AliAuthBean,
 * and balance payment, Alipay user binding and sharing answer with SimpleBean.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.AliAuthBean;
import com.ixleto.preread.bean.AlipayBean;
import com.ixleto.preread.bean.PayBackBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.bean.WechatPayBean;

public interface PayView extends BaseView{
    void showPayBack(PayBackBean payBackBean);
    void showPayProof(UploadPictureBean uploadPictureBean);
    void showAlipayOrder(AlipayBean alipayBean);
    void showWechatPayOrder(WechatPayBean wechatPayBean);
    void showAlipayResult(AlipayBean alipayBean);
    void showWechatPayResult(WechatPayBean wechatPayBean);
    /**
     * Withdrawal results arrive as AliAuthBean rather than as a dedicated withdrawal type.
     */
    void showWithdrawal(AliAuthBean aliAuthBean);
    void onBalancePaid(SimpleBean simpleBean);
    void onAliUserBound(SimpleBean simpleBean);
    void onShareLoaded(SimpleBean simpleBean);

    /**
     * 绑定 Activity/Fragment 的生命周期
     */
    <T> io.reactivex.ObservableTransformer<T, T> bindLifecycle();
}
