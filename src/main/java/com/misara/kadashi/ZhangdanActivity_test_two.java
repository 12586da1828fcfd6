/*
 * Requests page 1 of the user's collection bill each time this fragment's view is created and
 * shows it in a grid through ZhangdanAdapter. It follows the same steps as the profit-share page
 * and differs only in layout, endpoint and row type.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.adapter.ZhangdanAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.Zhangdan_twoMessage;
import com.misara.kadashi.util.Connect;

import java.util.ArrayList;

/**
 * Second page of the message centre: the user's collection bill (each payment taken, by channel and state).
 */
public class ZhangdanActivity_test_two extends Fragment {
	private MeGridView gridView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.activity_zhangdan_test_two, container, false);
		gridView = (MeGridView) layout.findViewById(R.id.gridV_zd_shoukuan);
		// Until an adapter is set, and after a failure that sets none, the empty view is what the
		// user sees.
		gridView.setEmptyView(layout.findViewById(R.id.textV_zd_shoukuan_empty));
		// gridView is assigned before the request starts, so the callback always has a grid to
		// fill.
		getdata();
		return layout;
	}

	private void getdata() {
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(SPConfig.getInstance(getActivity()).getUserInfo_new().getData().getProfile().getId());
		params.setPage_new("1");
		RequestParam param = new RequestParam(WebSite.zhangdan_weixin_new, params, getActivity(), 1202);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// If the fragment has detached before the reply arrives, getActivity is null and
				// the result is ignored.
				if (getActivity() != null) {
					gridView.setAdapter(new ZhangdanAdapter(getActivity(), gridView, (ArrayList<Zhangdan_twoMessage>) result));
				}
			}

			@Override
			public void onFailure(String message) {
				// 列表留空, 显示"暂无消息"
			}
		});
	}
}
