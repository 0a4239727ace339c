package app.network;

import com.ixleto.preread.bean.AliAuthBean;
import com.ixleto.preread.bean.AlipayBean;
import com.ixleto.preread.bean.AttentionAuthorBean;
import com.ixleto.preread.bean.AttentionNewsBean;
import com.ixleto.preread.bean.AuthorInfoBean;
import com.ixleto.preread.bean.AuthorPlusvStatusBean;
import com.ixleto.preread.bean.BannerBean;
import com.ixleto.preread.bean.CityBean;
import com.ixleto.preread.bean.CommunityBean;
import com.ixleto.preread.bean.CommunityDetailsBean;
import com.ixleto.preread.bean.CreateGroupLabelBean;
import com.ixleto.preread.bean.DynamicBean;
import com.ixleto.preread.bean.FindCommunityBean;
import com.ixleto.preread.bean.FollowBean;
import com.ixleto.preread.bean.InteractionCountBean;
import com.ixleto.preread.bean.LablesBean;
import com.ixleto.preread.bean.LoginBean;
import com.ixleto.preread.bean.MemberBean;
import com.ixleto.preread.bean.MessageReadBean;
import com.ixleto.preread.bean.MyCollectionBean;
import com.ixleto.preread.bean.MyCommnityBean;
import com.ixleto.preread.bean.MyFollowingorFansBean;
import com.ixleto.preread.bean.MyWalletBean;
import com.ixleto.preread.bean.NewsBean;
import com.ixleto.preread.bean.OrderBean;
import com.ixleto.preread.bean.PayBackBean;
import com.ixleto.preread.bean.PersonalMessageBean;
import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.bean.PromotionBean;
import com.ixleto.preread.bean.RankingDetailsBean;
import com.ixleto.preread.bean.RedemptionRecordBean;
import com.ixleto.preread.bean.ReleaseNewsBean;
import com.ixleto.preread.bean.ReturnNewsDetailBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.bean.TokenStoreBean;
import com.ixleto.preread.bean.UpLoadImgBean;
import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.bean.VerifiedBean;
import com.ixleto.preread.bean.WechatPayBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/*****
 * 接口管理类
 */
public interface ApiService {

    //登录
    @POST("login/getlogin")
    Observable<LoginBean> login(@QueryMap Map<String, String> params);
    //第三方登录
    @POST("login/thirdlogin")
    Observable<LoginBean> thirdLogin(@QueryMap Map<String, String> params);
    //注册
    @POST("register/postregister")
    Observable<SimpleBean> register(@QueryMap Map<String, String> params);
    //修改密码
    @POST("register/updatepwd")
    Observable<SimpleBean> updatePwd(@QueryMap Map<String, String> params);
    //获取短信
    @POST("login/getsms")
    Observable<SimpleBean> getSmsCode(@QueryMap Map<String, String> params);
    //获取手机验证码
    @POST("login/getphonecode")
    Observable<PhoneCodeBean> getPhoneCode(@QueryMap Map<String, String> params);
    //新闻列表
    @GET("home/getnewslist")
    Observable<NewsBean> getNewsList(@QueryMap HashMap<String, String> hashMap);
    //原新闻列表
    @GET("home/getoriginalnewslist")
    Observable<AttentionNewsBean> getOriginalNewsList(@QueryMap HashMap<String, String> hashMap);
    //作者列表
    @POST("home/getauthorlist")
    Observable<AttentionAuthorBean> getAuthorList(@QueryMap HashMap<String, String> hashMap);
    //轮播图
    @GET("home/getbanner")
    Observable<BannerBean> getBanner(@QueryMap HashMap<String, String> hashMap);
    //消息是否已读
    @POST("home/messageisread")
    Observable<MessageReadBean> messageIsRead(@QueryMap HashMap<String, String> hashMap);
    //获取标签
    @GET("home/getlabel")
    Observable<LablesBean> getLabels(@QueryMap Map<String, String> params);
    //修改标签
    @POST("news/postuserlabel")
    Observable<SimpleBean> postUserLabel(@QueryMap Map<String, Object> params);
    //上传文件
    @Multipart
    @POST("personal/postfile")
    Observable<UpLoadImgBean> uploadFile(@Part MultipartBody.Part file, @QueryMap Map<String, Object> params);

