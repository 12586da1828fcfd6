/*
 * Drives a payment from the merchant's parameter map to a single result callback. The constructor
 * validates and parses the parameters, configures the server and SDK, then asks the requester for
 * order details. That reply either submits the payment directly or opens a PIN, password or SMS
 * dialog, whose input comes back through submitPin. A pending order starts OrderQueryTimer, which
 * repeatedly calls resendSms until the server ends the query or the wait runs out. orderInfo,
 * encryptedLocation, timeUp and resultSent are shared across these callbacks. reportPinError is
 * the exit that notifies the merchant and tears down dialogs, the timer, the location handler and
 * shared state.
 */
package com.brinetec.android.plugin.payin;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brinetec.android.plugin.BrinetecPluginPayCallBack;
import com.brinetec.android.plugin.PluginContext;
import com.brinetec.android.plugin.crypto.Base64Encoder;
import com.brinetec.android.plugin.crypto.CryptoUtils2;
import com.brinetec.android.plugin.device.DeviceUtils;
import com.brinetec.android.plugin.device.LocationHelper;
import com.brinetec.android.plugin.device.Logger;
import com.brinetec.android.plugin.device.ResourceUtil;
import com.brinetec.android.plugin.device.StringUtils;
import com.brinetec.android.plugin.payin.PayinContract.PayinOperations;
import com.brinetec.android.plugin.payin.PayinContract.PayinRequester;
import com.brinetec.android.plugin.payin.PayinContract.PayinView;
import com.brinetec.android.plugin.pub.AppConfig2;
import com.brinetec.android.plugin.pub.ErrorCodes;
import com.brinetec.android.plugin.pub.PayConstants;
import com.brinetec.android.plugin.view.LoadingDialogManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PayinController (MVP Presenter)
 * 协调 PayinView 与 PayinRequester 之间的数据流与交互
 */
public class PayinController implements PayinOperations {

    private PayinView view;
    private PayinRequester service;
    private BrinetecPluginPayCallBack callback;

    /**
     * Set from the order-detail reply in queryPayInfo and passed unchanged to every submitPayment
     * call, so submitPin relies on that reply having arrived.
     */
    private Map<String, String> orderInfo;
    private String environment;
    private String devIp;
    private String devPort;
    /**
     * Base64 of the encrypted "lat,lng" text written by LocationHandler; stays null until a usable
     * fix arrives, and is sent as is with payments and status requests.
     */
    private String encryptedLocation;
    private String payReq;
    private String merchOrderId;
    /**
     * Counts consecutive silent failures of the order-detail request; reset to zero once the retry
     * limit is hit.
     */
    private int queryFailCount = 0;
    private Handler locationHandler;
    private OrderQueryTimer queryTimer;
    /**
     * Set by the timer's onFinish so the next status reply for a pending order ends the flow even
     * if the server says querying should continue.
     */
    private boolean timeUp = false;
    /**
     * Guards the status-reply path so overlapping replies from polling report the outcome only
     * once.
     */
    private boolean resultSent = false;

    public PayinController(PayinView view, PayinRequester service,
                            Map<String, Object> params, BrinetecPluginPayCallBack callback) {
        this.view = view;
        this.service = service;
        this.callback = callback;
        Logger.setEnabled(true);
        // The order-detail request is only sent when validation, parsing and SDK setup all
        // succeed; otherwise the error has already been reported or toasted and the controller
        // stays idle.
        if (startPayment(params)) {
            queryPayInfo(payReq, merchOrderId);
        }
    }

