/*
 * Holds the server addresses the app calls, as public static strings built by joining a host from
 * AppConfig with a resource path. Most entries follow one of two styles: a slash-separated path
 * such as api.php/controller/action joined to AppConfig.SERVER_HOST_new, or a query string such as
 * api.php?m=...&a=... joined to AppConfig.SERVER_HOST. Every value is computed once, when the
 * class is first initialized, from the host fields as they stand at that moment. A few entries
 * break the pattern: one is a complete fixed address, one is a bare path with no host, and some
 * end in a slash that leaves a final segment open.
 */
package com.misara.kadashi.appconfig;

/**
 * No field is final or private, so any code can reassign one at run time, and every later reader
 * then sees the new address. Changing a host in AppConfig after this class is initialized leaves
 * the joined strings here untouched. No path starts with a slash, so each host must end with one
 * for the joined text to form a valid address.
 */
public class WebSite {
	/**
	 * Resolves to the same address as banklist_kabin_two. banklist_kabin_new differs only in its
	 * controller segment (creditBin rather than creditsBins), so it reaches a separate endpoint.
	 */
	public static String banklist_bin_new_get=AppConfig.SERVER_HOST_new+"api.php/creditsBins/getcreditbankname";
	public static String huoqu_mendian_static=AppConfig.SERVER_HOST_new+"api.php/user/fixqrcodes";
	public static String up_mendiansq_new=AppConfig.SERVER_HOST_new+"api.php/user/uploadshopphoto";
	public static String up_shangpingsq_new=AppConfig.SERVER_HOST_new+"api.php/Goods/save";
	public static String up_sp_renzheng_new=AppConfig.SERVER_HOST_new+"api.php/user/uploadshopphotos";
	/**
	 * Path-style SMS entry on the newer host. The SmsUrl family below uses other paths, and one of
	 * them keeps the query style.
	 */
	public static  String reguest_sms = AppConfig.SERVER_HOST_new + "api.php/user/app_sms";
    /**
     * SmsUrl and SmsUrl_daifubao carry the same query text, api.php?m=user&a=regsms, but join it
     * to different hosts. They resolve to the same address only when AppConfig.SERVER_HOST equals
     * AppConfig.SERVER_HOST_new.
     */
    public static String SmsUrl = AppConfig.SERVER_HOST + "api.php?m=user&a=regsms";
    /**
     * Unlike its neighbours on the newer host, this entry keeps the m and a query parameters
     * instead of the slash-separated path style.
     */
    public static String SmsUrl_daifubao=AppConfig.SERVER_HOST_new+ "api.php?m=user&a=regsms";
    public static String SmsUrl_daifubao_new=AppConfig.SERVER_HOST_new+ "api.php/user/C_sms";
    public static String SmsUrl_daifubao_zhaohui=AppConfig.SERVER_HOST_new+ "api.php/user/resetpwdsms";//找回密码
	public static String zhuce_xin=AppConfig.SERVER_HOST_new+"api.php/user/register";//注册
	public static String forget_ps=AppConfig.SERVER_HOST_new+"api.php/user/resetpwd";//忘记密码
	public static String login_new=AppConfig.SERVER_HOST_new+"api.php/user/logins";//登录
	/**
	 * The whole address is written into the string and is not joined to any AppConfig host, so
	 * changing either host does not move it.
	 */
	public static String login_test="http://test-server.example/api.php/jczf/jc_text";//登录