    //上传图片多张
    @Multipart
    @POST("author/uploadpictures")
    Observable<UploadPictureBean> uploadPictures(@Part MultipartBody.Part file, @QueryMap Map<String, String> params);
    //获取分享码
    @POST("home/getshare")
    Observable<SimpleBean> getShare(@QueryMap HashMap<String,String> hashMap);
    //获取新闻详情
    @POST("news/returnnewsdetail")
    Observable<ReturnNewsDetailBean> getNewsDetail(@QueryMap HashMap<String,String> hashMap);

    //点赞
    @POST("news/putappreciate")
    Observable<SimpleBean> newsPutAppreciate(@QueryMap HashMap<String,String> hashMap);

    //鄙视
    @POST("news/putdespisecount")
    Observable<SimpleBean> putDespiseCount(@QueryMap HashMap<String,String> hashMap);

    //取消点赞
    @POST("news/cancelappreciate")
    Observable<SimpleBean> newsCancelPutAppreciate(@QueryMap HashMap<String,String> hashMap);
    //继续编辑
    @POST("news/updatenews")
    Observable<SimpleBean> updateDraft(@QueryMap HashMap<String,String> hashMap);
    //阅读前提交
    @POST("home/putreadcount")
    Observable<SimpleBean> putReadCount(@QueryMap HashMap<String,String> hashMap);