    private void queryPayInfo(String payReq, String merchOrderId) {
        service.submitRequest(payReq, merchOrderId, new PayinRequester.RequestCallback() {
            @Override
            public void onRequestSucceeded(Map<String, String> result) {
                view.dismissDialog(-android.R.attr.minLines);
                orderInfo = result;
                requestLocation();
                String clientVersion = result.get("ClientVersion");
                // For this ClientVersion no dialog is shown: the payment is submitted right away
                // with the reply's OrderId in the pin argument, no payee phone and an empty SMS
                // value.
                if ("2.0.1".equals(clientVersion)) {
                    submitPin(result.get("OrderId"), null, "");
                } else if ("2".equals(result.get("KeyPayFlag"))) {
                    view.showPasswordDialog(result);
                } else if ("01".equals(result.get("AccType"))) {
                    view.showPinDialog(result);
                } else if ("02".equals(result.get("AccType"))) {
                    view.showSmsDialog(result);
                }
            }

            @Override
            public void onRequestFailed(String errCode, String errDesc, Exception exception) {
                // Only a bare "-1" failure with no description or exception is retried. Trace: the
                // first failure moves the count from 0 to 1 and retries, the second from 1 to 2
                // and retries, the third finds 2 and reports PEK0008, so at most three attempts
                // are made.
                if ("-1".equals(errCode) && errDesc == null && exception == null) {
                    if (queryFailCount++ >= 2) {
                        view.dismissDialog(-android.R.attr.minLines);
                        queryFailCount = 0;
                        reportPinError(null, ErrorCodes.PEK0008.getCode(), ErrorCodes.PEK0008.getDesc(), null);
                    } else {
                        queryPayInfo(payReq, merchOrderId);
                    }
                } else {
                    view.dismissDialog(-android.R.attr.minLines);
                    reportPinError(null, errCode, errDesc, exception);
                }
            }
        });
    }

