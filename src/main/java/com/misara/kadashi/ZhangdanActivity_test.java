/*
 * A support Fragment that requests page 1 of the user's profit-share entries each time its view is
 * created, then sets a Zhangdan_oneAdapter on the grid. The user id is read from the profile that
 * SPConfig caches.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.adapter.Zhangdan_oneAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FenrunMessage;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

import java.util.ArrayList;

/**
 * First page of the message centre: the user's profit-share bill (each share credited to the wallet).
 */
public class ZhangdanActivity_test extends Fragment {
	private MeGridView gridView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.activity_zhangdan_test, container, false);
		gridView = (MeGridView) layout.findViewById(R.id.gridV_zd_fenrun);
		gridView.setEmptyView(layout.findViewById(R.id.textV_zd_fenrun_empty));
		// getdata runs from onCreateView, so every recreation of the view, for example on return
		// from the back stack, sends a new request.
		getdata();
		return layout;
	}

	private void getdata() {
		Order_baseInfo params = new Order_baseInfo();
		// getActivity serves as both the SPConfig context and the request context; it is non-null
		// here because onCreateView runs while the fragment is attached.
		params.setPaid(SPConfig.getInstance(getActivity()).getUserInfo_new().getData().getProfile().getId());
		params.setPage_new("1");
		RequestParam param = new RequestParam(WebSite.fenrun_detel_new, params, getActivity(), 1201);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// The reply can arrive after the fragment has detached; getActivity is then null,
				// and the result is dropped rather than used to build an adapter with no context.
				if (getActivity() != null) {
					gridView.setAdapter(new Zhangdan_oneAdapter(getActivity(), gridView, (ArrayList<FenrunMessage>) result));
				}
			}

			@Override
			public void onFailure(String message) {
				// 列表留空, 显示"暂无消息"
			}
		});
	}
}