    //创建小组
    @POST("community/createcommunity")
    Observable<SimpleBean> createGroup(@QueryMap HashMap<String,String> hashMap);
    //发表新闻
    @POST("news/postnews")
    Observable<SimpleBean> postNews(@QueryMap HashMap<String,String> hashMap);
    //获取最新的新闻排行
    @POST("home/querynewsrankings")
    Observable<RankingDetailsBean> getRankDetails(@QueryMap HashMap<String,String> hashMap);
    //我的新闻
    @POST("news/usernewslist")
    Observable<ReleaseNewsBean> UserNewsList(@QueryMap HashMap<String,String> hashMap);
    //删除我的新闻
    @POST("news/removenews")
    Observable<SimpleBean> deleteNews(@QueryMap HashMap<String,String> hashMap);
    //我的小组
    @POST("community/mycommunity")
    Observable<MyCommnityBean> myCommunity(@QueryMap HashMap<String,String> hashMap);
    //基地页列表
    @POST("community/basearea")
    Observable<CityBean> getBaseareaList(@QueryMap HashMap<String,String> hashMap);
    //获取全部小组
    @POST("user/communityshow")
    Observable<CommunityBean> getCommunityList(@QueryMap HashMap<String,String> hashMap);
    //活跃的小组
    @POST("user/communitylist")
    Observable<FindCommunityBean> getFindCommunityList(@QueryMap HashMap<String,String> hashMap);
    //获取进群标签
    @POST("community/labellist")
    Observable<CreateGroupLabelBean> getLableList(@QueryMap HashMap<String,String> hashMap);
    //申请加入小组
    @POST("community/applyjoin")
    Observable<SimpleBean> getApplyJoin(@QueryMap HashMap<String,String> hashMap);
    //获取小组详情
    @POST("user/communitydetail")
    Observable<CommunityDetailsBean> getCommunityDetail(@QueryMap HashMap<String,String> hashMap);
    //小组置顶和开启提醒
    @POST("community/communitytotop")
    Observable<SimpleBean> communityToTop(@QueryMap HashMap<String,String> hashMap);
    //退出小组
    @POST("community/signoutcommunity")
    Observable<SimpleBean> SignOutCommunity(@QueryMap HashMap<String,String> hashMap);
    //朋友圈
    @POST("community/historydynamic")
    Observable<DynamicBean> getHistoryDynamic(@QueryMap HashMap<String,String> hashMap);
    //点赞朋友圈
    @POST("community/userappreciate")
    Observable<SimpleBean> userAppreciate(@QueryMap HashMap<String,String> hashMap);
    //取消朋友圈点赞
    @POST("community/cancelappreciate")
    Observable<SimpleBean> cancelAppreciate(@QueryMap HashMap<String,String> hashMap);
    //修改公告
    @POST("community/updatenotice")
    Observable<SimpleBean> updateNotice(@QueryMap HashMap<String,String> hashMap);
    //推荐关注
    @POST("personal/getrecommendfollow")
    Observable<MyFollowingorFansBean> getRecommendFollow(@QueryMap HashMap<String,String> hashMap);
    //关注我的
    @POST("personal/getfollowlist")
    Observable<MyFollowingorFansBean> getFollowList(@QueryMap HashMap<String,String> hashMap);
    //粉丝关注
    @POST("personal/postfollow")
    Observable<FollowBean> postFollow(@QueryMap HashMap<String,String> hashMap);
    //我的粉丝
    @POST("personal/getfanslist")
    Observable<MyFollowingorFansBean> getFansList(@QueryMap HashMap<String,String> hashMap);
    //群成员
    @POST("community/memberlist")
    Observable<MemberBean> getMemberList(@QueryMap HashMap<String,String> hashMap);
    //授权
    @POST("community/adoptuser")
    Observable<SimpleBean> adoptUser(@QueryMap HashMap<String,String> hashMap);
    //移除
    @POST("community/removemember")
    Observable<SimpleBean> removeMember(@QueryMap HashMap<String,String> hashMap);
    //个人信息
    @POST("personal/updateautograph")
    Observable<SimpleBean> updateMessage(@QueryMap Map<String, Object> params);
    //个人消息通知
    @POST("message/personalnotify")
    Observable<PersonalMessageBean> personalMessage(@QueryMap HashMap<String,String> hashMap);
    //取消关注
    @POST("personal/putcancelfollow")
    Observable<SimpleBean> putCancelFollow(@QueryMap HashMap<String,String> hashMap);
    //消除提醒
    @POST("personal/eliminateremindfans")
    Observable<SimpleBean> eliminateRemindFansFollow(@QueryMap HashMap<String,String> hashMap);
    //消除多个提醒
    @POST("message/batchremindstatus")
    Observable<SimpleBean> eliminateRemindFansFollows(@QueryMap HashMap<String,String> hashMap);
    //单个删除消息
    @POST("message/remindstatus")
    Observable<SimpleBean> remindStatusMessage(@QueryMap HashMap<String,String> hashMap);
    //删除多个提醒
    @POST("message/batchdeletenotify")
    Observable<SimpleBean> batchDeleteNotify(@QueryMap HashMap<String,String> hashMap);
    //批量删除消息
    @POST("message/batchdelete")
    Observable<SimpleBean> batchDelete(@QueryMap HashMap<String, Object> hashMap);
    //消息
    @POST("message/collectionlist")
    Observable<MyCollectionBean> myCollectionList(@QueryMap HashMap<String,String> hashMap);
    //消息取消提醒
    @POST("message/deletecollection")
    Observable<SimpleBean> deleteCollectionMessage(@QueryMap HashMap<String,String> hashMap);
    //解散小组
    @POST("community/cancelcommunity")
    Observable<SimpleBean> cancelCommunity(@QueryMap HashMap<String,String> hashMap);



    //删除表态
    @POST("news/deleteattitude")
    Observable<SimpleBean> newsdeleteattitude(@QueryMap HashMap<String,String> hashMap);