	public static String save_xinyonka_new=AppConfig.SERVER_HOST_new+"api.php/creditCardInfo/savecreditinfos";//新增新用卡
	public static String save_zd_msg_new=AppConfig.SERVER_HOST_new+"api.php/billList/addBillInfo";//新增账单信息
	public static String up_zhihang_ms_new=AppConfig.SERVER_HOST_new+"api.php/savingCardInfo/savebanksub";//上传储蓄卡
	/**
	 * Ends in a slash right after the usid segment name, so as written it carries no usid value;
	 * the text after that slash has to be added when the request is built. zhangdan_new holds
	 * identical text, and editing one field does not update the other.
	 */
	public static String tixian_new=AppConfig.SERVER_HOST_new+"api.php/yeepay/tLoginAccount/usid/";//提现login
	public static String user_static_new=AppConfig.SERVER_HOST_new+"api.php/user/userStatus";//获取登录状态
	public static String huoqu_xiaji_new= AppConfig.SERVER_HOST_new+"api.php/user/subInfo";//获取下级信息
	public static String shengji_zidong_new= AppConfig.SERVER_HOST_new+"api.php/user/recommen";//自动升级
	public static String shengji_xuyao_new= AppConfig.SERVER_HOST_new+"api.php/user/check_upgrade";//是否需要升级
	public static String panduan_xinyonka_new= AppConfig.SERVER_HOST_new+"api.php/creditCardInfo/isbangcredit";//判断用否新用卡
	public static String panduan_zhangdan_new= AppConfig.SERVER_HOST_new+"api.php/billList/register";//判断用否有账单
	public static String huoqu_dengjixin_new= AppConfig.SERVER_HOST_new+"api.php/user/gradeList";//获取登记的信息
	public static String huoqu_myshanghu_new= AppConfig.SERVER_HOST_new+"api.php/user/gradeListnew";//获取所有用户的信息
	public static String qianbao_message_new= AppConfig.SERVER_HOST_new+"api.php/trade/wallet";//我的钱包信息
	/**
	 * Same address as tixian_del_tm further down. The two are separate fields, so a change to one
	 * leaves the other pointing at the old endpoint.
	 */
	public static String qianbao_yue_x= AppConfig.SERVER_HOST_new+"api.php/trade/wallet_total";//我的钱包提现总额
	public static String qianbao_fr_x= AppConfig.SERVER_HOST_new+"api.php/trade/splitter_total";//我的钱包分润总金额
	public static String qianbao_fr_x_t= AppConfig.SERVER_HOST_new+"api.php/trade/splitterTotalFilter";//我的钱包今天分润总金额
	public static String qianbao_sk_x= AppConfig.SERVER_HOST_new+"api.php/trade/collection_total";//我的钱包收款总金额
	public static String qianbao_message_two_new= AppConfig.SERVER_HOST_new+"api.php/trade/spli_count";//我的钱包信息
	public static String qianbao_message_pic_new= AppConfig.SERVER_HOST_new+"api.php/notecase/index";//我的钱包图片信息
	public static String zhifu_order_type_new= AppConfig.SERVER_HOST_new+"api.php/order/getPayType";//通道选择模块
	public static String zhifu_erweima_type_new= AppConfig.SERVER_HOST_new+"api.php/appbg/getBgInfo";//二维码类型
	public static String zhifu_erweima_zhuce_new= AppConfig.SERVER_HOST_new+"api.php/appsbg/index";//二维码注册图片
	public static String zhifu_erweima_get_new= AppConfig.SERVER_HOST_new+"api.php/appbg/getBgimg";//二维码type图片
	public static String zhifu_erweima_get_zhuce_new= AppConfig.SERVER_HOST_new+"api.php/appsbg/shareLink";//注册扫码分享二维码
	public static String up_zhaopian_add= AppConfig.SERVER_HOST_new+"api.php/user/UploadPhoto";//上传相片
	public static String tixian_jiekou_new= AppConfig.SERVER_HOST_new+"api.php/trade/cash";//提现
	public static String tixian_feiyon_new= AppConfig.SERVER_HOST_new+"api.php/trade/getfee";//提现费用
	public static String tuison_new= AppConfig.SERVER_HOST_new+"api.php/msg/pushForce";//app推送
	public static String fenrun_detel_new= AppConfig.SERVER_HOST_new+"api.php/trade/splitter";//获取chekbox里面的信息
	public static String getcity_new= AppConfig.SERVER_HOST_new+"api.php/order/getArea";//获取地区信息
	public static String getzhihang_new= AppConfig.SERVER_HOST_new+"api.php/qfpay/getSubBank";//获取支行信息
	/**
	 * Holds only a relative path with no host, unlike every other entry here. A host must be put
	 * in front of it before it can be requested.
	 */
	public static String feizhi_web="api.php/user/isRunnings/123";
	/**
	 * Reaches the orderFtf add action through the path style on the newer host. FtfOrderUrl
	 * reaches an orderFtf add action through the query style on AppConfig.SERVER_HOST.
	 */
	public static String  zhifu_dindan_new=AppConfig.SERVER_HOST_new+"api.php/orderFtf/add";     //提交支付订单
	public static String zhifu_yibao_new=AppConfig.SERVER_HOST_new+"api.php/order/qrcode";//微信和支付宝支付选择易宝
	public static String shangchenglist_new=AppConfig.SERVER_HOST_new+"api.php/Goods/lists";//商品列表
	public static String zhifu_yibao_new_up=AppConfig.SERVER_HOST_new+"api.php/order/qrcode_pay";
	public static String shanchu_sp_new_up=AppConfig.SERVER_HOST_new+"api.php/Goods/remove";//删除商品
	public static String zhifu_yibao_new_kuaijie=AppConfig.SERVER_HOST_new+"api.php/order/ybqrcode";//易宝快捷选择
	public static String get_xinwenyuan=AppConfig.SERVER_HOST_new+"api.php/plateManage/isExistArticle";//判断是否有新文媛
	public static String zhanghuyue_kuaijie_new=AppConfig.SERVER_HOST_new+"api.php/orderFtf/yborderlist";//易宝提现的信息
	public static String tixian_kuaijie_new=AppConfig.SERVER_HOST_new+"api.php/trade/ybcash";//快捷提现
	public static String zhifu_qianfang_new=AppConfig.SERVER_HOST_new+"api.php/qfpay/qrcode";
	public static String shengji_tishi_new=AppConfig.SERVER_HOST_new+"api.php/version/upgrade";//升级提示
	public static String shengji_user_new=AppConfig.SERVER_HOST_new+"api.php/user/upgradeNew";//升级申请
	public static String changpin_jiesao_new=AppConfig.SERVER_HOST_new+"api.php/user/statement";//产品介绍
	/**
	 * Same address as shiyon_xieyi_new: both resolve to api.php/msg/agreement on the newer host.
	 */
	public static String zhuce_xieyi_new=AppConfig.SERVER_HOST_new+"api.php/msg/agreement";//注册协议
	/**
	 * Identical text to tixian_new, including the open usid segment at the end.
	 */
	public static String zhangdan_new=AppConfig.SERVER_HOST_new+ "api.php/yeepay/tLoginAccount/usid/";