    @Override
    public void submitPin(String pin, String payeePhone, String ssmValue) {
        view.showTip("brinetec_tip_payloading");
        view.setButtonsEnabled(false);
        service.submitPayment(orderInfo, encryptedLocation, pin, payeePhone, ssmValue, new PayinRequester.RequestCallback() {
            @Override
            public void onRequestSucceeded(Map<String, String> result) {
                view.dismissDialog(-android.R.attr.minLines);
                String clientVersion = result.get("ClientVersion");
                // Same ClientVersion check as in queryPayInfo: the reply's result is reported
                // directly without looking at the order status.
                if ("2.0.1".equals(clientVersion)) {
                    reportPinError(result.get("result"), null, null, null);
                } else if ("1".equals(result.get("OrderType")) && "06".equals(result.get("Status"))) {
                    int waitSeconds;
                    int intervalSeconds;
                    try {
                        waitSeconds = Integer.parseInt(result.get("WaitTime"));
                        intervalSeconds = Integer.parseInt(result.get("QueryTime"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        intervalSeconds = 2;
                        waitSeconds = 10;
                    }
                    // The wait is passed in seconds and turned into milliseconds by the timer; the
                    // one-second tick makes the countdown text update every second.
                    queryTimer = new OrderQueryTimer(waitSeconds, 1000L, intervalSeconds);
                    queryTimer.start();
                } else if ("1".equals(result.get("RePay"))) {
                    view.showRetryDialog(1, result.get("respDesc"));
                } else {
                    reportPinError(result.get("result"), null, null, null);
                }
            }

            @Override
            public void onRequestFailed(String errCode, String errDesc, Exception exception) {
                view.dismissDialog(-android.R.attr.minLines);
                reportPinError(null, errCode, errDesc, exception);
            }
        });
    }

    @Override
    public void resendSms() {
        // Re-sends the original request plus the current location; the timer's ticks and its final
        // onFinish both call this to poll the order status.
        service.submitRequestWithData(payReq, merchOrderId, encryptedLocation,
                new PayinRequester.RequestCallback() {
            @Override
            public void onRequestSucceeded(Map<String, String> result) {
                view.dismissDialog(-android.R.attr.minLines);
                String queryEndFlag = result.get("QueryEndFlag");
                if ("1".equals(result.get("OrderType"))) {
                    // For a pending order the flow ends when QueryEndFlag is anything but "0", or
                    // when the wait has expired; a "0" before time-up just waits for the next
                    // poll.
                    if (!"0".equals(queryEndFlag) || timeUp) {
                        if (!resultSent) {
                            resultSent = true;
                            // Cancelling here stops further polls once the outcome is known;
                            // reportPinError cancels it again harmlessly.
                            if (queryTimer != null) {
                                queryTimer.cancel();
                            }
                            reportPinError(result.get("result"), null, null, null);
                        }
                    }
                } else {
                    // An empty NotifyString reports PEK0014 and skips the Action branches.
                    if (StringUtils.isEmpty(result.get("NotifyString"))) {
                        reportPinError(null, ErrorCodes.PEK0014.getCode(), ErrorCodes.PEK0014.getDesc(), null);
                        return;
                    }
                    String action = result.get("Action");
                    // Action "1" offers a retry, "2" shows the order query dialog, "3" reports the
                    // NotifyString as the result and "4" reports PEK0017; any other Action leaves
                    // the current screen as is.
                    if ("1".equals(action)) {
                        view.showRetryDialog(0, result.get("ActionTip"));
                    } else if ("2".equals(action)) {
                        view.showOrderQueryDialog(result);
                    } else if ("3".equals(action)) {
                        reportPinError(result.get("NotifyString"), null, null, null);
                    } else if ("4".equals(action)) {
                        reportPinError(null, ErrorCodes.PEK0017.getCode(), ErrorCodes.PEK0017.getDesc(), null);
                    }
                }
            }

            @Override
            public void onRequestFailed(String errCode, String errDesc, Exception exception) {
                view.dismissDialog(-android.R.attr.minLines);
                reportPinError(null, errCode, errDesc, exception);
            }
        });
    }

    @Override
    public void queryStatus(PayinRequester.RequestCallback callback) {
        // Delegates straight to the requester; the caller's callback receives the reply, not this
        // controller.
        service.queryOrder(callback);
    }

    /** 启动支付流程：验证参数→解析→配置服务器环境→初始化SDK */
    private boolean startPayment(Map<String, Object> params) {
        boolean started = false;
        // Without a callback there is nowhere to report to, so the PEK0021 message is only
        // toasted.
        if (callback == null) {
            Toast.makeText(PluginContext.getContext(), ErrorCodes.PEK0021.getDesc(), Toast.LENGTH_SHORT).show();
        } else if (validateParams(params)) {
            parseParams(params);
            // parseParams reports its own errors but returns no status, so an empty order id is
            // checked here to stop before server configuration.
            if (StringUtils.isEmpty(merchOrderId)) {
                return false;
            }
            applyServerConfig();
            started = initSdkEnvironment();
        }
        return started;
    }

    /** 校验传入参数 */
    private boolean validateParams(Map<String, Object> params) {
        boolean valid = false;
        // Checks run in a fixed order and stop at the first problem: empty map PEK0022, package
        // name PEK0023, upPay.Req PEK0024, Environment PEK0025, then a bad Environment format
        // PEK0026.
        if (StringUtils.isEmptyMap(params)) {
            reportPinError(null, ErrorCodes.PEK0022.getCode(), ErrorCodes.PEK0022.getDesc(), null);
        } else if (params.containsKey("thePackageName")
                && params.get("thePackageName") != null) {
            if (params.containsKey("upPay.Req")
                    && params.get("upPay.Req") != null) {
                if (params.containsKey("Environment")
                        && params.get("Environment") != null) {
                    String env = (String) params.get("Environment");
                    // Accepts exactly two characters, "00" to "03"; values such as "1" or "04"
                    // fail here.
                    if (env.matches("0[0123]")) {
                        valid = true;
                    } else {
                        reportPinError(null, ErrorCodes.PEK0026.getCode(), ErrorCodes.PEK0026.getDesc(), null);
                    }
                } else {
                    reportPinError(null, ErrorCodes.PEK0025.getCode(), ErrorCodes.PEK0025.getDesc(), null);
                }
            } else {
                reportPinError(null, ErrorCodes.PEK0024.getCode(), ErrorCodes.PEK0024.getDesc(), null);
            }
        } else {
            reportPinError(null, ErrorCodes.PEK0023.getCode(), ErrorCodes.PEK0023.getDesc(), null);
        }
        return valid;
    }

    /** 提取请求参数到本地字段 */
    private void parseParams(Map<String, Object> params) {
        String packageName = (String) params.get("thePackageName");
        payReq = (String) params.get("upPay.Req");
        environment = (String) params.get("Environment");
        AppConfig2.setPackageName(packageName);
        // The loading tip is shown before the order id is checked, so a parse error is reported
        // while it is up; reportPinError dismisses dialogs.
        view.showTip("brinetec_tip_loading");

        // Environment "02" needs both dev_ip and dev_port keys; if either is absent the
        // environment becomes "00" and the dev address stays null.
        if ("02".equals(environment)) {
            if (params.containsKey("dev_ip") && params.containsKey("dev_port")) {
                devIp = (String) params.get("dev_ip");
                devPort = (String) params.get("dev_port");
            } else {
                environment = "00";
            }
        }

        // A payReq that is not valid JSON, or has no MerchOrderId, reports PEK0027; an empty id
        // reports PEK0028. Parsing itself still returns normally either way.
        try {
            merchOrderId = extractMerchOrderId(payReq);
        } catch (Exception e) {
            reportPinError(null, ErrorCodes.PEK0027.getCode(), ErrorCodes.PEK0027.getDesc(), null);
            return;
        }
        if (StringUtils.isEmpty(merchOrderId)) {
            reportPinError(null, ErrorCodes.PEK0028.getCode(), ErrorCodes.PEK0028.getDesc(), null);
        }
    }

    /** 从支付请求信息中提取商户订单号 */
    private String extractMerchOrderId(String payReq) throws JSONException {
        return new JSONObject(payReq).getString("MerchOrderId");
    }

    /** 根据 environment 字符串设置服务器地址等配置 */
    private void applyServerConfig() {
        // Must run after parseParams, since it reads the possibly downgraded environment and the
        // dev address set there.
        PayConstants.configureServer(environment, devIp, devPort);
    }

    /** 初始化 SDK 环境 */
    private boolean initSdkEnvironment() {
        boolean initialized;
        try {
            // The four init calls run in this order; the first exception skips the rest and is
            // reported as PEK0009 without passing on the exception itself.
            PayConstants.initDefaults();
            PayConstants.initConfig(PluginContext.getContext());
            PayConstants.initResources(PluginContext.getContext());
            PayConstants.initDevice(PluginContext.getContext());
            initialized = true;
        } catch (Exception e) {
            reportPinError(null, ErrorCodes.PEK0009.getCode(), ErrorCodes.PEK0009.getDesc(), null);
            initialized = false;
        }
        return initialized;
    }

    @Override
    public void cancelOrder() {
        service.cancelPayment();
    }

    /** 请求设备地理位置信息（结果加密后随请求上送服务器） */
    private void requestLocation() {
        // Without coarse location permission no lookup runs and encryptedLocation stays null.
        if (DeviceUtils.hasPermission(PluginContext.getContext(), "android.permission.ACCESS_COARSE_LOCATION")) {
            // The handler is created on the calling thread, so fix messages are handled on that
            // thread's Looper while locating runs on a new background thread. Keeping it in the
            // field lets reportPinError drop its pending messages.
            LocationHelper locationHelper = new LocationHelper(PluginContext.getContext(), locationHandler = new LocationHandler());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    locationHelper.startLocating();
                }
            }).start();
        } else {
            Logger.debug("Location permission is denied");
        }
    }

    /**
     * 上报支付结果：回调商户、关闭界面、清理资源
     * 当 errCode 与 errDesc 均不为空时回调错误信息，否则回调 result
     */
    @Override
    public void reportPinError(String result, String errCode, String errDesc, Exception exception) {
        // Runs on every exit, error or success: the requester's payment is cancelled and dialogs
        // are closed before the merchant is called back.
        cancelOrder();
        view.dismissDialogs();
        if (!StringUtils.isEmpty(errCode) && !StringUtils.isEmpty(errDesc)) {
            // W101 is the only error passed back with a JSON body built from the description and
            // code, and it is not written to the error log; other errors are logged and passed
            // with a null result.
            if (ErrorCodes.W101.getCode().equals(errCode)) {
                callback.callBack("{\"respDesc\":\"" + errDesc + "\",\"respCode\":\"" + errCode + "\"}", errCode, errDesc);
            } else {
                DeviceUtils.saveErrorLog(errCode, errDesc, exception);
                callback.callBack(null, errCode, errDesc);
            }
        } else if (!StringUtils.isEmpty(result)) {
            callback.callBack(result, null, null);
        }
        AppConfig2.clear();
        PayinManager.resetInstance();
        LoadingDialogManager.release();
        if (locationHandler != null) {
            locationHandler.removeCallbacksAndMessages(null);
        }
        if (queryTimer != null) {
            queryTimer.cancel();
        }
    }

    /** 定时轮询订单状态的 CountDownTimer */
    private class OrderQueryTimer extends CountDownTimer {

        private long waitSeconds;
        private long queryInterval;

        /**
         * The first argument is in seconds despite its name, so 10 gives a 10000 ms countdown; the
         * raw seconds are kept for the poll arithmetic in onTick.
         */
        OrderQueryTimer(long totalMs, long intervalMs, long queryTime) {
            super(totalMs * 1000L, intervalMs);
            waitSeconds = totalMs;
            queryInterval = queryTime;
        }

        @Override
        public void onFinish() {
            view.showTip("brinetec_tip_orderquerying");
            // timeUp must be set before resendSms so that its reply ends the flow regardless of
            // QueryEndFlag.
            timeUp = true;
            resendSms();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long seconds = millisUntilFinished / 1000L;
            // Polls every queryInterval elapsed seconds and skips the starting second. With a 10 s
            // wait and a 2 s interval, remaining values 8, 6, 4 and 2 trigger a query (elapsed 2,
            // 4, 6, 8), and onFinish adds the last one.
            if (seconds != waitSeconds && (waitSeconds - seconds) % queryInterval == 0L) {
                resendSms();
            }
            updateProgressText(String.format(
                    ResourceUtil.getStringText(PluginContext.getContext(), "brinetec_tip_dealorderquery"), seconds));
        }

        private void updateProgressText(String text) {
            View dialogView = LoadingDialogManager.getInstance().getDialogView();
            // If the visible dialog is not the wait dialog, judged by its tag, a new one is shown
            // with the text; otherwise only its loading TextView is updated, so the dialog is not
            // recreated every second.
            if (dialogView == null || !"brinetec_plugin_wait_dialog".equals(dialogView.getTag())) {
                LoadingDialogManager.getInstance().show(PluginContext.getActivity(), -android.R.attr.minLines, false, text);
            } else {
                View tipView = dialogView.findViewById(ResourceUtil.getId(PluginContext.getContext(), "brinetec_loading_text"));
                if (tipView != null && (tipView instanceof TextView)) {
                    ((TextView) tipView).setText(text);
                }
            }
        }
    }

    /** 处理定位结果，将经纬度加密后存入 encryptedLocation */
    private class LocationHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 carries a fix; its obj must be a JSONObject with lat, lng, errCode and
            // errMsg.
            if (msg.what == 0) {
                JSONObject json = (JSONObject) msg.obj;
                try {
                    double lat = json.getDouble("lat");
                    // A latitude of exactly 0.0 is treated as no fix and leaves the previous
                    // value. Example: lat 31.2 and lng 121.5 become the text "31.2,121.5" before
                    // encryption.
                    if (lat != 0.0D) {
                        double lng = json.getDouble("lng");
                        String location = lat + "," + lng;
                        String encrypted = Base64Encoder.encode(CryptoUtils2.encrypt(AppConfig2.getEncryptKey(), location.getBytes()));
                        encryptedLocation = encrypted;
                        Logger.debug("locMsg-errCode：" + String.valueOf(json.getInt("errCode")) +
                                "/errMsg:" + json.getString("errMsg"));
                    }
                } catch (Exception e) {
                    // Any parse or encryption failure is only printed, leaving encryptedLocation
                    // unchanged.
                    e.printStackTrace();
                }
            }
        }
    }
}