    //删除动态
    @POST("community/removedynamic")
    Observable<SimpleBean> removedynamic(@QueryMap HashMap<String,String> hashMap);
    //申请+v认证
    @POST("personal/requestplusv")
    Observable<SimpleBean> requestplusv(@QueryMap HashMap<String,String> hashMap);
    //编辑页+v认证 结果
    @POST("personal/authorplusvstatus")
    Observable<AuthorPlusvStatusBean> getAuthorplusvstatus(@QueryMap HashMap<String,String> hashMap);
    //邀请好友列表
    @POST("extension/extensionlist")
    Observable<PromotionBean> getPromotionList(@QueryMap HashMap<String,String> hashMap);
    //首页中心
    @POST("author/authorHome")
    Observable<AuthorInfoBean> getAuthorInfo(@QueryMap HashMap<String,String> hashMap);
    //提交实名认证信息
    @POST("author/postauthentication")
    Observable<VerifiedBean> getAuthentication(@QueryMap Map<String, String> params);
    //企业认证
    @POST("personal/enterpriseauthentication")
    Observable<SimpleBean> enterpriseAuthentication(@QueryMap HashMap<String,String> hashMap);
    //移除邀请记录
    @POST("extension/removeextension")
    Observable<SimpleBean> removeExtension(@QueryMap HashMap<String,String> hashMap);
    //商城
    @POST("score/scoremall")
    Observable<TokenStoreBean> getTgMall(@QueryMap HashMap<String,String> hashMap);
    //兑换记录
    @POST("score/exchangerecord")
    Observable<RedemptionRecordBean> getRedeemRecord(@QueryMap HashMap<String,String> hashMap);
    //我的钱包
    @POST("personal/mywallet")
    Observable<MyWalletBean> getMywalletData(@QueryMap HashMap<String,String> hashMap);
    //绑定支付宝用户信息
    @POST("alipay/aliUserData")
    Observable<SimpleBean> postaliUserData(@QueryMap HashMap<String,String> hashMap);
    //提现
    @POST("alipay/withdrawal")
    Observable<AliAuthBean> withdrawal(@QueryMap HashMap<String,String> hashMap);
    //去支付宝支付
    @POST("alipay/gotopay")
    Observable<AlipayBean> gotopay(@QueryMap HashMap<String,String> hashMap);
    //支付宝回调
    @POST("alipay/payback")
    Observable<PayBackBean> paybacks(@QueryMap HashMap<String,String> hashMap);
    //支付生成订单
    @POST("alipay/topay")
    Observable<AlipayBean> topay(@QueryMap HashMap<String,String> hashMap);
    //余额支付
    @POST("order/balancepay")
    Observable<SimpleBean> balancepay(@QueryMap HashMap<String,String> hashMap);
    //修改名字
    @POST("personal/updatename")
    Observable<SimpleBean> updatename(@QueryMap Map<String, String> params);
    //绑定第三方
    @POST("personal/bindingthird")
    Observable<SimpleBean> bindingthird(@QueryMap HashMap<String,String> hashMap);
    //解除绑定第三方
    @POST("personal/cancelbinding")
    Observable<SimpleBean> cancelbinding(@QueryMap HashMap<String,String> hashMap);
    //修改手机号码
    @POST("personal/updatephone")
    Observable<SimpleBean> updatePhone(@QueryMap HashMap<String,String> hashMap);
    //订单列表
    @POST("order/orderlist")
    Observable<OrderBean> getQuoteOrderList(@QueryMap HashMap<String,String> hashMap);
    //拒绝订单
    @POST("order/refuseorder")
    Observable<SimpleBean> refuse(@QueryMap HashMap<String,String> hashMap);
    //确认订单
    @POST("order/confirmorder")
    Observable<SimpleBean> confirm(@QueryMap HashMap<String,String> hashMap);
    //互动数量
    @POST("personal/getinteractioncount")
    Observable<InteractionCountBean> getinteractioncount(@QueryMap HashMap<String,String> hashMap);
    //微信回调
    @POST("wxpay/wxpaback")
    Observable<PayBackBean> wechatpayCallBack(@QueryMap HashMap<String,String> hashMap);
    //微信支付
    @POST("wxpay/towechatpay")
    Observable<WechatPayBean> getwechatpay(@QueryMap HashMap<String,String> hashMap);
    //微信支付
    @POST("wxpay/gowechatpay")
    Observable<WechatPayBean> gowechatpay(@QueryMap HashMap<String,String> hashMap);


}