	public static String up_zhaopian_new=AppConfig.SERVER_HOST_new+ "api.php/file/upload";//上传文件
	public static String up_renzheng_new=AppConfig.SERVER_HOST_new+ "api.php/user/profiles";//注册信息
	public static String up_renzheng_new_modify=AppConfig.SERVER_HOST_new+ "api.php/user/modifyPhoto";//注册信息 修改
	public static String banklist_new=AppConfig.SERVER_HOST_new+ "api.php/order/getBank";//银行卡信息
	public static String banklist_kabin_new=AppConfig.SERVER_HOST_new+ "api.php/creditBin/getcreditbankname";//信息卡bin
	public static String banklist_kabin_two=AppConfig.SERVER_HOST_new+ "api.php/creditsBins/getcreditbankname";//信息卡bin
	public static String get_shengfen_list_new=AppConfig.SERVER_HOST_new+ "api.php/ysBank/getProvice";//省份列表
	public static String get_shiqu_list_new=AppConfig.SERVER_HOST_new+ "api.php/ysBank/getCity";//城市列表
	public static String get_bank_list_xin_new=AppConfig.SERVER_HOST_new+ "api.php/ysBank/getBank";//银行信息
	public static String get_bank_list_two=AppConfig.SERVER_HOST_new+ "api.php/billList/getbanklist";//银行信息
	public static String get_zhihang_list_xin_new=AppConfig.SERVER_HOST_new+ "api.php/ysBank/getZBank";//支行信息
	public static String my_shangpu_message_new=AppConfig.SERVER_HOST_new+ "api.php/user/getSubInfoTotal";//用户统计信息
	public static String my_shangpu_xiaji_new=AppConfig.SERVER_HOST_new+ "api.php/user/getSubInfo";//用户下级登记信息
	public static String shoukuandel_new=AppConfig.SERVER_HOST_new+ "api.php/trade/collectLister";//获取收款信息
	public static String shoukuandel_new_guding=AppConfig.SERVER_HOST_new+ "api.php/trade/collectLists";//获取收款信息
	public static String fenrundel_new=AppConfig.SERVER_HOST_new+"api.php/trade/splitterList";//获取分润信息
	public static String zd_new=AppConfig.SERVER_HOST_new+"api.php/billList/getBillList";//获取账单列表
	public static String zd_del_new=AppConfig.SERVER_HOST_new+"api.php/billList/del";//删除账单
	public static String zdanpai_new=AppConfig.SERVER_HOST_new+"api.php/billList/getBillDetail";//获取账单信息
	public static String zdanpai_change_new=AppConfig.SERVER_HOST_new+"api.php/billList/plan";//改变排期
	public static String zdanpai_huankan=AppConfig.SERVER_HOST_new+ "api.php/order/paybill";//支付信息
	public static String zhifutongdao_new=AppConfig.SERVER_HOST_new+ "api.php/order/getPayList";//支付通道信息
	public static String my_feilv_new=AppConfig.SERVER_HOST_new+ "api.php/user/myGrade";//我的费率
	public static String get_user_getinfo=AppConfig.SERVER_HOST_new+ "api.php/user/user_check_status";//获取用户信息
	public static String DEL_CREDIT=AppConfig.SERVER_HOST_new+ "api.php/creditCardInfo/delCredit";//删除新用卡信息
	public static String xinyonka_list_new=AppConfig.SERVER_HOST_new+ "api.php/creditCardInfo/getcreditlist";//新用卡信息
	/**
	 * Same address as xinwenyuanlist_lei_to_new_x. xinwenyuanlist_lei_to_new uses the
	 * posts/getLists path instead.
	 */
	public static String xinwenyuanlist_new=AppConfig.SERVER_HOST_new+ "api.php/postInfo/PostsList";//新文圆信息
	public static String xinwenyuanlist_lei_new=AppConfig.SERVER_HOST_new+ "api.php/plateManage/getPlate";//新文圆信息 列表
	public static String xinwenyuanlist_lei_to_new=AppConfig.SERVER_HOST_new+ "api.php/posts/getLists";//新文圆信息 列表 对应点击 几（原来的）
	public static String xinwenyuanlist_lei_to_new_x=AppConfig.SERVER_HOST_new+ "api.php/postInfo/PostsList";//新文圆信息 列表 对应点击 几
	public static String tixian_del_new=AppConfig.SERVER_HOST_new+ "api.php/trade/cashList";//提现记录
	public static String tixian_del_tm=AppConfig.SERVER_HOST_new+ "api.php/trade/wallet_total";//提现记录  退換模式
	public static String my_shangpu_weirenzheng_xiaji_new=AppConfig.SERVER_HOST_new+ "api.php/user/getNoProfile";//未认证下级
	public static String zhangdan_weixin_new=AppConfig.SERVER_HOST_new+ "api.php/orderFtf/lists";
	/**
	 * Points at an Upload/qr/ directory rather than at api.php. The trailing slash means a file
	 * name added after it completes the address.
	 */
	public static String fengxiang_tu_new=AppConfig.SERVER_HOST_new+ "Upload/qr/";
	/**
	 * Ends after the mobile segment name and a slash, so the mobile value has to be added when the
	 * request is built.
	 */
	public static String fengxiang_url_new=AppConfig.SERVER_HOST_new+ "api.php/user/sharePic/mobile/";
	public static String get_message_new=AppConfig.SERVER_HOST_new+ "api.php/msg/pushList";//通知 中心 信息部分
	public static String yijian_fankui_new=AppConfig.SERVER_HOST_new+ "api.php/msg/opinionAdd";//意见反馈
	public static String shiyon_help_new=AppConfig.SERVER_HOST_new+ "api.php/msg/help";//通知 中心 帮组
	public static String shiyon_xieyi_new=AppConfig.SERVER_HOST_new+ "api.php/msg/agreement";//通知 中心 协议
	public static String materiel_list =AppConfig.SERVER_HOST_new+ "api.php/materiel/index";//资料下载列表
	public static String materiel_increase_download =AppConfig.SERVER_HOST_new+ "api.php/materiel/increase_download";//增加下载次数
	/**
	 * From here to the end, most entries join AppConfig.SERVER_HOST with the query style.
	 * gettoken_Url, AD_URL and the user-auth entries at the end use the newer host and the path
	 * style instead.
	 */
	public static String Register = AppConfig.SERVER_HOST + "api.php?m=user&a=register";//注册

    /**
     * Calls index.php rather than api.php and already carries its own query parameters, including
     * token and cid. Any further parameter has to be added with an ampersand, not a question mark.
     * LoginUrl, RESET_PASSWORD_new and RESET_PASSWORD_zhaohui take the same form.
     */
    public static String Register_new = AppConfig.SERVER_HOST + "index.php?&g=Wap&m=StoreApi&a=registerHandle&token=YOUR_STORE_TOKEN&cid=3";//注册new
   
    /**
     * LoginUrl_old and LoginUrl share AppConfig.SERVER_HOST but call different scripts: api.php
     * with m and a, and index.php with fixed parameters.
     */
    public static String LoginUrl_old =AppConfig.SERVER_HOST+"api.php?m=user&a=login";//登录
    public static String LoginUrl =AppConfig.SERVER_HOST+"index.php?&g=Wap&m=StoreApi&a=loginHandle&token=YOUR_STORE_TOKEN&cid=3";//登录new
    public static String Xwjr=AppConfig.SERVER_HOST+"api.php?m=xwjr&a=classList";
    public static String Xwjrdel=AppConfig.SERVER_HOST+"api.php?m=xwjr&a=add";
    public static String AccountUrl=AppConfig.SERVER_HOST + "api.php?m=user&a=account";
    public static String RelationUrl=AppConfig.SERVER_HOST + "api.php?m=user&a=relation";
    /**
     * Same address as LEVEL_FREE further down.
     */
    public static String LevelFeeUrl=AppConfig.SERVER_HOST + "api.php?m=levelFee&a=lists";
    public static String SearchLevelFeeUrl=AppConfig.SERVER_HOST + "api.php?m=levelFee&a=rate";
    /**
     * Uses the newer host and the path style, although it sits among query-style entries on
     * AppConfig.SERVER_HOST.
     */
    public static String gettoken_Url=AppConfig.SERVER_HOST_new + "api.php/base/accessAuth";
    public static String User_UpdateUrl=AppConfig.SERVER_HOST + "api.php?m=user&a=upgrade";
    public static String Add_StoreUrl=AppConfig.SERVER_HOST + "api.php?m=shop&a=add";
    public static String Add_GoodsUrl=AppConfig.SERVER_HOST + "api.php?m=goods&a=add";
    public static String Get_GoodsListUrl=AppConfig.SERVER_HOST + "api.php?m=goods&a=lists";
    /**
     * Same address as PHURCHANSE_GOODS, so both names lead to the orderShop add action.
     */
    public static String ShopOrderUrl=AppConfig.SERVER_HOST + "api.php?m=orderShop&a=add";
    public static String OrderListUrl=AppConfig.SERVER_HOST + "api.php?m=orderShop&a=lists";
    public static String OrderQueren=AppConfig.SERVER_HOST + "api.php?m=orderShop&a=confirmOrder";
    public static String OrderFtfListUrl=AppConfig.SERVER_HOST + "api.php?m=orderFtf&a=lists";
    public static String FtfOrderUrl=AppConfig.SERVER_HOST + "api.php?m=orderFtf&a=add";
    public static String SearchOrderUrl=AppConfig.SERVER_HOST + "api.php?m=order&a=search";
    public static String ShopOrderDetailUrl=AppConfig.SERVER_HOST + "api.php?m=orderShop&a=info";
    public static String FtfOrderdetailUrl=AppConfig.SERVER_HOST + "api.php?m=orderFtf&a=info";
    public static String IncomeUrl=AppConfig.SERVER_HOST + "api.php?m=account&a=income";
    public static String CashListUrl=AppConfig.SERVER_HOST + "api.php?m=account&a=cashlist";
    public static String getCashUrl=AppConfig.SERVER_HOST + "api.php?m=account&a=cash";
    public static String PayKongUrl=AppConfig.SERVER_HOST + "api.php?m=yeepay&a=air";
    public static String PayFtfUrl=AppConfig.SERVER_HOST + "api.php?m=yeepay&a=ftf";
    public static String PayUrl=AppConfig.SERVER_HOST + "api.php?m=paySetting&a=pay";
    public static String CashUrl=AppConfig.SERVER_HOST + "api.php?m=paySetting&a=cash";
    public static String UploadFileUrl=AppConfig.SERVER_HOST+"api.php?m=file&a=upload";
    public static String UpdateUrl=AppConfig.SERVER_HOST+"api.php?m=version&a=upgrade";
    public static String LOWER_MERCHANT=AppConfig.SERVER_HOST + "api.php?m=user&a=childLevels";
    public static String LOWER_MERCHANT_ACCOUNT=AppConfig.SERVER_HOST + "api.php?m=user&a=childAccount";
    public static String IMPROVE_INFORMATION=AppConfig.SERVER_HOST + "api.php?m=user&a=profile";
    public static String GET_SHOP_INFORMATION=AppConfig.SERVER_HOST + "api.php?m=shop&a=info";
    public static String GET_NEW =AppConfig.SERVER_HOST + "api.php?m=cashType&&a=getCashType";
    public static String PHURCHANSE_GOODS=AppConfig.SERVER_HOST + "api.php?m=orderShop&a=add";
    public static String LEVEL_FREE =AppConfig.SERVER_HOST + "api.php?m=levelFee&a=lists";
    /**
     * Same address as DELETE_PROVIDER_URL, so both names lead to the goods delete action.
     */
    public static String DELETE_GOOD =AppConfig.SERVER_HOST + "api.php?m=goods&a=delete";
    public static String EDIT_GOOD =AppConfig.SERVER_HOST + "api.php?m=goods&a=edit";
    public static String PUSH_MESSAGE =AppConfig.SERVER_HOST + "api.php?m=msg&a=pushList";
    public static String FEEDBACK =AppConfig.SERVER_HOST + "api.php?m=msg&a=opinionAdd";
    public static String EDIT_SHOP =AppConfig.SERVER_HOST + "api.php?m=shop&a=update";
    public static String GET_CONTENT =AppConfig.SERVER_HOST + "api.php?m=setting&a=getContent";
    public static String GET_CASH =AppConfig.SERVER_HOST + "api.php?m=account&a=splitCash";
    public static String GET_COMM =AppConfig.SERVER_HOST + "api.php?m=account&a=commissionCash";
    /**
     * Path-style entry on the newer host whose path ends at the controller segment, with no action
     * segment after it.
     */
    public static String AD_URL =AppConfig.SERVER_HOST_new + "api.php/lbtimage";
    public static String BANK_UR =AppConfig.SERVER_HOST + "api.php?m=setting&a=bankList";
    public static String PROVIDER =AppConfig.SERVER_HOST + "api.php?m=goods&a=provider";
    public static String CATEGORY_URL =AppConfig.SERVER_HOST + "api.php?m=goods&a=category";
    public static String ADD_PROVIDER_URL =AppConfig.SERVER_HOST + "api.php?m=goods&a=add_from_provider";
    public static String DELETE_PROVIDER_URL =AppConfig.SERVER_HOST + "api.php?m=goods&a=delete";
    public static String RESET_PASSWORD_MESSAGE =AppConfig.SERVER_HOST + "api.php?m=user&a=resetpwdsms";
    /**
     * Shares the index.php form with Register_new and LoginUrl. RESET_PASSWORD_MESSAGE and
     * RESET_PASSWORD reach api.php on the same host instead.
     */
    public static String RESET_PASSWORD_new =AppConfig.SERVER_HOST + "index.php?&g=Wap&m=StoreApi&a=getsmscode&token=YOUR_STORE_TOKEN&cid=3";
    public static String RESET_PASSWORD =AppConfig.SERVER_HOST + "api.php?m=user&a=resetpwd";
    public static String RESET_PASSWORD_zhaohui =AppConfig.SERVER_HOST + "index.php?&g=Wap&m=StoreApi&a=findPassHandle&token=YOUR_STORE_TOKEN&cid=3";
    public static String PROVIDER_SHOP =AppConfig.SERVER_HOST + "api.php?m=fav&a=listProvider";
    public static String ADD_PROVIDER_SHOP =AppConfig.SERVER_HOST + "api.php?m=fav&a=addProvider";
    public static String DELETE_PROVIDER_SHOP =AppConfig.SERVER_HOST + "api.php?m=fav&a=delProvider";
    public static String PROVIDER_INFO =AppConfig.SERVER_HOST + "api.php?m=shop&a=infoProvider";
    public static String EXPRESS_LIST =AppConfig.SERVER_HOST + "api.php?m=express&a=lists";
    public static String EXPRESS_INFO =AppConfig.SERVER_HOST + "api.php?m=express&a=info";
    public static String TFT_URL =AppConfig.SERVER_HOST + "api.php?m=tftpay&a=spot";
    public static String TFTMDM_URL =AppConfig.SERVER_HOST + "api.php?m=tftpay&a=ftf";
    public static String UPGRADE_DEPOSIT_URL =AppConfig.SERVER_HOST + "api.php?m=user&a=upgrade_deposit";
    public static String SEND_URL =AppConfig.SERVER_HOST + "api.php?m=orderShop&a=send";
    public static String LOW_USER =AppConfig.SERVER_HOST + "api.php?m=user&a=own";
    //用户认证
    public static String ID_CARD_CHECK =AppConfig.SERVER_HOST_new + "api.php/userAuth/idCard";
    public static String BANK_CARD_CHECK =AppConfig.SERVER_HOST_new + "api.php/userAuth/debitCard";
    /**
     * Like the other user-auth entries just above it, joins AppConfig.SERVER_HOST_new with a
     * userAuth path. This differs from the query-style entries before them.
     */
    public static String FACE_CHECK =AppConfig.SERVER_HOST_new + "api.php/userAuth/faceCommit";
}
